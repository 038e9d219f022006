package payment

/**
 * Payment status of a Google Play subscription ("payment_status"). The values are those of the same
 * states in [PaymentStatus], since the server sends both in the one field.
 */
enum class GooglePaymentStatus(val type: String) {
    COMPLETED(PaymentStatus.COMPLETED.type),
    CANCELED(PaymentStatus.CANCELED.type),
    FAILED(PaymentStatus.FAILED.type)
}
