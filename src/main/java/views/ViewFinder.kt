/*
 * Searches each direct child's subtree in order and returns the first match. A root that is not a
 * ViewGroup, or an id found only on the root itself, gives null.
 */
package views

import android.view.View
import android.view.ViewGroup

object ViewFinder {
    // Looks for the id among the root's descendants, not the root itself, as view binding does.
    @JvmStatic fun findChildViewById(id: Int, root: View): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val view = root.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
