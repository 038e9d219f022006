// Stand-in for the store billing library's purchase-query listener (no app store here; the stand-in client answers
// unpaid: an empty list).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
  void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
