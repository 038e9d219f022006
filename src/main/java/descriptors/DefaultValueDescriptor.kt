/*
 * A declaration with a type and a flag telling whether it has a default value.
 */
package descriptors

interface DefaultValueDescriptor : DeclarationDescriptor {
    val type:TypeDescriptor
    val hasDefaultValue:Boolean
}
