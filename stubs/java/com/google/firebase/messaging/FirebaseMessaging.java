// Stand-in for the push-messaging client (no push service is reachable here); see README, "Stand-ins".
// It only hands out a registration token for this process, as the real client's token task does.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class FirebaseMessaging {
  private static FirebaseMessaging instance;

  private final String token = UUID.randomUUID().toString();

  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) instance = new FirebaseMessaging();
    return instance;
  }

  public Task<String> getToken() {
    return Tasks.forResult(token);
  }
}
