/*
 * Says what a chosen time limit applies to: a person by id, a priority category, or one device of
 * a person. Each variant writes and reads its own fields by hand, and naming the companion CREATOR
 * gives Android the static CREATOR field it requires; reads must follow the write order.
 */
package com.galdenix.networktraffic.priority.ui.details.model

import android.os.Parcel
import android.os.Parcelable

sealed class MidaNoTimeLimitDataContextUiModel : Parcelable {
    data class Person(
        val personId: String
    ) : MidaNoTimeLimitDataContextUiModel() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(personId)
        }

        companion object CREATOR : Parcelable.Creator<Person> {
            override fun createFromParcel(parcel: Parcel): Person {
                // The !! holds because writeToParcel always writes the non-null personId; a parcel
                // with a null here throws.
                return Person(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Person?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Category(
        val category: PriorityCategoryItemUiModel
    ) : MidaNoTimeLimitDataContextUiModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(category, flags)
        }

        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // The companion's class loader is passed so the nested PriorityCategoryItemUiModel
                // class can be resolved while unparceling.
                return Category(parcel.readParcelable(this::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Device(
        val personId: String,
        val deviceId: String
    ) : MidaNoTimeLimitDataContextUiModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // personId goes before deviceId to match the read order in createFromParcel; swapping
            // only one side would swap the two ids without any error.
            parcel.writeString(personId)
            parcel.writeString(deviceId)
        }

        companion object CREATOR : Parcelable.Creator<Device> {
            override fun createFromParcel(parcel: Parcel): Device {
                return Device(
                    personId = parcel.readString()!!,
                    deviceId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Device?> {
                return arrayOfNulls(size)
            }
        }
    }
}
