// Stand-in for AppMetrica (com.yandex.android:mobmetricalib). The real library needs its tree of
// AARs and a server, so activation and activity tracking send nothing.
package com.yandex.metrica

import android.app.Application
import android.content.Context

object YandexMetrica {
    @JvmStatic fun activate(context: Context, config: YandexMetricaConfig) {}
    @JvmStatic fun enableActivityAutoTracking(application: Application) {}
}

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
