/*
 * A declaration with type parameters and an ordered list of value parameters.
 */
package descriptors

interface MemberDescriptor : DeclarationDescriptor, TypeParameterOwner {
    val valueParameters: List<ParameterDescriptor>
}
