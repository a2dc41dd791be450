/*
 * Pairs a data context with the chosen time limit so both travel as one Parcelable.
 * writeParcelable records each value's class, which lets readParcelable rebuild the right sealed
 * variant, and the two values are read back in write order.
 */
package com.galdenix.networktraffic.priority.ui.details.model

import android.os.Parcel
import android.os.Parcelable

data class MidaNoTimeLimitResultUiModel(
    val dataContext: MidaNoTimeLimitDataContextUiModel,
    val timeLimit: MidaNoTimeLimitUiModel
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(dataContext, flags)
        parcel.writeParcelable(timeLimit, flags)
    }

    companion object CREATOR : Parcelable.Creator<MidaNoTimeLimitResultUiModel> {
        override fun createFromParcel(parcel: Parcel): MidaNoTimeLimitResultUiModel =
            MidaNoTimeLimitResultUiModel(
                parcel.readParcelable(this::class.java.classLoader)!!,
                parcel.readParcelable(this::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<MidaNoTimeLimitResultUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
