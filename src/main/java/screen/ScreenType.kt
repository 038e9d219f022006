package screen

/**
 * The screen a user-status request is made from; sent as the "screen" query parameter.
 */
enum class ScreenType(val type: String) {
    PLAY("play"),
    MENU("menu"),
    SCHEDULE("schedule"),
    VOD("vod")
}
