/*
 * Holds one tracking event as nullable string fields that all default to null, so callers pass
 * only the fields they know by named arguments.
 */
package jp.co.solvodor.data.model

/**
 * This is a plain class rather than a data class, so it gets no generated equals, hashCode,
 * toString or copy.
 */
class AdjustEventItem (
    val token: String? = null,
    val eventName: String? = null,
    val eventJunre: String? = null,
    val eventCategory: String? = null,
    val eventType: String? = null,
    val eventLabel: String? = null,
    val eventValue: String? = null,
    val sessionId: String? = null,
    val guid: String? = null,
    val loginStatus: String? = null,
    val identifier: String? = null,
    val adsId: String? = null,
    val statusPlan: String? = null,
    val statusOption: String? = null,
    val sbid: String? = null,
    val htvSub: String? = null,
    val adjustIdentificationId: String? = null,
    val inquiryNumber: String? = null,
    val userStatus: String? = null,
    val googleSub: String? = null,
    val bblId: String? = null,
)
