/*
 * Defines four content access choices that each supply their own localized title and subtitle and
 * can travel through a Parcel. Every subclass overrides isSelected from its constructor, so
 * selection is part of each data class's equality and copies, and the list row reads that flag to
 * draw its selection mark. Parceling stores only the flag as one int; which subclass gets rebuilt
 * is decided by the CREATOR the reader uses, not by the stored data.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.plumewifi.plume.R

sealed class ContentAccessUiModel(open var isSelected: Boolean) : Parcelable {

    /**
     * These defaults return empty text; NoLimits keeps the empty subtitle, which the list row
     * treats as a reason to hide it.
     */
    open fun getTitle(resources: Resources): String = ""

    open fun getSubtitle(resources: Resources): String = ""

    /**
     * The only option without a subtitle override, so getSubtitle returns an empty string.
     */
    data class NoLimits(override var isSelected: Boolean = false) : ContentAccessUiModel(isSelected), Parcelable {
        override fun getTitle(resources: Resources): String {
            return resources.getString(R.string.device_profile_contentaccess_no_limits)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ParcelCreator : Parcelable.Creator<NoLimits> {
            override fun createFromParcel(parcel: Parcel): NoLimits {
                // Any nonzero int reads as selected, so 1 maps to true and 0 to false, matching
                // writeToParcel.
                return NoLimits(isSelected = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<NoLimits?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes just the flag as 1 or 0; nothing marks the subclass, so readers must use this
            // class's CREATOR.
            out.writeInt(if (isSelected) 1 else 0)
        }

        companion object {
            /**
             * Exposed as a static field named CREATOR because Android finds a Parcelable's creator
             * through a field of that name.
             */
            @JvmField
            val CREATOR = ParcelCreator()
        }
    }

    /**
     * Title and subtitle both come from string resources, so its row shows both lines.
     */
    data class TeenagerFriendly(override var isSelected: Boolean = false) : ContentAccessUiModel(isSelected), Parcelable {
        override fun getTitle(resources: Resources): String {
            return resources.getString(R.string.device_profile_contentaccess_teenager_friendly)
        }

        override fun getSubtitle(resources: Resources): String {
            return resources.getString(R.string.person_profile_content_access_teenager_friendly_subtitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ParcelCreator : Parcelable.Creator<TeenagerFriendly> {
            override fun createFromParcel(parcel: Parcel): TeenagerFriendly {
                // Same 1/0 flag layout as NoLimits; all four subclasses parcel identically.
                return TeenagerFriendly(isSelected = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<TeenagerFriendly?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isSelected) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = ParcelCreator()
        }
    }

    /**
     * Differs from the other options only in its resource strings.
     */
    data class KidAppropriate(override var isSelected: Boolean = false) : ContentAccessUiModel(isSelected), Parcelable {
        override fun getTitle(resources: Resources): String {
            return resources.getString(R.string.device_profile_contentaccess_kid_appropriate)
        }

        override fun getSubtitle(resources: Resources): String {
            return resources.getString(R.string.person_profile_content_access_kids_appropriate_subtitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ParcelCreator : Parcelable.Creator<KidAppropriate> {
            override fun createFromParcel(parcel: Parcel): KidAppropriate {
                return KidAppropriate(isSelected = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<KidAppropriate?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isSelected) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = ParcelCreator()
        }
    }

    /**
     * Its title uses the adult-sensitive string while its subtitle uses the no-adult-content
     * string.
     */
    data class AdultSensitive(override var isSelected: Boolean = false) : ContentAccessUiModel(isSelected), Parcelable {
        override fun getTitle(resources: Resources): String {
            return resources.getString(R.string.device_profile_contentaccess_adult_sensitive)
        }

        override fun getSubtitle(resources: Resources): String {
            return resources.getString(R.string.person_profile_content_access_no_adult_content_subtitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ParcelCreator : Parcelable.Creator<AdultSensitive> {
            override fun createFromParcel(parcel: Parcel): AdultSensitive {
                return AdultSensitive(isSelected = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AdultSensitive?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isSelected) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = ParcelCreator()
        }
    }
}
