/*
 * Casts holder.first to ListenerOwner and calls endConnection on it, whatever the kind; a first
 * value of any other type throws ClassCastException.
 */
package tasks

import ads.WidgetMeasurer
import common.ListenerOwner

// Posted by WidgetMeasurer.unregister (kinds 2 and 6) when no listener is left: ends the
// owner's connection.
class NotifyTask(@JvmField val holder: WidgetMeasurer, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (holder.first as ListenerOwner).endConnection()
    }
}
