package callbacks

import api.ApiInstance
import fused.ListenerConfig
import keys.ListenerKey

/** What a registration's result applies to: the API client, the listener's key and its config. */
class LocationCallbackAction(
    api: ApiInstance,
    key: ListenerKey,
    config: ListenerConfig,
    kind: Int
)
