/*
 * Models three remote access protection states as singleton objects that can pass through a
 * Parcel. Each object writes a single int 1, and its creator reads that int, discards it and
 * returns the same object, so the state is carried entirely by which creator unparcels it.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.model

import android.os.Parcel
import android.os.Parcelable

sealed class RemoteAccessProtectionType : Parcelable {
    object BlockAllEnabled : RemoteAccessProtectionType() {
        override fun describeContents(): Int {
            return 0
        }

        class ParcelCreator : Parcelable.Creator<BlockAllEnabled> {
            override fun createFromParcel(parcel: Parcel): RemoteAccessProtectionType.BlockAllEnabled {
                // The int is read only to consume what writeToParcel wrote, keeping the parcel
                // position aligned for any data that follows.
                parcel.readInt()
                return BlockAllEnabled
            }

            override fun newArray(size: Int): Array<BlockAllEnabled?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The same value for every state, so the written int alone cannot tell the three
            // apart.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
    }

    object BlockOnlyEnabled : RemoteAccessProtectionType() {
        override fun describeContents(): Int {
            return 0
        }

        class ParcelCreator : Parcelable.Creator<BlockOnlyEnabled> {
            override fun createFromParcel(parcel: Parcel): RemoteAccessProtectionType.BlockOnlyEnabled {
                parcel.readInt()
                return BlockOnlyEnabled
            }

            override fun newArray(size: Int): Array<BlockOnlyEnabled?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
    }

    object Disabled : RemoteAccessProtectionType() {
        override fun describeContents(): Int {
            return 0
        }

        class ParcelCreator : Parcelable.Creator<Disabled> {
            override fun createFromParcel(parcel: Parcel): RemoteAccessProtectionType.Disabled {
                parcel.readInt()
                // Returns the shared instance, so an unparceled value is identical to Disabled.
                return Disabled
            }

            override fun newArray(size: Int): Array<Disabled?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ParcelCreator()
    }
}
