/*
 * Lets other files refer to that play-services type as ListenerKey.
 */
package keys

typealias ListenerKey = com.google.android.gms.common.api.internal.i
