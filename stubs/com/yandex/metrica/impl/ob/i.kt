// Stand-in for the analytics SDK's billing config (shrunk as impl.ob.i): how often billing info may be sent again.
package com.yandex.metrica.impl.ob

class i(@JvmField val sendFrequencySeconds: Int)
