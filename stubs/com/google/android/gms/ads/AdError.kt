// Stand-in for AdMob's com.google.android.gms.ads.AdError and LoadAdError.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "{ Code: $code, Message: $message, Domain: $domain }"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        /**
         * The SDK has no such factory; code 3 matches AdRequest.ERROR_CODE_NO_FILL.
         */
        fun noFill() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
    }
}
