/*
 * Declares an empty final class with no members or behavior.
 */
package jp.co.solvodor.ui.base.pip;

public final class PipViewModelHelper {
}
