/*
 * A named descriptor that may wrap a single annotation or hold none.
 */
package descriptors

interface ContainerDescriptor : NamedDescriptor {
    val annotation: AnnotationDescriptor?
}
