/*
 * Three singleton time-limit choices, each Parcelable by hand. writeParcelable stores the class
 * name, which alone tells which variant was sent; writeToParcel adds an int 1 only to keep read
 * and write aligned. createFromParcel returns the existing object, so identity checks and when
 * branches still match after a round trip.
 */
package com.galdenix.networktraffic.priority.ui.details.model

import android.os.Parcel
import android.os.Parcelable

sealed class MidaNoTimeLimitUiModel : Parcelable {

    object ThreeHours : MidaNoTimeLimitUiModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ThreeHours> = object : Parcelable.Creator<ThreeHours> {
            override fun createFromParcel(parcel: Parcel): ThreeHours {
                // Consumes the int written by writeToParcel; skipping it would leave the next
                // value in the parcel read from the wrong position.
                parcel.readInt()
                return ThreeHours
            }

            override fun newArray(size: Int): Array<ThreeHours?> {
                return arrayOfNulls(size)
            }
        }
    }

    object SixHours : MidaNoTimeLimitUiModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SixHours> = object : Parcelable.Creator<SixHours> {
            override fun createFromParcel(parcel: Parcel): SixHours {
                parcel.readInt()
                return SixHours
            }

            override fun newArray(size: Int): Array<SixHours?> {
                return arrayOfNulls(size)
            }
        }
    }

    object EndOfTheDay : MidaNoTimeLimitUiModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EndOfTheDay> = object : Parcelable.Creator<EndOfTheDay> {
            override fun createFromParcel(parcel: Parcel): EndOfTheDay {
                parcel.readInt()
                return EndOfTheDay
            }

            override fun newArray(size: Int): Array<EndOfTheDay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
