package option

/**
 * The checks a live player runs before it plays, in the order its view model queues them.
 */
enum class PlayLiveCheckOption {
    FREE_VIDEO,
    PAID_USER,
    USER_STATUS,
    GAME_STATUS,
    WIFI_NETWORK,
    PLAY,
}
