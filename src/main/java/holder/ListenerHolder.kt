package holder

import keys.ListenerKey

/** A location listener with the key it is registered under. */
class ListenerHolder(listener: Any?, @JvmField val listenerKey: ListenerKey?)
