package jp.co.solvodor.ui.screen.playvideo.widget

/**
 * Enum class define information to determine access permissions to playing video
 */
internal enum class VideoAccessType {
    /**
     * Constant order fixes each ordinal, so reordering changes ordinal and compareTo results.
     */
    PUBLIC,
    FREE_VIDEO,
    PAID_USER,
    USER_STATUS,
    WIFI_NETWORK,
    PLAY,
}
