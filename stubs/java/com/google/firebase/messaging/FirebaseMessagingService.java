// Stand-in for the push-messaging library's service base (no push service is reachable here); see README, "Stand-ins".
// A message reaches the app's service as an intent to it: action com.google.firebase.MESSAGING_EVENT, the message's
// fields as string extras (see RemoteMessage). Action NEW_TOKEN hands it this process's token (FirebaseMessaging).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
  public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
  public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

  public void onMessageReceived(RemoteMessage message) {
  }

  public void onNewToken(String token) {
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
      onNewToken(FirebaseMessaging.getInstance().getToken().getResult());
    } else if (intent != null && ACTION_MESSAGE.equals(intent.getAction())) {
      onMessageReceived(new RemoteMessage(intent.getExtras()));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
