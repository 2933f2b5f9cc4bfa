/*
 * Holds the privacy policy screen's scroll root and its back image view.
 */
package layouts

import android.view.View
import androidx.core.widget.NestedScrollView

class PrivacyPolicyBinding(val root: NestedScrollView, val backImg: View)
