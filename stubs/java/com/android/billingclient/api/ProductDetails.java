// Stand-in for the store billing library's product details (no app store here; the stand-in client answers unpaid:
// a product is offered, but a purchase of it never completes).
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
  public static final class SubscriptionOfferDetails {
    private final String offerToken;

    SubscriptionOfferDetails(String offerToken) {
      this.offerToken = offerToken;
    }

    public String getOfferToken() {
      return offerToken;
    }
  }

  private final String productId;
  private final String productType;
  private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

  ProductDetails(String productId, String productType, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
    this.productId = productId;
    this.productType = productType;
    this.subscriptionOfferDetails = subscriptionOfferDetails;
  }

  public String getProductId() {
    return productId;
  }

  public String getProductType() {
    return productType;
  }

  /** The offers of a subscription; null for other products. */
  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return subscriptionOfferDetails;
  }

  @Override
  public String toString() {
    return "ProductDetails{productId=" + productId + ", productType=" + productType + "}";
  }
}
