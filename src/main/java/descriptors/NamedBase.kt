/*
 * A name contract built on DescriptorBase; NamedDescriptor declares the same property without that
 * base.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.f_2

interface NamedBase:DescriptorBase {
    val name:f_2
}
