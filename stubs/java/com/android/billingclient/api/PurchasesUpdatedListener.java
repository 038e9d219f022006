// Stand-in for the store billing library's purchase-flow listener (no app store here; the stand-in client answers
// unpaid: it never passes a purchase).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
