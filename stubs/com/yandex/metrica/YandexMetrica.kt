// Stand-in for AppMetrica (com.yandex.android:mobmetricalib). The real library needs its tree of
// AARs and a server, so activation only records the configuration and the application.
package com.yandex.metrica

import android.app.Application
import android.content.Context

object YandexMetrica {
    @JvmStatic var config: YandexMetricaConfig? = null
    @JvmStatic var trackedApplication: Application? = null

    @JvmStatic fun activate(context: Context, config: YandexMetricaConfig) { this.config = config }
    @JvmStatic fun enableActivityAutoTracking(application: Application) { trackedApplication = application }
}

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
