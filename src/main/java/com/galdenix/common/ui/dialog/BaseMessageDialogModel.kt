/*
 * Holds the texts, result values and cancel flags for BaseMessageDialog and writes them into a
 * Parcel by hand so they can travel in fragment arguments. writeToParcel and createFromParcel must
 * list the fields in the same order and with the same types: eight strings, then three booleans
 * stored as ints.
 */
package com.galdenix.common.ui.dialog

import android.os.Parcel
import android.os.Parcelable

data class BaseMessageDialogModel(
    val titleText: String = "",
    val descriptionText: String = "",
    val primaryActionText: String = "",
    val secondaryActionText: String = "",
    val tertiaryActionText: String = "",
    val dialogPrimaryActionResultValue: String = "",
    val dialogSecondaryActionResultValue: String = "",
    val dialogTertiaryActionResultValue: String = "",
    val isUserCancelable: Boolean = true,
    val showPrimaryActionProgress: Boolean = false,
    val cancelOnTouchOutside: Boolean = true,
) : Parcelable {

    class BaseMessageDialogModelCreator: Parcelable.Creator<BaseMessageDialogModel> {
        /**
         * Reads the fields back in the exact order they were written. The non-null assertions hold
         * for parcels made by writeToParcel, which only writes non-null strings. Each int maps to
         * true when it is nonzero, so a 0 written for isUserCancelable reads back as false.
         */
        override fun createFromParcel(parcel: Parcel) = BaseMessageDialogModel(
            titleText = parcel.readString()!!,
            descriptionText = parcel.readString()!!,
            primaryActionText = parcel.readString()!!,
            secondaryActionText = parcel.readString()!!,
            tertiaryActionText = parcel.readString()!!,
            dialogPrimaryActionResultValue = parcel.readString()!!,
            dialogSecondaryActionResultValue = parcel.readString()!!,
            dialogTertiaryActionResultValue = parcel.readString()!!,
            isUserCancelable = parcel.readInt() != 0,
            showPrimaryActionProgress = parcel.readInt() != 0,
            cancelOnTouchOutside = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<BaseMessageDialogModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        parcel.writeString(descriptionText)
        parcel.writeString(primaryActionText)
        parcel.writeString(secondaryActionText)
        parcel.writeString(tertiaryActionText)
        parcel.writeString(dialogPrimaryActionResultValue)
        parcel.writeString(dialogSecondaryActionResultValue)
        parcel.writeString(dialogTertiaryActionResultValue)
        parcel.writeInt(if(isUserCancelable) 1 else 0)
        parcel.writeInt(if(showPrimaryActionProgress) 1 else 0)
        parcel.writeInt(if(cancelOnTouchOutside) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseMessageDialogModel> = BaseMessageDialogModelCreator()
    }
}
