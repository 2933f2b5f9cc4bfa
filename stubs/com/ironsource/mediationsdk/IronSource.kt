// Stand-in for ironSource mediation (com.ironsource.mediationsdk.IronSource, not served): keeps
// the consent and meta data it is given and the activity it was last told about.
package com.ironsource.mediationsdk

import android.app.Activity

object IronSource {
    @JvmStatic var consent: Boolean? = null
    @JvmStatic val metaData = HashMap<String, String>()
    @JvmStatic var resumedActivity: Activity? = null

    @JvmStatic fun setConsent(consent: Boolean) { this.consent = consent }
    @JvmStatic fun setMetaData(key: String, value: String) { metaData[key] = value }
    @JvmStatic fun onResume(activity: Activity) { resumedActivity = activity }
    @JvmStatic fun onPause(activity: Activity) { if (resumedActivity === activity) resumedActivity = null }
}
