/*
 * A declared property with its type and its const and lateinit flags.
 */
package descriptors

interface PropertyDescriptor : DeclarationDescriptor {
    val isConst: Boolean
    val isLateInit: Boolean
    val type:TypeDescriptor
}
