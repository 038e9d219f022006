/*
 * Nominal live bitrates used by the Bitrate2d levels, with AUTO as the default live choice.
 */
package jp.co.solvodor.data.model

const val LIVE_BITRATE_FULL_HD_VALUE = 6_128_000

const val LIVE_BITRATE_HIGH_VALUE = 4_128_000

const val LIVE_BITRATE_MIDDLE_VALUE = 2_128_000

const val LIVE_BITRATE_LOW_VALUE = 628_000

val DEFAULT_BITRATE_2D: Bitrate2d = Bitrate2d.AUTO
