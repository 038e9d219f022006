/*
 * Represents every failure from a remote call as one RuntimeException tagged with an ErrorType.
 * The companion factories fill in only the fields that category uses, and message is derived from
 * the category when it is read.
 */
package jp.co.solvodor.data.remote

import error.ErrorType
import error.ServerErrorResponse
import retrofit2.Response

class BaseException(
    private val errorType: ErrorType,
    private val serverError: ServerErrorResponse? = null,
    private val response: Response<*>? = null,
    val httpCode: Int? = null,
    cause: Throwable? = null
) : RuntimeException(cause?.message, cause) {

    /**
     * Overrides the message passed to the superclass. SERVER gives the first server error text,
     * which is null when the list is null or empty, and HTTP gives the response's status message.
     * Because this when has no else branch, each new ErrorType needs a branch here.
     */
    override val message: String?
        get() {
            return when (errorType) {
                ErrorType.SERVER -> serverError?.errors?.firstOrNull()
                ErrorType.HTTP -> response?.message()
                ErrorType.NETWORK -> cause?.message
                ErrorType.UNEXPECTED -> cause?.message
            }
        }

    companion object {

        fun serverError(
            serverErrorResponse: ServerErrorResponse,
            response: Response<*>?,
            httpCode: Int
        ): BaseException {
            return BaseException(
                errorType = ErrorType.SERVER,
                serverError = serverErrorResponse,
                response = response,
                httpCode = httpCode
            )
        }

        /**
         * Network and unexpected errors carry no httpCode, so callers see null there.
         */
        fun networkError(cause: Throwable): BaseException {
            return BaseException(
                errorType = ErrorType.NETWORK,
                cause = cause
            )
        }

        fun httpError(
            response: Response<*>?,
            httpCode: Int
        ): BaseException {
            return BaseException(
                errorType = ErrorType.HTTP,
                response = response,
                httpCode = httpCode
            )
        }

        fun unexpectedError(cause: Throwable): BaseException {
            return BaseException(
                errorType = ErrorType.UNEXPECTED,
                cause = cause
            )
        }
    }
}
