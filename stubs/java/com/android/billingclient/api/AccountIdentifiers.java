// Stand-in for the store billing library's purchase account ids (no app store here; the stand-in client answers
// unpaid and issues no purchase).
package com.android.billingclient.api;

public final class AccountIdentifiers {
  private final String obfuscatedAccountId;

  AccountIdentifiers(String obfuscatedAccountId) {
    this.obfuscatedAccountId = obfuscatedAccountId;
  }

  public String getObfuscatedAccountId() {
    return obfuscatedAccountId;
  }
}
