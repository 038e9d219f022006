/*
 * Treats a buffer as text when none of its first 16 code points, read from a copy of at most 64
 * bytes, is a non-whitespace control character; the original buffer is not consumed.
 */
package jp.co.solvodor.data.remote.api

import okio.Buffer
import java.io.EOFException

fun isPlainText(buffer: Buffer): Boolean {
    return buffer.isPrintable()
}

private fun Buffer.isPrintable(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = minOf(size, 64L)
        copyTo(prefix, 0, byteCount)
        for (i in 0..15) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        // A multi-byte character cut off by the 64-byte limit throws EOFException here, so the
        // buffer counts as binary.
        return false
    }
}
