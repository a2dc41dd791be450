/*
 * Carries a location id and name across a Parcel: writeToParcel writes both strings, and CREATOR
 * reads them back in the same order.
 */
package com.galdenix.residential.ui.location.model

import android.os.Parcel
import android.os.Parcelable

data class RenameLocationActionResult(
    val locationId: String, val locationName: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(locationId)
        out.writeString(locationName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenameLocationActionResult> =
            object : Parcelable.Creator<RenameLocationActionResult> {
                override fun createFromParcel(parcel: Parcel): RenameLocationActionResult {
                    // Fields are read in the order writeToParcel wrote them, and a null string
                    // read from the parcel throws here.
                    return RenameLocationActionResult(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<RenameLocationActionResult?> =
                    arrayOfNulls(size)
            }
    }
}
