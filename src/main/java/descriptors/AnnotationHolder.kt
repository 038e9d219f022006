/*
 * Supplies a default findAnnotation that returns the first annotation whose classId's b() equals
 * fqName, or null if none does.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.c

interface AnnotationHolder : AnnotatedDescriptor {
    override fun findAnnotation(fqName: c): AnnotationDescriptor? {
        // An annotation with a null classId never matches, and when several match, the earliest
        // one in iteration order wins.
        return annotations.firstOrNull { annotation -> annotation.classId?.b() == fqName }
    }
}
