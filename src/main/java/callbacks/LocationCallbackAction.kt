package callbacks

import api.ApiInstance
import fused.ListenerConfig
import keys.ListenerKey

/** What a registration's result applies to: the API client, the listener's key and its config. */
class LocationCallbackAction(
    @JvmField val api: ApiInstance,
    @JvmField val key: ListenerKey,
    @JvmField val config: ListenerConfig,
    private val kind: Int
)
