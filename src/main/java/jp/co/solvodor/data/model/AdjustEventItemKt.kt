/*
 * Extension properties on a nullable Member turn its type, payment state and IDs into the strings
 * used for tracking. Each one reads the receiver with safe calls, so a null member gives false or
 * null instead of throwing. Most of them return a value only for one member type.
 */
@file:JvmName("AdjustEventItemKt")

package jp.co.solvodor.data.model

import payment.PaymentStatus

/**
 * Only a non-null member whose canLogin() returns true counts as logged in.
 */
val Member?.adjustIsLoggedIn: Boolean get() = this?.canLogin() == true

/**
 * The result depends on the member type first and then, for PREMIUM, on the payment status. For
 * example, a PREMIUM member whose payment is CANCELED gives "2" once isExpired is true and "1"
 * before then. An unlisted type or payment status gives null.
 */
val Member?.adjustUserStatus: String? get() = when (this?.type) {
    Member.Type.PREMIUM -> when (this?.paymentStatus) {
        PaymentStatus.NONE.type,
        PaymentStatus.PROCESS.type,
        PaymentStatus.COMPLETED.type,
        PaymentStatus.PAYING.type -> "1"
        PaymentStatus.CANCELED.type -> when {
            this?.isExpired == true -> "2"
            else -> "1"
        }
        PaymentStatus.FAILED.type -> "3"
        PaymentStatus.VIP.type -> "5"
        else -> null
    }
    Member.Type.HAWKS -> "4"
    Member.Type.GOOGLE_PAID -> "7"
    else -> null
}

val Member?.adjustStatusPlan: String? get() = when (this?.type) {
    Member.Type.FIVEGLAB -> {
        // The sbid is converted, but no plan is derived from the result
        this?.sbid?.let { it.toIntOrNull() }
        null
    }
    else -> null
}

val Member?.adjustStatusOption: String? get() = when (this?.type) {
    Member.Type.FIVEGLAB -> this?.fiveglab
    else -> null
}

val Member?.adjustSbid: String? get() = when (this?.type) {
    Member.Type.FIVEGLAB -> this?.sbid
    else -> null
}

val Member?.adjustHtvSub: String? get() = when (this?.type) {
    Member.Type.HAWKS -> this?.hawksid
    else -> null
}
