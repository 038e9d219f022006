/*
 * Describes one annotation by its class, its classId and its named arguments; both flags default
 * to false.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.b

interface AnnotationDescriptor : DescriptorBase {

    val classDescriptor: ClassDescriptor?

    val classId: b?

    val arguments: Collection<NamedDescriptor>

    val isInner: Boolean get() = false

    val isNullable: Boolean get() = false
}
