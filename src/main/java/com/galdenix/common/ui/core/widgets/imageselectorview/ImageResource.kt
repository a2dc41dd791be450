/*
 * Two Parcelable image sources for the image selector: a drawable id with its list position, or a
 * Uri. Each subtype writes its fields in a fixed order, and its CREATOR reads them back in that
 * same order.
 */
package com.galdenix.common.ui.core.widgets.imageselectorview

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class ImageResource : Parcelable {

    data class DrawableResource(
        val value: Int,
        val position: Int
    ) : ImageResource() {
        override fun describeContents() = 0

        /**
         * The write order must match createFromParcel, which reads value first and then position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(value)
            out.writeInt(position)
        }

        /**
         * The companion is named CREATOR so that the Parcelable machinery finds it as the static
         * creator field.
         */
        companion object CREATOR : Parcelable.Creator<DrawableResource> {
            override fun createFromParcel(parcel: Parcel) = DrawableResource(
                value = parcel.readInt(),
                position = parcel.readInt()
            )

            override fun newArray(size: Int): Array<DrawableResource?> = arrayOfNulls(size)
        }
    }

    data class ExternalResource(
        val value: Uri
    ) : ImageResource() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A Uri is itself Parcelable, so it is nested using the same flags.
            out.writeParcelable(value, flags)
        }

        companion object CREATOR : Parcelable.Creator<ExternalResource> {
            /**
             * Reads with this class's class loader; the non-null assertion throws if the parcel
             * held a null.
             */
            override fun createFromParcel(parcel: Parcel) = ExternalResource(
                value = parcel.readParcelable(ExternalResource::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<ExternalResource?> = arrayOfNulls(size)
        }
    }
}
