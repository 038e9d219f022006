/*
 * A named descriptor holding a constant value of any non-null type.
 */
package descriptors

interface ConstantDescriptor : NamedDescriptor {
    val value: Any
}
