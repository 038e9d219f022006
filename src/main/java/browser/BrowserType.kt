package browser

/**
 * Where a link with an "is_browser" value opens: in the app's web view or in an outside browser.
 */
enum class BrowserType(val type: Int) {
    INTERNAL0(0),
    EXTERNAL(1)
}
