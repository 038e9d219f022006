package error

/**
 * What went wrong in a request: the server answered with an error body, answered with an error
 * status only, could not be reached, or something else failed.
 */
enum class ErrorType {
    SERVER,
    HTTP,
    NETWORK,
    UNEXPECTED
}
