/*
 * Deep link destination kinds; DeepLinkObject parcels store them by constant name.
 */
package jp.co.solvodor.data.model

enum class DeepLinkType {
    TYPE_HOME,
    TYPE_CONTENT,
    TYPE_VIDEO,
    TYPE_SCHEDULE
}
