/*
 * Reads an animator resource and splits it into per-property timing and value tables, keyed by
 * each ObjectAnimator's property name. createFromResource inflates the resource and passes its
 * animators to createFromAnimators, which fills both maps on a new instance. Those animators are
 * either the children of a set or a lone animator. Platform interpolators are swapped for
 * MotionUtils curves as the timings are recorded, and equality and hashing look only at the
 * timings map.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

/** Animation timings and property values loaded from an animator resource. */
public final class MotionSpec {
    /**
     * Mapping of animation target name -> Timing. The timing defines the animation start delay,
     * duration, and interpolator.
     */
    public final SimpleArrayMap<String, Timing> timings = new SimpleArrayMap<>(0);

    /**
     * Mapping of animation target name -> PropertyValuesHolder[]. The property values holders define
     * start and end values for animation target
     */
    public final SimpleArrayMap<String, PropertyValuesHolder[]> propertyValues = new SimpleArrayMap<>(0);

    public static MotionSpec createFromResource(int id, Context context) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            if (animator instanceof AnimatorSet) {
                // Only the set's direct children are taken. A child that is itself a set is not an
                // ObjectAnimator, so createFromAnimators throws, and the catch below turns that
                // into a null result.
                return createFromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                ArrayList<Animator> animatorList = new ArrayList<>();
                animatorList.add(animator);
                return createFromAnimators(animatorList);
            }
            // A null animator yields null rather than an empty spec.
            return null;
        } catch (Exception e) {
            // Any failure here, whether from inflating the resource or from an animator that
            // createFromAnimators rejects, is logged with the id in hex and returned as null, so
            // callers must check for null.
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
            return null;
        }
    }

    /**
     * Builds a fresh spec from the list in order. It throws IllegalArgumentException as soon as
     * any element is not an ObjectAnimator, so the caller never gets a partial spec.
     */
    public static MotionSpec createFromAnimators(ArrayList<Animator> animatorList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = animatorList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = animatorList.get(i);

            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String propertyName = objectAnimator.getPropertyName();
            PropertyValuesHolder[] values = objectAnimator.getValues();
            // Both maps use the property name as the key, so a later animator for the same
            // property, for example a second alpha animator, replaces the earlier entry in each
            // map.
            motionSpec.propertyValues.put(propertyName, values);
            String timingName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // Map platform interpolators to the motion curves
            if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
                // An animator with no interpolator, or with an accelerate-decelerate one, gets the
                // fast-out-slow-in curve; interpolators of types other than the three checked are
                // kept unchanged.
                interpolator = MotionUtils.fastOutSlowInInterpolator;
            } else if (interpolator instanceof AccelerateInterpolator) {
                interpolator = MotionUtils.accelerateInterpolator;
            } else if (interpolator instanceof DecelerateInterpolator) {
                interpolator = MotionUtils.decelerateInterpolator;
            }
            Timing timing = new Timing();
            timing.repeatCount = 0;
            timing.repeatMode = ValueAnimator.RESTART;
            timing.delay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            // The animator's own repeat settings take the place of the 0 and RESTART set just above.
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(timingName, timing);
        }
        return motionSpec;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof MotionSpec)) {
            return false;
        }

        MotionSpec that = (MotionSpec) object;
        // Only timings are compared, so two specs with equal timings but different property values
        // count as equal; hashCode uses the same map to stay consistent with this.
        return timings.equals(that.timings);
    }

    @Override
    public int hashCode() {
        return timings.hashCode();
    }

    @Override
    public String toString() {
        // The identity hash tells apart instances whose timings print the same.
        return "\n"
                + MotionSpec.class.getName()
                + "{"
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: "
                + timings
                + "}\n";
    }
}
