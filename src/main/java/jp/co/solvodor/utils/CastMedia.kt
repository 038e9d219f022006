/*
 * Converts app data into Google Cast inputs: video and game models become MediaInfoCast values
 * with fixed stream types, and a MediaMetadataCast fills a Cast MediaMetadata with title, subtitle
 * and image.
 */
package jp.co.solvodor.utils

import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Video
import talrobex.MediaInfoCast
import talrobex.MediaMetadataCast

fun MediaMetadata.fillMediaMetadata(metadataCast: MediaMetadataCast) {
    putString(MediaMetadata.KEY_TITLE, metadataCast.title)
    putString(MediaMetadata.KEY_SUBTITLE, metadataCast.subtitle)
    // A bad image URL is printed and skipped, so the title and subtitle already put stay set.
    try {
        addImage(WebImage(Uri.parse(metadataCast.imageUrl)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A null URL becomes an empty string, and videos are always sent as buffered MP4.
 */
fun Video.toVideoItem() : MediaInfoCast {
    return MediaInfoCast(
        videoUrl = videoUrl ?: "",
        streamType = MediaInfo.STREAM_TYPE_BUFFERED,
        contentType = "video/mp4"
    )
}

/**
 * Games are cast as live streams, and a null content type falls back to the HLS playlist MIME
 * type.
 */
fun Game.toGameItem(): MediaInfoCast {
    return MediaInfoCast(
        videoUrl = videoUrl ?: "",
        streamType = MediaInfo.STREAM_TYPE_LIVE,
        contentType = contentType ?: "application/x-mpegurl"
    )
}
