/*
 * Decides whether a declaration is toString, hashCode or equals in the java.lang.Object sense,
 * counting only functions of a class whose isInner is true. isObjectMethod checks the containing
 * class and the descriptor's kind first. isObjectMethodName then matches by name and parameters,
 * and it hands equals to isObjectEqualsParam.
 */
package descriptors

object ObjectMethodUtils {
    @JvmStatic
    private fun isObjectEqualsParam(function: FunctionDescriptor): Boolean {
        val firstParameter = function.valueParameters.firstOrNull()
        // Each missing step (no parameter, a type that is not a SimpleType, a classifier that is
        // not a class, or a null fqName) returns false instead of throwing.
        val type = (firstParameter?.type as? SimpleType) ?: return false
        val classifier = (type.classifier as? ClassDescriptor) ?: return false
        val fqName = classifier.fqName ?: return false
        return (fqName.b() == "java.lang.Object")
    }

    @JvmStatic
    private fun isObjectMethodName(function: FunctionDescriptor): Boolean {
        // toString and hashCode count only when they have no parameters, while equals is judged by
        // its first parameter's type alone.
        return when (function.name.b()) {
            "toString", "hashCode" -> function.valueParameters.isEmpty()
            "equals" -> isObjectEqualsParam(function)
            else -> false
        }
    }

    @JvmStatic
    fun isObjectMethod(declaration: DeclarationDescriptor): Boolean {
        // The && operands run left to right and stop at the first false, so the name check runs
        // only for FunctionDescriptors inside such classes.
        return (declaration.containingClass.isInner && declaration is FunctionDescriptor && isObjectMethodName(declaration))
    }
}
