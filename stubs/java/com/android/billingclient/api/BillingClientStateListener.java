// Stand-in for the store billing library's connection listener (no app store here; the stand-in client answers unpaid).
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();
}
