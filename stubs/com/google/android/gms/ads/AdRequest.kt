// Stand-in for AdMob's com.google.android.gms.ads.AdRequest (play-services-ads): an empty request.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
