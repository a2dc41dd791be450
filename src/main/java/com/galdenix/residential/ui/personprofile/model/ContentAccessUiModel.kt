/*
 * Models the content-access levels a user can pick from, each giving a localized title and
 * subtitle and carrying a selected flag across a Parcel. The four subclasses share one pattern:
 * each keeps its own private isSelected, overrides both accessors to use it, and writes that flag
 * as a single int. Each also has a creator that reads the flag back, so a round trip yields an
 * equal object. Equality and hash depend only on subclass type and flag.
 */
package com.galdenix.residential.ui.personprofile.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.plumewifi.plume.R

/**
 * Base accessors read and write this class's own field, while each subclass shown overrides them
 * to use its own same-named field instead.
 */
sealed class ContentAccessUiModel(
    private var isSelected: Boolean
) : Parcelable {
    open fun isSelected() = isSelected
    open fun setSelected(value: Boolean) {
        isSelected = value
    }

    /**
     * These are the defaults used by any subclass that does not override them; NoLimits keeps the
     * base subtitle.
     */
    open fun getTitle(resources: Resources): String = ""
    open fun getSubtitle(resources: Resources): String = ""

    class AdultSensitive(
        private var isSelected: Boolean = false
    ) : ContentAccessUiModel(isSelected) {
        override fun isSelected() = isSelected

        override fun setSelected(value: Boolean) {
            isSelected = value
        }

        override fun getTitle(resources: Resources): String {
            return resources.getString(R.string.device_profile_contentaccess_adult_sensitive)
        }

        override fun getSubtitle(resources: Resources): String {
            return resources.getString(R.string.person_profile_content_access_no_adult_content_subtitle)
        }

        override fun describeContents(): Int = 0

        /**
         * The flag is written as 1 or 0, and the creator below treats any nonzero int as true, so
         * both sides must keep the same order and type.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if(isSelected) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdultSensitive) return false

            if (isSelected != other.isSelected) return false

            return true
        }

        /**
         * The hash is just the flag, so every subclass with the same flag hashes alike; equals
         * still separates them by the is check.
         */
        override fun hashCode(): Int {
            return if (isSelected) 1 else 0
        }

        override fun toString(): String {
            return "AdultSensitive(isSelected=$isSelected)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdultSensitive> = AdultSensitiveCreator()
        }

        class AdultSensitiveCreator : Parcelable.Creator<AdultSensitive> {
            /**
             * Reads exactly the one int written by writeToParcel; for example, a parcel holding 1
             * yields AdultSensitive(isSelected=true).
             */
            override fun createFromParcel(parcel: Parcel) = AdultSensitive(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<AdultSensitive>(size)
        }
    }

    /**
     * Same layout as AdultSensitive: its own flag, a one-int parcel form, and equality on type
     * plus flag; only the title and subtitle strings differ.
     */
    class KidAppropriate(
        private var isSelected: Boolean = false
    ) : ContentAccessUiModel(isSelected) {
        override fun isSelected() = isSelected

        override fun setSelected(value: Boolean) {
            isSelected = value
        }

        override fun getTitle(resources: Resources): String {
            return resources.getString(R.string.device_profile_contentaccess_kid_appropriate)
        }

        override fun getSubtitle(resources: Resources): String {
            return resources.getString(R.string.person_profile_content_access_kids_appropriate_subtitle)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if(isSelected) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KidAppropriate) return false

            if (isSelected != other.isSelected) return false

            return true
        }

        override fun hashCode(): Int {
            return if (isSelected) 1 else 0
        }

        override fun toString(): String {
            return "KidAppropriate(isSelected=$isSelected)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KidAppropriate> = KidAppropriateCreator()
        }

        class KidAppropriateCreator : Parcelable.Creator<KidAppropriate> {
            /**
             * Any nonzero int maps to selected, and 0 maps to unselected.
             */
            override fun createFromParcel(parcel: Parcel) = KidAppropriate(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<KidAppropriate>(size)
        }

    }

    /**
     * Mirrors the other levels, so writeToParcel and the creator have to be kept in step if fields
     * are added here.
     */
    class TeenagerFriendly(
        private var isSelected: Boolean = false
    ) : ContentAccessUiModel(isSelected) {
        override fun isSelected() = isSelected

        override fun setSelected(value: Boolean) {
            isSelected = value
        }

        override fun getTitle(resources: Resources): String {
            return resources.getString(R.string.device_profile_contentaccess_teenager_friendly)
        }

        override fun getSubtitle(resources: Resources): String {
            return resources.getString(R.string.person_profile_content_access_teenager_friendly_subtitle)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if(isSelected) 1 else 0)
        }

        /**
         * Two TeenagerFriendly values are equal when their flags match, so a parcel round trip of
         * TeenagerFriendly(true) compares equal to the original.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TeenagerFriendly) return false

            if (isSelected != other.isSelected) return false

            return true
        }

        override fun hashCode(): Int {
            return if (isSelected) 1 else 0
        }

        override fun toString(): String {
            return "TeenagerFriendly(isSelected=$isSelected)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TeenagerFriendly> = TeenagerFriendlyCreator()
        }

        class TeenagerFriendlyCreator : Parcelable.Creator<TeenagerFriendly> {
            override fun createFromParcel(parcel: Parcel) = TeenagerFriendly(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<TeenagerFriendly>(size)
        }
    }

    /**
     * This is also the default value held by ContentAccessActionSheetModel; it overrides only the
     * title, so its subtitle comes from the base default.
     */
    class NoLimits(
        private var isSelected: Boolean = false
    ) : ContentAccessUiModel(isSelected) {
        override fun isSelected() = isSelected

        override fun setSelected(value: Boolean) {
            isSelected = value
        }

        override fun getTitle(resources: Resources): String {
            return resources.getString(R.string.device_profile_contentaccess_no_limits)
        }

        override fun describeContents(): Int = 0

        /**
         * Writes one int, matching NoLimitsCreator, which reads one int back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if(isSelected) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoLimits) return false

            if (isSelected != other.isSelected) return false

            return true
        }

        override fun hashCode(): Int {
            return if (isSelected) 1 else 0
        }

        override fun toString(): String {
            return "NoLimits(isSelected=$isSelected)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoLimits> = NoLimitsCreator()
        }

        class NoLimitsCreator : Parcelable.Creator<NoLimits> {
            override fun createFromParcel(parcel: Parcel) = NoLimits(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<NoLimits>(size)
        }
    }
}
