/*
 * Exercises MotionSpec and MotionUtils under Robolectric. A spec read from the Material FAB show
 * animator resource exposes per-property timings and values, and it equals a second read of the
 * same resource; resource 0 gives null. Specs built from ObjectAnimators map known interpolators
 * to shared instances and keep other ones. The interpolation test pins down lerp, the clamping in
 * lerpInRange, and lerpInt with a negative fraction.
 */
package app.motion

import android.animation.ObjectAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MotionTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun specsFromResourcesAndAnimators() {
        val spec = MotionSpec.createFromResource(com.google.android.material.R.animator.mtrl_fab_show_motion_spec, context)!!
        val scale = spec.timings.get("scale")!!
        assertEquals(330L, scale.duration)
        assertEquals(90L, spec.timings.get("iconScale")!!.delay)
        assertEquals(3, spec.propertyValues.size())
        assertEquals(spec, MotionSpec.createFromResource(com.google.android.material.R.animator.mtrl_fab_show_motion_spec, context))
        assertNull(MotionSpec.createFromResource(0, context))

        val animator = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f).apply { duration = 100 }
        val fromAnimator = MotionSpec.createFromAnimators(arrayListOf(animator))
        // An animator left on its default interpolator maps to the shared fast-out-slow-in
        // instance, and the check is by identity.
        assertSame(MotionUtils.fastOutSlowInInterpolator, fromAnimator.timings.get("alpha")!!.interpolator)
        animator.interpolator = AccelerateInterpolator()
        val accelerated = MotionSpec.createFromAnimators(arrayListOf(animator))
        assertSame(MotionUtils.accelerateInterpolator, accelerated.timings.get("alpha")!!.interpolator)
        assertNotEquals(fromAnimator, accelerated)
        animator.interpolator = LinearInterpolator()
        // A LinearInterpolator is not swapped for a shared instance; it is still a
        // LinearInterpolator after mapping.
        assertTrue(MotionSpec.createFromAnimators(arrayListOf(animator)).timings.get("alpha")!!.interpolator is LinearInterpolator)
    }

    @Test
    fun interpolation() {
        assertEquals(2.5f, MotionUtils.lerp(0f, 10f, 0.25f), 1e-6f)
        // Maps 5 from the range 0 to 10 onto 10 to 20, giving 15; the inputs -1 and 11 fall
        // outside the range and clamp to 10 and 20.
        assertEquals(15f, MotionUtils.lerpInRange(10f, 20f, 0f, 10f, 5f), 1e-6f)
        assertEquals(10f, MotionUtils.lerpInRange(10f, 20f, 0f, 10f, -1f), 0f)
        assertEquals(20f, MotionUtils.lerpInRange(10f, 20f, 0f, 10f, 11f), 0f)
        // 0 + (-0.5 × 3) = -1.5, which is expected to come out as -1.
        assertEquals(-1, MotionUtils.lerpInt(-0.5f, 0, 3))
    }
}
