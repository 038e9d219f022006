/*
 * Describes and reads the version header that precedes serialized metadata: an int count, then
 * that many big-endian ints, checked against a fixed latest version.
 */
package app.metadata

import app.versioning.BaseBinaryVersion
import java.io.DataInputStream
import java.io.InputStream

/**
 * Version header that precedes serialized metadata.
 */
class BinaryVersion(vararg versionArray: Int) : BaseBinaryVersion(*versionArray) {

    /**
     * Compatibility is judged by the base class rule against LATEST_VERSION.
     */
    val isCompatible: Boolean get() {
        return isCompatibleWith(LATEST_VERSION)
    }

    companion object {
        val LATEST_VERSION = BinaryVersion(1, 0, 7)
        val EMPTY_VERSION = BinaryVersion()

        fun read(stream: InputStream): BinaryVersion {
            // The wrapper is never closed here, so the caller's stream stays open for the metadata
            // that follows.
            val dataInputStream = DataInputStream(stream)
            val size = dataInputStream.readInt()
            // A count below 1 gives an empty version
            val version = (1..size).map {
                dataInputStream.readInt()
            }.toIntArray()
            return BinaryVersion(*version)
        }
    }

}
