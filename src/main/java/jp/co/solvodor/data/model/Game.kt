package jp.co.solvodor.data.model

/**
 * The checks run in order: a null game is VOD, LIVE wins before the missed check, and any other
 * non-MISSED status is OTHER.
 */
fun Game?.getVideoPlayStatus(): VideoPlayStatus = when {
    this == null -> VideoPlayStatus.VOD
    this.gameStatus == Game.Status.LIVE -> VideoPlayStatus.LIVE
    this.gameStatus != Game.Status.MISSED -> VideoPlayStatus.OTHER
    // A missed game without a 2D missed URL is treated as DVR.
    else -> if (this.twoDimensionGame?.missedUrl?.auto.isNullOrBlank()) VideoPlayStatus.DVR else VideoPlayStatus.MISSED
}

fun isVideoLive(videoPlayStatus: VideoPlayStatus): Boolean = videoPlayStatus == VideoPlayStatus.LIVE

fun Game?.isVideoMiss(): Boolean = this.getVideoPlayStatus() == VideoPlayStatus.MISSED

fun Game?.isVideoLive(): Boolean = this.getVideoPlayStatus() == VideoPlayStatus.LIVE
