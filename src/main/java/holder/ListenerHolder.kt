package holder

import com.google.android.gms.common.api.internal.i

/** A location listener with the key it is registered under. */
class ListenerHolder(listener: Any?, @JvmField val listenerKey: i?)
