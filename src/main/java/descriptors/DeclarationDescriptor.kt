/*
 * A named, annotated declaration with visibility flags, always tied to a non-null containing
 * class.
 */
package descriptors

interface DeclarationDescriptor : AnnotatedDescriptor, VisibilityDescriptor, NamedBase {
    val containingClass:ClassDescriptor
}
