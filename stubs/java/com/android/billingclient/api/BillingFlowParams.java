// Stand-in for the store billing library's purchase-flow parameters (no app store here; the stand-in client answers
// unpaid: a flow launched with these closes without a purchase).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
  public static final class ProductDetailsParams {
    final ProductDetails productDetails;
    final String offerToken;

    private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
      this.productDetails = productDetails;
      this.offerToken = offerToken;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private ProductDetails productDetails;
      private String offerToken;

      public Builder setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
        return this;
      }

      public Builder setOfferToken(String offerToken) {
        this.offerToken = offerToken;
        return this;
      }

      /**
       * No check is made here: missing product details give params holding null, unlike the
       * billing library, whose build throws when product details are not set.
       */
      public ProductDetailsParams build() {
        return new ProductDetailsParams(productDetails, offerToken);
      }
    }
  }

  final List<ProductDetailsParams> productDetailsParamsList;
  final String obfuscatedAccountId;

  private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList, String obfuscatedAccountId) {
    this.productDetailsParamsList = productDetailsParamsList;
    this.obfuscatedAccountId = obfuscatedAccountId;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private final List<ProductDetailsParams> list = new ArrayList<>();
    private String obfuscatedAccountId;

    public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
      list.clear();
      list.addAll(productDetailsParamsList);
      return this;
    }

    public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
      this.obfuscatedAccountId = obfuscatedAccountId;
      return this;
    }

    public BillingFlowParams build() {
      return new BillingFlowParams(new ArrayList<>(list), obfuscatedAccountId);
    }
  }
}
