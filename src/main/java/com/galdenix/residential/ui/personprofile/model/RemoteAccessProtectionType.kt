/*
 * Defines the remote-access protection choices as singleton objects that can be passed through a
 * Parcel. Each object writes one placeholder int. Its creator reads that int only to move past it
 * before returning the same singleton, so identity, not stored data, carries the choice.
 */
package com.galdenix.residential.ui.personprofile.model

import android.os.Parcel
import android.os.Parcelable

sealed class RemoteAccessProtectionType: Parcelable {
    object BlockAllEnabled: RemoteAccessProtectionType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }


        @JvmField
        val CREATOR: Parcelable.Creator<BlockAllEnabled> = BlockAllEnabledCreator()

        class BlockAllEnabledCreator: Parcelable.Creator<BlockAllEnabled> {
            override fun createFromParcel(parcel: Parcel) = parcel.let {
                // Consuming the int keeps later reads from the same parcel aligned with what
                // writeToParcel wrote.
                it.readInt() // value written by writeToParcel is discarded
                BlockAllEnabled
            }

            override fun newArray(size: Int) = arrayOfNulls<BlockAllEnabled>(size)
        }
    }

    object BlockOnlyEnabled: RemoteAccessProtectionType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BlockOnlyEnabled> = BlockOnlyEnabledCreator()

        class BlockOnlyEnabledCreator: Parcelable.Creator<BlockOnlyEnabled> {
            override fun createFromParcel(parcel: Parcel) = parcel.let {
                it.readInt() // value written by writeToParcel is discarded
                BlockOnlyEnabled
            }

            override fun newArray(size: Int) = arrayOfNulls<BlockOnlyEnabled>(size)
        }
    }

    /**
     * Like the other choices, Disable has no state, and every parcel round trip returns this
     * single instance.
     */
    object Disable: RemoteAccessProtectionType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Disable> = DisableCreator()

        class DisableCreator: Parcelable.Creator<Disable> {
            override fun createFromParcel(parcel: Parcel) = parcel.let {
                it.readInt() // value written by writeToParcel is discarded
                Disable
            }

            override fun newArray(size: Int) = arrayOfNulls<Disable>(size)
        }
    }
}
