/*
 * Holds the result of a password lookup: either NotFound or Found, which carries the key model and
 * a description. Both types implement Parcelable by hand. Each writeToParcel is paired with a
 * CREATOR that reads the same values back in the same order, so the two must be changed together.
 */
package com.galdenix.residential.presentation.settings.adapt

import android.os.Parcel
import android.os.Parcelable
import com.galdenix.residential.presentation.settings.adapt.model.BrabeTecPasswordPresentationModel
import kotlinx.parcelize.parcelableCreator

sealed class Password : Parcelable {
    object NotFound : Password() {

        @JvmField
        val CREATOR: Parcelable.Creator<NotFound> = object : Parcelable.Creator<NotFound> {
            override fun createFromParcel(parcel: Parcel): NotFound {
                // This consumes the int marker written in writeToParcel so the parcel position
                // moves past it. Its value is never checked.
                parcel.readInt()
                return NotFound
            }

            override fun newArray(size: Int): Array<NotFound?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A single marker int, matched by the readInt in NotFound's CREATOR.
            out.writeInt(1)
        }
    }

    data class Found(
        val key: BrabeTecPasswordPresentationModel,
        val description: String,
    ) : Password() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The key goes first and the description second, which is the order createFromParcel
            // reads them. Swapping either side would misread the parcel.
            key.writeToParcel(out, flags)
            out.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Found> = object : Parcelable.Creator<Found> {
                override fun createFromParcel(parcel: Parcel): Found {
                    // The key is rebuilt with the creator that parcelize generates for
                    // BrabeTecPasswordPresentationModel. The description was written as a non-null
                    // String, so it is read back with !! and a null string would throw.
                    return Found(
                        key = parcelableCreator<BrabeTecPasswordPresentationModel>().createFromParcel(parcel),
                        description = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Found?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
