package payment

/**
 * Payment status of a PREMIUM member, as the server sends it in "payment_status". NONE, PROCESS,
 * COMPLETED, PAYING and VIP may watch paid content; CANCELED may until the member's expiry; FAILED
 * may not.
 */
enum class PaymentStatus(val type: String) {
    NONE("NONE"),
    PROCESS("PROCESS"),
    COMPLETED("COMPLETED"),
    PAYING("PAYING"),
    CANCELED("CANCELED"),
    FAILED("FAILED"),
    VIP("VIP")
}
