/*
 * Holds one animated property's timing in public mutable fields, with value equality that compares
 * interpolators by class, except that CurveInterpolator instances must be identical. Since the
 * fields can change, a Timing used as a hash key must stay unmodified.
 */
package app.motion;

import android.animation.TimeInterpolator;

import easing.CurveInterpolator;

/** Start delay, duration, interpolator and repeat settings of one animated property. */
public final class Timing {
  public long delay;
  public long duration;
  public TimeInterpolator interpolator;
  public int repeatCount;
  public int repeatMode;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Timing)) {
      return false;
    }
    Timing that = (Timing) o;
    return delay == that.delay
        && duration == that.duration
        && repeatCount == that.repeatCount
        && repeatMode == that.repeatMode
        && sameInterpolator(interpolator, that.interpolator);
  }

  // Interpolators inflated from resources are new objects each time and compare by class; the
  // shared curves compare as themselves.
  private static boolean sameInterpolator(TimeInterpolator a, TimeInterpolator b) {
    if (a == null || b == null) {
      return a == b;
    }
    // Two separately created LinearInterpolator objects match; two distinct CurveInterpolator
    // objects of one class don't.
    return a.getClass() == b.getClass() && (!(a instanceof CurveInterpolator) || a == b);
  }

  @Override
  public int hashCode() {
    int result = (int) (delay ^ (delay >>> 32));
    result = 31 * result + (int) (duration ^ (duration >>> 32));
    // Only the class is hashed, which keeps hashCode consistent with equals under both
    // interpolator rules.
    result = 31 * result + (interpolator == null ? 0 : interpolator.getClass().hashCode());
    result = 31 * result + repeatCount;
    return 31 * result + repeatMode;
  }

  @Override
  public String toString() {
    return "Timing{delay=" + delay + ", duration=" + duration + ", interpolator="
        + (interpolator == null ? null : interpolator.getClass()) + ", repeatCount=" + repeatCount
        + ", repeatMode=" + repeatMode + "}";
  }
}
