package talrobex

/**
 * What a cast receiver shows for the media: a title, a subtitle and an image.
 */
data class MediaMetadataCast(
    val title: String,
    val subtitle: String,
    val imageUrl: String
)
