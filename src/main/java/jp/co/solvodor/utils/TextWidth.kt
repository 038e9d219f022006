package jp.co.solvodor.utils

/**
 * Anchored with a one-or-more quantifier, so the whole string must fall in the listed set; an
 * empty string returns false.
 */
fun isFullWidthText(data: String): Boolean {
    return "^[ぁ-ゔァ-ヴー一-龥ａ-ｚＡ-Ｚ０-９々〆〤～！＠＃＄％＾＂\u3000＆＊（）＿＋－＝｛｝「」：”［］｜；’￥＜＞？，．／]+\$"
        .toRegex()
        .matches(data)
}

/**
 * Same anchoring as isFullWidthText: empty input returns false, and one character outside the
 * class rejects the whole string.
 */
fun isHalfWidthText(data: String): Boolean {
    return "^[ｧ-ﾝﾞﾟa-zA-Z0-9!@#$%^&*(){}｢｣\"\\s,.<>/|?l:;'\\[\\]\\-+=_¥]+\$"
        .toRegex()
        .matches(data)
}
