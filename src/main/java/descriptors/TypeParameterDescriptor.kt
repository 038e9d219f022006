/*
 * A classifier for a type parameter, listing its upper bounds as simple types.
 */
package descriptors

interface TypeParameterDescriptor : ClassifierDescriptor {
    val upperBounds:Collection<SimpleType>
}
