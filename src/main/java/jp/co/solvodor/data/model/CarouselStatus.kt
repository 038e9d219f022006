package jp.co.solvodor.data.model

import android.graphics.Bitmap

/**
 * カルーセルの再生状態
 */
data class CarouselStatus(
    var carouselPosition: Int = -1, // banners(リスト)の位置、-1は未設定
    var playPosition: Int = -1, // 再生位置、-1未再生
    var isPlayCompleted: Boolean = false, // true：再生が完了したことを示す
    var image: Bitmap? = null,
)
