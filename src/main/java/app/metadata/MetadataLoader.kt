/*
 * Reads the version header, then only when it is compatible passes the rest of the same stream and
 * a registry filled by MetadataExtensions to m_2.X; otherwise null comes back beside the version,
 * and use closes the stream.
 */
package app.metadata

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.f_2

fun InputStream.loadMetadata(): Pair<kotlin.reflect.jvm.internal.impl.metadata.m_2?, BinaryVersion> {
    use {
        val version = BinaryVersion.read(it)
        val metadata = if (version.isCompatible) {
            val registry = f_2.d()
            MetadataExtensions.registerAllExtensions(registry)
            kotlin.reflect.jvm.internal.impl.metadata.m_2.X(it, registry)
        } else {
            null
        }

        return Pair(metadata, version)
    }
}
