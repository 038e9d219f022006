/*
 * Lists the live bitrate choices, each with its display labels, event string and nominal bitrate;
 * AUTO carries 0 instead of a rate.
 */
package jp.co.solvodor.data.model

enum class Bitrate2d(
  val text: String,
  val textSecond: String,
  val shortText: String,
  val eventValue: String,
  val intValue: Int
) {
  AUTO("自動", "", "自動", "auto", 0),
  FULL_HD("Full HD", "1080p / 6Mbps", "Full", "fullHD", LIVE_BITRATE_FULL_HD_VALUE),
  HIGH("High", "720p / 4Mbps", "High", "high", LIVE_BITRATE_HIGH_VALUE),
  MIDDLE("Middle", "720p / 2Mbps", "Mid", "middle", LIVE_BITRATE_MIDDLE_VALUE),
  LOW("Low", "540p / 500kbps", "Low", "low", LIVE_BITRATE_LOW_VALUE)
}
