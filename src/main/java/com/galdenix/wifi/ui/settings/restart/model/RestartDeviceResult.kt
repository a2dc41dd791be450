/*
 * Carries one flag saying whether a device restart finished, as a Parcelable so it can travel in a
 * Bundle. The flag is written as an int and read back in the same order.
 */
package com.galdenix.wifi.ui.settings.restart.model

import android.os.Parcel
import android.os.Parcelable

data class RestartDeviceResult(
    val finishedRestarting: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (finishedRestarting) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestartDeviceResult> {
            override fun createFromParcel(parcel: Parcel): RestartDeviceResult {
                // Any nonzero int decodes to true, so only the 0 written for false gives false.
                return RestartDeviceResult(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RestartDeviceResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
