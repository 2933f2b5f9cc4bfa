// Stand-in for Firebase (com.google.firebase:firebase-common/analytics). The real packages need
// their whole tree of AARs and a google-services configuration, so Firebase.initialize only
// records the app it was started with.
package com.google.firebase

import android.content.Context

object Firebase {
    var app: Context? = null
}

/**
 * Returns Firebase here; the SDK's extension returns the FirebaseApp, or null.
 */
fun Firebase.initialize(context: Context): Firebase {
    app = context.applicationContext
    return this
}
