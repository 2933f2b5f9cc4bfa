package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import easing.CurveInterpolator;
import util.Interpolation;

/** Motion interpolators and interpolation helpers. */
public abstract class MotionUtils {

  /**
   * Interpolates between two values.
   *
   * @param startValue The start value.
   * @param endValue The end value.
   * @param fraction The fraction to interpolate between the values.
   * @return The interpolated value.
   */
  public static float lerp(float startValue, float endValue, float fraction) {
    // The argument order differs from this method's own: endValue comes first, and startValue is
    // passed both second and last.
    return Interpolation.blend(endValue, startValue, fraction, startValue);
  }

  /**
   * Linearly interpolates between two values, but clamps to the given range.
   *
   * <p>The parameters startInput, endInput, and input must belong to the same domain. The
   * parameters startOutput and endOutput must belong to the same domain.
   *
   * @param startValue The start value. This is the output value of the interpolation when {@code
   *     input} is equal to {@code startInput}.
   * @param endValue The end value. This is the output value of the interpolation when {@code input}
   *     is equal to {@code endInput}.
   * @param startInput The start of the input range.
   * @param endInput The end of the input range.
   * @param input The input value to interpolate on.
   * @return The interpolated value on the output domain.
   */
  public static float lerpInRange(
      float startValue, float endValue, float startInput, float endInput, float input) {
    if (input <= startInput) {
      return startValue;
    }
    if (input >= endInput) {
      return endValue;
    }
    // For example, startInput 0, endInput 10 and input 2.5 give a fraction of 0.25.
    float fraction = (input - startInput) / (endInput - startInput);
    return lerp(startValue, endValue, fraction);
  }

  /**
   * Linearly interpolates between two integers.
   *
   * @param fraction The fraction to interpolate between the values.
   * @param startValue The start value.
   * @param endValue The end value.
   * @return The interpolated integer. This is {@code startValue} when {@code fraction} equals 0,
   *     and {@code endValue} when {@code
   *     fraction} equals 1.
   */
  public static int lerpInt(float fraction, int startValue, int endValue) {
    // The product is rounded before startValue is added, and fraction is not clamped, so values
    // outside 0..1 extrapolate. For example, fraction 0.5 from 0 to 3 gives round(1.5) = 2.
    // Fraction -0.5 over the same range gives round(-1.5) = -1.
    return Math.round(fraction * (endValue - startValue)) + startValue;
  }

  /** A linear interpolator. */
  public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

  /**
   * These are shared single instances. MotionSpec puts them in place of platform interpolators, so
   * every spec that maps to a curve holds the same object.
   */
  public static final CurveInterpolator fastOutSlowInInterpolator =
      new CurveInterpolator(CurveInterpolator.FAST_OUT_SLOW_IN_CURVE);

  /**
   * Unlike its neighbours, this one is built with the no-argument constructor.
   */
  public static final CurveInterpolator accelerateInterpolator = new CurveInterpolator();

  public static final CurveInterpolator decelerateInterpolator =
      new CurveInterpolator(CurveInterpolator.DECELERATE_CURVE);

  static {
    new DecelerateInterpolator();
  }
}
