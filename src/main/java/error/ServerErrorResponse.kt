package error

/**
 * The server's error body, e.g. {"errors": ["message", ...]}.
 */
data class ServerErrorResponse(
    val errors: List<String>? = null
)
