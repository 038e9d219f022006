// Stand-in for the store billing library's purchase (no app store here; the stand-in client answers unpaid and never
// issues one). Only test code builds one, from its purchase data JSON:
// {"purchaseToken": "...", "purchaseState": 0 purchased | 2 pending, "acknowledged": bool, "obfuscatedAccountId": "..."}.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
  public interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }

  private final String originalJson;
  private final JSONObject json;

  public Purchase(String originalJson, String signature) throws JSONException {
    this.originalJson = originalJson;
    this.json = new JSONObject(originalJson);
  }

  public String getPurchaseToken() {
    return json.optString("purchaseToken");
  }

  public int getPurchaseState() {
    switch (json.optInt("purchaseState", -1)) {
      case 0: return PurchaseState.PURCHASED;
      case 2: return PurchaseState.PENDING;
      default: return PurchaseState.UNSPECIFIED_STATE;
    }
  }

  public boolean isAcknowledged() {
    return json.optBoolean("acknowledged", false);
  }

  /** Null when the purchase carries no account id. */
  public AccountIdentifiers getAccountIdentifiers() {
    String id = json.optString("obfuscatedAccountId", null);
    return id == null ? null : new AccountIdentifiers(id);
  }

  @Override
  public String toString() {
    return "Purchase. Json: " + originalJson;
  }
}
