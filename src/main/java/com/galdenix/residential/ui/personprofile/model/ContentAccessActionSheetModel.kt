/*
 * Wraps the single content-access choice shown by an action sheet so it can travel in a Parcel,
 * defaulting to an unselected NoLimits option. Equality, hash and text all defer to that wrapped
 * value. writeToParcel and the creator must stay symmetric: one parcelable is written and one is
 * read back.
 */
package com.galdenix.residential.ui.personprofile.model

import android.os.Parcel
import android.os.Parcelable

class ContentAccessActionSheetModel(
    val contentAccess: ContentAccessUiModel = ContentAccessUiModel.NoLimits()
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentAccessActionSheetModel) return false

        if (contentAccess != other.contentAccess) return false

        return true
    }

    override fun hashCode(): Int {
        return contentAccess.hashCode()
    }

    override fun toString(): String {
        return "ContentAccessActionSheetModel(contentAccess=$contentAccess)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(contentAccess, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentAccessActionSheetModel> = ContentAccessActionSheetModelCreator()
    }

    class ContentAccessActionSheetModelCreator : Parcelable.Creator<ContentAccessActionSheetModel> {
        /**
         * readParcelable uses this class's loader to rebuild the concrete ContentAccessUiModel
         * subclass, and the !! throws if the parcel held null.
         */
        override fun createFromParcel(parcel: Parcel) = ContentAccessActionSheetModel(
            contentAccess = parcel.readParcelable(ContentAccessActionSheetModel::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ContentAccessActionSheetModel>(size)
    }
}
