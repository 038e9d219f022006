/*
 * Lists four bitrate choices, each with a display value and a shorter label.
 */
package jp.co.solvodor.data.model

enum class BitrateType(val value: String, val shortText: String) {
    FULL_HD("Full HD","Full"),
    HIGH("High","High"),
    MIDDLE("Middle","Mid"),
    LOW("Low","Low"),
}
