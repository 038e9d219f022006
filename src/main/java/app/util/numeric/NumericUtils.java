/*
 * Static min, max, clamp, range and pair helpers. Each method forwards its arguments unchanged to
 * the same-named static method of NumericBase and returns that method's result, so all the numeric
 * behaviour lives there.
 */
package app.util.numeric;

public final class NumericUtils extends NumericBase {
  /**
   * Private, so the class cannot be instantiated from outside.
   */
  private NumericUtils() {
  }

  public static int minInt(final int a, final int b) {
    return NumericBase.minInt(a, b);
  }

  public static long minLong(final long a, final long b) {
    return NumericBase.minLong(a, b);
  }

  public static int maxInt(final int a, final int b) {
    return NumericBase.maxInt(a, b);
  }

  public static long maxLong(final long a, final long b) {
    return NumericBase.maxLong(a, b);
  }

  public static int clampInt(final int value, final int min, final int max) {
    return NumericBase.clampInt(value, min, max);
  }

  public static long clampLong(final long value, final long min, final long max) {
    return NumericBase.clampLong(value, min, max);
  }

  /**
   * The end bound is passed through as exclusive; whether start may exceed it is left to
   * NumericBase.
   */
  public static Range createRange(final int start, final int endExclusive) {
    return NumericBase.createRange(start, endExclusive);
  }

  /**
   * The delta is applied by NumericBase.offsetRange.
   */
  public static Range offsetRange(final Range range, final int delta) {
    return NumericBase.offsetRange(range, delta);
  }

  public static IntRange createPair(final int first, final int second) {
    return NumericBase.createPair(first, second);
  }
}
