package fused

import android.os.Looper

/** Where a location listener is called: the looper of its thread. */
class ListenerConfig(@JvmField val looper: Looper?)
