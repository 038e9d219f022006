/*
 * An annotated package with a non-null c name and its nested packages, whose classes can be listed
 * through a predicate on their f_2 names.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.c
import kotlin.reflect.jvm.internal.impl.name.f_2

interface PackageDescriptor : AnnotatedDescriptor,DescriptorBase {
    val fqName:c
    fun getClassDescriptors(nameFilter: (f_2) -> Boolean): Collection<ClassDescriptor>
    val subclasses:  Collection<PackageDescriptor>
}
