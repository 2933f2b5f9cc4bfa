/*
 * Lays out id-tagged fields in a Parcel. The upper 16 bits of a header int hold the size and the
 * lower 16 bits hold the id. An object is written as beginObjectHeader, then its content, then
 * finishObjectHeader, and each begin must pair with one finish around exactly that content.
 */
package util

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

/**
 * Writes objects as numbered fields: each field has a header with its number and size, and an
 * object is framed by a header whose size is filled in when it is finished.
 */
object ParcelWriter {
    @JvmStatic
    fun writeHeader(parcel: Parcel, id: Int, size: Int) {
        // A size of 0xffff or more does not fit in 16 bits, so the upper half becomes 0xffff and
        // the size follows as a separate int; size 20 with id 2 gives the single int 0x00140002.
        if (size >= 0xffff) {
            parcel.writeInt(-0x10000 or id)
            parcel.writeInt(size)
        } else {
            parcel.writeInt(size shl 16 or id)
        }
    }

    // Returns where the content starts, for finishObjectHeader.
    @JvmStatic
    fun beginObjectHeader(id: Int, parcel: Parcel): Int {
        parcel.writeInt(-0x10000 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @JvmStatic
    fun finishObjectHeader(start: Int, parcel: Parcel) {
        val end = parcel.dataPosition()
        // start - 4 is the zero placeholder written before start; content running from 8 to 20
        // writes 12 there, then the position returns to 20.
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    // A null value writes no field.
    @JvmStatic
    fun writeParcelable(parcel: Parcel, id: Int, value: Parcelable?, flags: Int) {
        if (value == null) return
        val start = beginObjectHeader(id, parcel)
        value.writeToParcel(parcel, flags)
        finishObjectHeader(start, parcel)
    }

    @JvmStatic
    fun writeIBinder(parcel: Parcel, id: Int, value: IBinder?) {
        if (value == null) return
        val start = beginObjectHeader(id, parcel)
        parcel.writeStrongBinder(value)
        finishObjectHeader(start, parcel)
    }
}
