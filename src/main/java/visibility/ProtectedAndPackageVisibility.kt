/*
 * Defines a protected-and-package visibility. It compares by equality, has no ordering against
 * Visibilities.b, ranks above private and below every other visibility, and displays as protected.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun compareTo(visibility: Visibility): Int? = when {
        this == visibility -> 0
        // Returning null leaves these two visibilities unordered relative to each other.
        visibility === Visibilities.b -> null
        Visibilities.isPrivate(visibility) -> 1
        else -> -1
    }

    override fun normalize(): Visibility = Visibilities.g_2

    override val internalDisplayName: String
        get() = "protected/*protected and package*/"
}
