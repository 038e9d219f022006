/*
 * Describes a class as a classifier with visibility flags and type parameters, together with its
 * related declarations (supertypes, constructors, nested and sealed classes, functions), its
 * modifier flags and an optional fqName. ObjectMethodUtils reads isInner from a declaration's
 * containing class, and it reads fqName, which may be null, when checking an equals parameter.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.c
import kotlin.reflect.jvm.internal.impl.name.f_2

interface ClassDescriptor : ClassifierDescriptor, VisibilityDescriptor, TypeParameterOwner {
    val supertypes: Collection<SimpleType>
    val companionObject:ClassDescriptor?
    val constructors: Collection<PropertyDescriptor>
    val primaryConstructor: ConstructorDescriptor?
    val nestedClasses: Collection<DefaultValueDescriptor>
    val isInterface: Boolean
    val isInner: Boolean
    val isExpect2: Boolean
    val isFun: Boolean
    val isValue: Boolean
    val isData: Boolean
    val functions: Collection<MemberDescriptor>
    val sealedSubclasses: Collection<FunctionDescriptor>
    val declaredTypes: Collection<SimpleType>
    val nestedClassNames: Collection<f_2>
    val fqName: c?
}
