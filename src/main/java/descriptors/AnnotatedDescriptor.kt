/*
 * Contract for descriptors that expose their annotations and can find one by a c key.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.c

interface AnnotatedDescriptor : DescriptorBase {
    val annotations: Collection<AnnotationDescriptor>
    val hasAnnotations: Boolean
    fun findAnnotation(fqName: c): AnnotationDescriptor?
}
