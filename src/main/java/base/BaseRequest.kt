package base

/**
 * Base of the request bodies sent to the API.
 */
open class BaseRequest
