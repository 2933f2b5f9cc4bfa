/*
 * Persists a subscription status into preferences named from the package and string resources.
 */
package com.google.android.gms.internal.measurement

import android.content.Context
import com.fenberex.bravotra.R
import text.StringFormatter
import util.SubscriptionStatus

object C1_2 {
    /**
     * Stores the status by name under the preferences file and key that App.isSubscriptionActive
     * reads.
     */
    @JvmStatic fun d(context: Context, status: SubscriptionStatus) {
        val packageName = context.packageName
        // apply() updates memory at once and writes disk later, so readers in this process see the
        // new name immediately.
        context.getSharedPreferences(StringFormatter.combine(packageName, context.getString(R.string.subs_packet)), Context.MODE_PRIVATE)
            .edit()
            .putString(StringFormatter.combine(packageName, context.getString(R.string.status_products)), status.name)
            .apply()
    }
}
