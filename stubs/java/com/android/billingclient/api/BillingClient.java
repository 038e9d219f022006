// Stand-in for the store billing library's client (no app store here); see README, "Stand-ins".
// It answers unpaid: the connection succeeds, no purchase is ever owned, and a purchase flow closes without one.
// Listeners are called on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BillingClient {
  public interface BillingResponseCode {
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int DEVELOPER_ERROR = 5;
  }

  public interface ProductType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  public interface ConnectionState {
    int DISCONNECTED = 0;
    int CONNECTING = 1;
    int CONNECTED = 2;
    int CLOSED = 3;
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {}

    public Builder enablePendingPurchases() {
      return this;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  private final Handler main = new Handler(Looper.getMainLooper());
  private final PurchasesUpdatedListener listener;
  private int state = ConnectionState.DISCONNECTED;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public boolean isReady() {
    return state == ConnectionState.CONNECTED;
  }

  public int getConnectionState() {
    return state;
  }

  public void startConnection(BillingClientStateListener stateListener) {
    if (state != ConnectionState.CONNECTED) state = ConnectionState.CONNECTING;
    main.post(() -> {
      if (state == ConnectionState.CONNECTING) state = ConnectionState.CONNECTED;
      stateListener.onBillingSetupFinished(
          result(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, "setup"));
    });
  }

  public void endConnection() {
    state = ConnectionState.CLOSED;
  }

  /** Each product asked for is offered (a subscription with one offer), whatever its id; none can be bought here. */
  public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
    List<ProductDetails> found = new ArrayList<>();
    if (isReady()) {
      for (QueryProductDetailsParams.Product p : params.products) {
        List<ProductDetails.SubscriptionOfferDetails> offers = null;
        if (ProductType.SUBS.equals(p.productType)) {
          offers = new ArrayList<>();
          offers.add(new ProductDetails.SubscriptionOfferDetails(UUID.randomUUID().toString()));
        }
        found.add(new ProductDetails(p.productId, p.productType, offers));
      }
    }
    BillingResult r = result(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, "product details");
    main.post(() -> responseListener.onProductDetailsResponse(r, found));
  }

  /** No purchase is owned: an empty list. */
  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
    BillingResult r = result(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, "purchases");
    main.post(() -> responseListener.onQueryPurchasesResponse(r, new ArrayList<>()));
  }

  /** The flow opens and closes without a purchase: the purchases listener hears USER_CANCELED with no purchases. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (!isReady()) return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    if (params.productDetailsParamsList.isEmpty() || params.productDetailsParamsList.contains(null)) {
      return result(BillingResponseCode.DEVELOPER_ERROR, "no product to buy");
    }
    main.post(() -> {
      if (listener != null) listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "no store to pay"), null);
    });
    return result(BillingResponseCode.OK, "flow launched");
  }

  private static BillingResult result(int code, String message) {
    return new BillingResult(code, message);
  }
}
