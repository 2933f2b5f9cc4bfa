/*
 * Static-only helper; for example blend(10, 2, 0.5f, 1) returns 1 + 0.5 × (10 − 2) = 5.
 */
package util;

/** Interpolation arithmetic. */
public final class Interpolation {
  private Interpolation() {}

  /** Adds {@code fraction} of the span from {@code from} to {@code to} onto {@code base}. */
  public static float blend(float to, float from, float fraction, float base) {
    return base + fraction * (to - from);
  }
}
