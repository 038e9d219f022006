/*
 * Declares a protected-static visibility that keeps the inherited comparison, normalizes like the
 * other visibilities here, and displays as protected.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedStaticVisibility : Visibility("protected_static", true) {
    override fun normalize(): Visibility = Visibilities.g_2

    override val internalDisplayName: String
        get() = "protected/*protected static*/"
}
