/*
 * A standalone name contract that, unlike NamedBase, does not extend DescriptorBase.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.f_2

interface NamedDescriptor {
    val name: f_2
}
