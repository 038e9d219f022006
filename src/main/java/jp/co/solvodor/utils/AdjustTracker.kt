/*
 * Sends an analytics event to the Adjust SDK. Each non-null field of an AdjustEventItem is copied
 * into a callback parameter under a fixed snake_case key. The AdjustTracker object offers the same
 * entry point to callers that need an object.
 */
package jp.co.solvodor.utils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import logging.Logger2

import jp.co.solvodor.data.model.AdjustEventItem

fun trackAdjustEvent(event: AdjustEventItem) {
    val env = "prdFull"
    // Only an environment name starting with prd or stg reaches Adjust; any other name logs the
    // main fields and returns without sending.
    if (!env.startsWith("prd") && !env.startsWith("stg")) {
        Logger2.logInfo("adjust name= ${event.eventName}, junre= ${event.eventJunre}, category= ${event.eventCategory}, type= ${event.eventType}, label= ${event.eventLabel}, value= ${event.eventValue}")
        return
    }
    // The token picks the Adjust event; event_name is added unconditionally, and every other key
    // only when its field is non-null, so absent fields are left out rather than sent empty.
    val adjustEvent = AdjustEvent(event.token).apply {
        addCallbackParameter("event_name", event.eventName)

        event.eventJunre?.let { addCallbackParameter("event_junre", it) }
        event.eventCategory?.let { addCallbackParameter("event_category", it) }
        event.eventType?.let { addCallbackParameter("event_type", it) }
        event.eventLabel?.let { addCallbackParameter("event_label", it) }
        event.eventValue?.let { addCallbackParameter("event_value", it) }
        event.sessionId?.let { addCallbackParameter("session_id", it) }
        event.guid?.let { addCallbackParameter("guid", it) }
        event.loginStatus?.let { addCallbackParameter("login_status", it) }
        event.identifier?.let { addCallbackParameter("identifier", it) }
        event.adsId?.let { addCallbackParameter("ad_id", it) }
        event.statusPlan?.let { addCallbackParameter("status_plan", it) }
        event.statusOption?.let { addCallbackParameter("status_option", it) }
        event.sbid?.let { addCallbackParameter("sbid", it) }
        event.htvSub?.let { addCallbackParameter("htv_sub", it) }
        // The key adid carries adjustIdentificationId, while ad_id carries adsId.
        event.adjustIdentificationId?.let { addCallbackParameter("adid", it) }
        event.inquiryNumber?.let { addCallbackParameter("inquiry_number", it) }
        event.userStatus?.let { addCallbackParameter("user_status", it) }
        event.googleSub?.let { addCallbackParameter("google_sub", it) }
        event.bblId?.let { addCallbackParameter("bbl_id", it) }
    }
    Adjust.trackEvent(adjustEvent)
}

/** The object form BaseViewModel calls. */
object AdjustTracker {
    /**
     * The call needs its full package name: unqualified, it would resolve to this member itself
     * and recurse.
     */
    fun trackAdjustEvent(event: AdjustEventItem) = jp.co.solvodor.utils.trackAdjustEvent(event)
}
