/*
 * A contract for declarations that expose an ordered list of type parameters.
 */
package descriptors

interface TypeParameterOwner : DescriptorBase {
    val typeParameters:List<TypeParameterDescriptor>
}
