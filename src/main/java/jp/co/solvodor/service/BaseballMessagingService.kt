/*
 * Handles Firebase Cloud Messaging callbacks by logging them only: each message's data and
 * notification body, and each new registration token.
 */
package jp.co.solvodor.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.Logger2 as Logger

class BaseballMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        Logger.log("BaseballMessagingService: Message data payload: ${message.data}")
        // Data-only messages carry no notification, so the ?. call logs null instead of throwing.
        Logger.log("BaseballMessagingService: Message notification body: ${message.notification?.body}")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.log("BaseballMessagingService: new token: $token")
    }
}
