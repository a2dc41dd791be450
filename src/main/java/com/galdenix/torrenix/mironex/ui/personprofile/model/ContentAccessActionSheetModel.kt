/*
 * Wraps one ContentAccessUiModel so it can be passed as a Parcelable, writing and reading the
 * nested model through the platform's parcelable-by-class mechanism.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Built without arguments, it holds an unselected NoLimits.
 */
data class ContentAccessActionSheetModel(val contentAccess: ContentAccessUiModel = ContentAccessUiModel.NoLimits()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<ContentAccessActionSheetModel> {
        override fun createFromParcel(parcel: Parcel): ContentAccessActionSheetModel {
            // readParcelable picks the subclass from the class name that writeParcelable stored; a
            // null result throws here.
            return ContentAccessActionSheetModel(
                contentAccess = parcel.readParcelable(ContentAccessActionSheetModel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ContentAccessActionSheetModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(contentAccess, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
