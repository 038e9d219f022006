/*
 * A named reference to a class, with an optional b classId and an optional second name.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.b
import kotlin.reflect.jvm.internal.impl.name.f_2

interface ClassReference : NamedDescriptor {
    val classId: b?
    val name2: f_2?
}
