package jp.co.solvodor.data.remote.api

/**
 * The one setting that points every server address the code names at another host: the Java system
 * property `app.server.url` (a root such as `http://127.0.0.1:8080`). When it is set, the scheme and host
 * (and port) of [url] are replaced by that root and the path is kept; when it is unset, [url] stands.
 */
fun serverUrl(url: String): String {
    val root = System.getProperty("app.server.url")?.trimEnd('/') ?: return url
    return root + url.replaceFirst(Regex("^https?://[^/]*"), "")
}
