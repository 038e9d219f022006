/*
 * A type contract that inherits AnnotationHolder's default first-match annotation lookup.
 */
package descriptors

interface TypeDescriptor : AnnotationHolder
