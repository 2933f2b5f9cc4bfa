/*
 * Marker interface with no members; IndexedCallback implements it, carrying a fixed index.
 */
package callbacks

// Handed to AppOpenFullScreenCallback with the ad it shows.
interface ShowCompleteCallback

class IndexedCallback(@JvmField val index: Int) : ShowCompleteCallback
