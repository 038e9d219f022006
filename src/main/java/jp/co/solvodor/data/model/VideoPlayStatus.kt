package jp.co.solvodor.data.model

// ビデオ再生種類
enum class VideoPlayStatus(val type: Int) {
    //　再生中
    LIVE(1),
    // ライブ（DVR)
    DVR(2),
    // 見逃し
    MISSED(3),
    // VOD
    VOD(4),
    // 複数視点
    MULTI(5),
    // その他
    OTHER(6)
}
