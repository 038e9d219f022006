/*
 * A data class holding a video URL, stream type, content type and optional metadata;
 * streamDuration defaults to -1.
 */
package talrobex

data class MediaInfoCast(
    var videoUrl: String,
    var streamType: Int,
    val contentType: String,
    var metadataCast: MediaMetadataCast? = null,
    val streamDuration: Int = -1
)
