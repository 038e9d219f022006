/*
 * A type wrapping an optional delegate; TypeUtils.isDefinitelyNotNull reads both of its
 * properties.
 */
package descriptors

interface DefinitelyNotNullType : TypeDescriptor {
    val delegate: TypeDescriptor?
    val isMarkedNullable: Boolean
}
