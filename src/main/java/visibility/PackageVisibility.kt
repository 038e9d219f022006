/*
 * Defines a visibility named package that equals only itself, ranks above private and below every
 * other visibility, normalizes to Visibilities.g_2, and displays as public.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility("package", false) {

    override fun compareTo(visibility: Visibility): Int? = when {
        this === visibility -> 0
        Visibilities.isPrivate(visibility) -> 1
        else -> -1
    }

    override fun normalize(): Visibility = Visibilities.g_2

    override val internalDisplayName: String
        get() = "public/*package*/"
}
