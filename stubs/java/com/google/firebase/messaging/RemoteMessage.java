// Stand-in for the push-messaging library's message (no push service is reachable here); see README, "Stand-ins".
// Built from the extras of the intent that delivers it: "notification.body" makes its notification part, every other
// string extra is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
  private final Map<String, String> data = new HashMap<>();
  private final Notification notification;

  public RemoteMessage(Bundle extras) {
    String body = null;
    if (extras != null) {
      for (String key : extras.keySet()) {
        Object value = extras.get(key);
        if (!(value instanceof String)) continue;
        if (key.equals("notification.body")) body = (String) value;
        else data.put(key, (String) value);
      }
    }
    notification = body == null ? null : new Notification(body);
  }

  public Map<String, String> getData() {
    return Collections.unmodifiableMap(data);
  }

  public Notification getNotification() {
    return notification;
  }

  public static final class Notification {
    private final String body;

    Notification(String body) {
      this.body = body;
    }

    public String getBody() {
      return body;
    }
  }
}
