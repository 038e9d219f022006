/*
 * A named descriptor that groups an ordered list of named parameters.
 */
package descriptors

interface MultiNamedDescriptor : NamedDescriptor {
    val parameters:List<NamedDescriptor>
}
