/*
 * Eases animations along a cubic Bezier. getInterpolation finds the curve parameter whose x equals
 * the input by bisection, then returns y at that parameter.
 */
package easing;

import android.view.animation.Interpolator;

/** Cubic Bezier easing curve from (0, 0) to (1, 1) through two control points {x1, y1, x2, y2}. */
public class CurveInterpolator implements Interpolator {
  public static final float[] FAST_OUT_SLOW_IN_CURVE = {0.4f, 0f, 0.2f, 1f};
  public static final float[] DECELERATE_CURVE = {0f, 0f, 0.2f, 1f};
  public static final float[] ACCELERATE_CURVE = {0.4f, 0f, 1f, 1f};

  private final float[] curve;

  public CurveInterpolator() {
    this(ACCELERATE_CURVE);
  }

  public CurveInterpolator(float[] curve) {
    this.curve = curve;
  }

  /**
   * One coordinate of a Bezier whose end points are 0 and 1. For example, at t=0.5 with p1=0.4 and
   * p2=0.2 it gives 0.15+0.075+0.125=0.35.
   */
  private static float bezier(float t, float p1, float p2) {
    float u = 1 - t;
    return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
  }

  @Override
  public float getInterpolation(float input) {
    // Inputs outside [0, 1] are clamped, so the ends map exactly to 0 and 1.
    if (input <= 0f) return 0f;
    if (input >= 1f) return 1f;
    // x grows with t on [0, 1], so t is found by bisection.
    float low = 0f, high = 1f, t = input;
    // Thirty halvings shrink [0, 1] to about 1e-9, which is finer than float precision near 1.
    for (int i = 0; i < 30; i++) {
      t = (low + high) / 2;
      // Only curve[0] and curve[2] steer the search. The y values curve[1] and curve[3] are used
      // only at the final step.
      if (bezier(t, curve[0], curve[2]) < input) low = t; else high = t;
    }
    return bezier(t, curve[1], curve[3]);
  }
}
