/*
 * A type descriptor that wraps another type, exposed as innerType.
 */
package descriptors

interface WrappedType : TypeDescriptor {
    val innerType:TypeDescriptor
}
