/*
 * A type descriptor that can also expose a nullable builtInType.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.builtins.i_2

interface BuiltInTypeHolder : TypeDescriptor {
    val builtInType:i_2?
}
