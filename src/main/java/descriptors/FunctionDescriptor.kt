/*
 * A function declaration with ordered value parameters, an optional receiver and a return type;
 * hasExtensionReceiver is true exactly when receiverType is non-null, unless an implementation
 * overrides it.
 */
package descriptors

interface FunctionDescriptor : DeclarationDescriptor, TypeParameterOwner {
    val valueParameters: List<ParameterDescriptor>

    val receiverType: NamedDescriptor?

    val returnType: TypeDescriptor

    val hasExtensionReceiver:Boolean get() = receiverType != null
}
