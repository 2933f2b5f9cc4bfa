/*
 * Declares one call, endConnection, that implementers use to close the shared connection.
 */
package common

// Owner of a connection shared by listeners (WidgetMeasurer kinds 3 and 4); it is ended once the
// last listener is removed.
interface ListenerOwner {
    fun endConnection()
}
