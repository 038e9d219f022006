/*
 * A type built from a classifier and ordered type arguments, with a nullability mark and two
 * display strings.
 */
package descriptors

interface SimpleType : TypeDescriptor {
    val classifier: ClassifierDescriptor

    val arguments: List<TypeDescriptor>

    val isMarkedNullable: Boolean

    val presentableName: String

    val debugName:String
}
