package errors

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import error.ServerErrorResponse
import java.io.IOException
import jp.co.solvodor.data.remote.BaseException
import retrofit2.HttpException

/**
 * Turns a failure of an API call into a [BaseException]. An HTTP error whose body carries the
 * server's error list becomes a SERVER error, any other HTTP error an HTTP error, both with the
 * status code in httpCode; an I/O failure is a NETWORK error and anything else UNEXPECTED.
 */
object ErrorMapper {
    private val errorAdapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        .adapter(ServerErrorResponse::class.java)

    fun map(throwable: Throwable): BaseException = when (throwable) {
        is BaseException -> throwable
        is HttpException -> {
            val response = throwable.response()
            val serverError = runCatching {
                response?.errorBody()?.string()?.let { errorAdapter.fromJson(it) }
            }.getOrNull()
            if (serverError?.errors != null) {
                BaseException.serverError(serverError, response, throwable.code())
            } else {
                BaseException.httpError(response, throwable.code())
            }
        }
        is IOException -> BaseException.networkError(throwable)
        else -> BaseException.unexpectedError(throwable)
    }

    fun toBaseException(throwable: Throwable): BaseException = map(throwable)
}
