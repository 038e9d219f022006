/*
 * Modifier flags plus an optional m1_2 visibility value for declarations.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.m1_2

interface VisibilityDescriptor :DescriptorBase {
    val isAbstract:Boolean
    val isFinal:Boolean
    val isExpect:Boolean
    val visibility: m1_2?
}
