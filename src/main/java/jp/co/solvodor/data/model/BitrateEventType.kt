/*
 * Pairs each fixed quality level with its event string value.
 */
package jp.co.solvodor.data.model

enum class BitrateEventType(val value: String) {
  FULL_HD("fullHD"),
  HIGH("high"),
  MIDDLE("middle"),
  LOW("low")
}
