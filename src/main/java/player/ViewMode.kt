package player

/**
 * The player tab a game opens on; position is the tab's index, NOT_SET leaves the choice to the
 * player screen.
 */
enum class ViewMode(val position: Int) {
    NOT_SET(-1),
    NORMAL(0),
    MULTI(1),
    VR(2)
}
