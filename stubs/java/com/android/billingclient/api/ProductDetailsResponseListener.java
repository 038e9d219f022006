// Stand-in for the store billing library's product-query listener (no app store here; the stand-in client answers
// unpaid).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
  void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
