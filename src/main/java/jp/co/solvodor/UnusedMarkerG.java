/*
 * Final class with no members and no behavior of its own.
 */
package jp.co.solvodor;

public final class UnusedMarkerG {
}
