/*
 * Every click calls the activity's onBackPressed, whatever the kind or view.
 */
package handlers

import android.view.View
import com.fenberex.bravotra.ui.Base

// Kind 5 is PrivacyPolicy's back image: it goes back.
class BackClickListener(private val activity: Base, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
