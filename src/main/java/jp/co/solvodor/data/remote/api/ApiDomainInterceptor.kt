/*
 * Redirects requests to a base URL set at runtime through setApiDomain. In path mode, the text
 * after the old base URL is cut from the request URL and appended to the new base. In full mode,
 * the whole URL is replaced by the new base. intercept reads the shared volatile fields while
 * holding the instance lock, which setApiDomain and clearBaseUrls also take, so a request sees all
 * four values from a single call. With clearNewBaseUrlImmediately set, the redirect covers one
 * request, after which both base URLs are cleared and later requests pass unchanged.
 */
package jp.co.solvodor.data.remote.api

import logging.Logger2
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import java.nio.charset.StandardCharsets

class ApiDomainInterceptor: Interceptor {
    /**
     * Target base URL; null or blank turns path mode off.
     */
    @Volatile private var baseUrl: String? = null
    /**
     * Prefix cut from request URLs in path mode; when it is null or not found in the request URL,
     * the request is left as is.
     */
    @Volatile private var previousBaseUrl: String? = null
    /**
     * When true, intercept uses baseUrl as the entire URL; null counts as false.
     */
    @Volatile private var withFullParams: Boolean? = false
    /**
     * When true, both base URLs are cleared after the next request through intercept, whether or
     * not that request was rewritten.
     */
    @Volatile private var clearNewBaseUrlImmediately: Boolean? = false

    // Header names whose values are masked in the request log.
    @Volatile private var maskedHeaders = emptySet<String>()
    /**
     * Counts a body as encoded when Content-Encoding is present and is neither identity nor gzip;
     * with no such header it returns false.
     */
    private fun Headers.isEncodedBody(): Boolean {
        val contentEncoding = get("Content-Encoding") ?: return false
        return !contentEncoding.equals("identity", ignoreCase = true) &&
                !contentEncoding.equals("gzip", ignoreCase = true)
    }

    /**
     * Prints one header line, with a placeholder value when the name is in maskedHeaders; the name
     * match is exact and case-sensitive.
     */
    private fun Headers.logHeader(i: Int) {
        val value = if (maskedHeaders.contains(name(i))) "██" else value(i)
        HttpLoggingInterceptor.Logger.DEFAULT.log(name(i) + ": " + value)
    }

    // Logs the request line; headers and body are only logged at HEADERS or BODY level.
    private fun logRequest(chain: Interceptor.Chain) {
        // Level is fixed at NONE here, so logHeaders is false and only the request line with the
        // body size is printed.
        val level = HttpLoggingInterceptor.Level.NONE
        val request = chain.request()
        val logBody = level == HttpLoggingInterceptor.Level.BODY
        val logHeaders = logBody || level == HttpLoggingInterceptor.Level.HEADERS

        val requestBody = request.body

        val connection = chain.connection()
        var requestStartMessage =
            ("--> ${request.method} ${request.url}${if (connection != null) " ${connection.protocol()}" else ""}")
        if (!logHeaders && requestBody != null) {
            // Example: a POST with a 120-byte body prints the method, URL, protocol if a
            // connection exists, then "(120-byte body)".
            requestStartMessage += " (${requestBody.contentLength()}-byte body)"
        }
        HttpLoggingInterceptor.Logger.DEFAULT.log(requestStartMessage)

        if (logHeaders) {
            val headers = request.headers

            if (requestBody != null) {
                // Request body headers are only present when installed as a network interceptor. When not
                // already present, force them to be included (if available) so their values are known.
                requestBody.contentType()?.let {
                    if (headers["Content-Type"] == null) {
                        HttpLoggingInterceptor.Logger.DEFAULT.log("Content-Type: $it")
                    }
                }
                // A length of -1 means unknown, so no Content-Length line is printed.
                if (requestBody.contentLength() != -1L) {
                    if (headers["Content-Length"] == null) {
                        HttpLoggingInterceptor.Logger.DEFAULT.log("Content-Length: ${requestBody.contentLength()}")
                    }
                }
            }

            for (i in 0 until headers.size) {
                headers.logHeader(i)
            }

            // The body is written to a buffer only when body logging is on and the body can be
            // read again; encoded, duplex and one-shot bodies are reported without reading them.
            if (!logBody || requestBody == null) {
                HttpLoggingInterceptor.Logger.DEFAULT.log("--> END ${request.method}")
            } else if (request.headers.isEncodedBody()) {
                HttpLoggingInterceptor.Logger.DEFAULT.log("--> END ${request.method} (encoded body omitted)")
            } else if (requestBody.isDuplex()) {
                HttpLoggingInterceptor.Logger.DEFAULT.log("--> END ${request.method} (duplex request body omitted)")
            } else if (requestBody.isOneShot()) {
                HttpLoggingInterceptor.Logger.DEFAULT.log("--> END ${request.method} (one-shot body omitted)")
            } else {
                val buffer = Buffer()
                requestBody.writeTo(buffer)

                val contentType = requestBody.contentType()
                // Falls back to UTF-8 when there is no content type or it names no charset.
                val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                HttpLoggingInterceptor.Logger.DEFAULT.log("")
                // isPlainText checks only the first bytes; binary content is reported by size
                // alone.
                if (isPlainText(buffer)) {
                    HttpLoggingInterceptor.Logger.DEFAULT.log(buffer.readString(charset))
                    HttpLoggingInterceptor.Logger.DEFAULT.log("--> END ${request.method} (${requestBody.contentLength()}-byte body)")
                } else {
                    HttpLoggingInterceptor.Logger.DEFAULT.log("--> END ${request.method} (binary ${requestBody.contentLength()}-byte body omitted)")
                }
            }
        }
    }

    /**
     * Returns the rebuilt URL, or null when there is no base URL, the old base is not in the
     * request URL, or the joined string is not a valid URL; on null, intercept keeps the original
     * request.
     */
    private fun rewriteRequestUrl(originRequest: Request): HttpUrl? {
        // The path segment of the request URL.
        val pathSegment = extractPathSegment(originRequest)

        return if (pathSegment.isNullOrBlank() || baseUrl.isNullOrBlank()) {
            null
        } else {
            // Example: with old base "A/" and request "A/v1/list?x=1", the segment is
            // "v1/list?x=1"; with new base "B" the slash is added, giving "B/v1/list?x=1".
            val newUrl: HttpUrl? = if (baseUrl?.endsWith("/") == true) {
                "${baseUrl}${pathSegment}".toHttpUrlOrNull()
            } else {
                "${baseUrl}/$pathSegment".toHttpUrlOrNull()
            }

            // Only host and path are logged, always prefixed with https, so the query string is
            // left out of the log.
            Logger2.log("new URL: https://${newUrl?.toUrl()?.host}${newUrl?.toUrl()?.path}")

            newUrl
        }
    }

    private fun extractPathSegment(originRequest: Request): String? {
        // split yields a single piece when the old base is absent, so size <= 1 means no match;
        // piece 1 is the text after the first match.
        return if (previousBaseUrl == null || originRequest.url.toString().split(previousBaseUrl!!).size <= 1) {
            null
        } else {
            originRequest.url.toString().split(previousBaseUrl!!)[1]
        }
    }

    /**
     * Leaves withFullParams and clearNewBaseUrlImmediately unchanged; with baseUrl null, both
     * branches of intercept do nothing and requests pass unchanged.
     */
    fun clearBaseUrls() = synchronized(this) {
        baseUrl = null
        previousBaseUrl = null
    }

    /**
     * Nothing is redirected until this is called; the four values are stored together under the
     * lock, so intercept reads a matching set.
     */
    fun setApiDomain(
        newBaseUrl: String,
        oldBaseUrl: String,
        withFullParams: Boolean? = false,
        clearNewBaseUrlImmediately: Boolean? = false,
    ) {
        Logger2.log(
            """setApiDomain(
        newBaseUrl: $newBaseUrl,
        oldBaseUrl: $oldBaseUrl,
        withFullParams: Boolean? = $withFullParams,
        clearNewBaseUrlImmediately: Boolean? = $clearNewBaseUrlImmediately
    )"""
        )

        synchronized(this) {
        baseUrl = newBaseUrl
        previousBaseUrl = oldBaseUrl
        this.withFullParams = withFullParams
        this.clearNewBaseUrlImmediately = clearNewBaseUrlImmediately
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var originRequest = chain.request()

        // When withFullParams is `true`, the whole request URL is replaced by the new base URL
        // instead of keeping the path segment from the old URL.
        synchronized(this) {
        // In full mode the original path and query are dropped; a baseUrl that does not parse
        // leaves the request unchanged.
        if (withFullParams == true) {
            val newFullUrl = baseUrl?.toHttpUrlOrNull()
            if (newFullUrl != null) {
                val originUrl = originRequest.url

                originRequest = originRequest
                    .newBuilder()
                    .url(newFullUrl)
                    .build()

                HttpLoggingInterceptor.Logger.DEFAULT.log("--> Change request from $originUrl to $newFullUrl")
                logRequest(chain)
            }
        } else {
            rewriteRequestUrl(originRequest)?.let { newUrl ->
                val originUrl = originRequest.url

                originRequest = originRequest
                    .newBuilder()
                    .url(newUrl)
                    .build()

                HttpLoggingInterceptor.Logger.DEFAULT.log("--> Change request from $originUrl to $newUrl")
                logRequest(chain)
            }
        }

        // Runs for every request while the flag is set, even when nothing was rewritten;
        // clearBaseUrls re-enters the monitor already held here, which JVM monitors allow.
        if (clearNewBaseUrlImmediately == true) {
            clearBaseUrls()
        }
        }

        // Proceed with our new call
        return chain.proceed(originRequest)
    }
}
