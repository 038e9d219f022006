/*
 * An annotated value parameter with its name, its type and whether it declares a default.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.f_2

interface ParameterDescriptor : AnnotatedDescriptor {
    val name: f_2
    val type: TypeDescriptor
    val declaresDefaultValue: Boolean
}
