/*
 * A named descriptor that also carries a type descriptor.
 */
package descriptors

interface TypedDescriptor : NamedDescriptor {
    val type: TypeDescriptor
}
