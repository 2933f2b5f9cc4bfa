/*
 * A Parcelable location request carrying an interval in milliseconds and a tag that may be null.
 */
package location

import android.os.Parcel
import android.os.Parcelable

/** A request for location updates: how often, and the tag of the client that asks. */
class LocationRequestData(@JvmField val intervalMillis: Long) : Parcelable {
    @JvmField
    var tag: String? = null

    override fun describeContents() = 0

    /**
     * Writes the interval first and then the tag, so a reader must read them in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(intervalMillis)
        dest.writeString(tag)
    }
}
