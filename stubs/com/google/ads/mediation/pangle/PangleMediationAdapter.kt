// Stand-in for the Pangle mediation adapter's consent settings.
package com.google.ads.mediation.pangle

object PangleMediationAdapter {
    @JvmStatic var gdprConsent = -1
    @JvmStatic var paConsent = -1

    /**
     * This stub only stores the value; the adapter also passes consent to the Pangle SDK.
     */
    @JvmStatic fun setGDPRConsent(consent: Int) { gdprConsent = consent }
    @JvmStatic fun setPAConsent(consent: Int) { paConsent = consent }
}
