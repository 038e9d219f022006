/*
 * Reports definite non-nullness: it returns true only for a DefinitelyNotNullType that has a
 * delegate and is not marked nullable.
 */
package descriptors

object TypeUtils {
    @JvmStatic
    fun isDefinitelyNotNull(type: TypeDescriptor): Boolean {
        // A failed cast or a missing delegate yields null, and null == true is false.
        return (type as? DefinitelyNotNullType)?.let { notNullType ->
            notNullType.delegate?.let {
                !notNullType.isMarkedNullable
            }
        } == true
    }
}
