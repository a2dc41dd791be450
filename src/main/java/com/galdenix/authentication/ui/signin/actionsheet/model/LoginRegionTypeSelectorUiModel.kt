/*
 * Defines the rows of a sign-in region selector: a header and three region entries, Manitoba,
 * Atlantic and OntarioQuebec, each written as a hand-coded Parcelable. Each region entry keeps a
 * mutable selection flag and gets its label from string resources through getDisplayName. The
 * header is a stateless singleton. Each object writes exactly one int to a Parcel, and its creator
 * reads that one int back.
 */
package com.galdenix.authentication.ui.signin.actionsheet.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.plumewifi.plume.R

sealed class LoginRegionTypeSelectorUiModel : Parcelable {

    /**
     * Each data subclass overrides isSelected in its primary constructor, so the flag takes part
     * in equals, hashCode and copy; changing it on an instance held in a hashed collection changes
     * its hash.
     */
    sealed class LoginRegionTypeUiModel(open var isSelected: Boolean) :
        LoginRegionTypeSelectorUiModel() {

        data class Manitoba @JvmOverloads constructor(override var isSelected: Boolean = false) :
            LoginRegionTypeUiModel(isSelected) {

            override fun getDisplayName(resources: Resources): String {
                return resources.getString(R.string.login_account_type_manitoba)
            }

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The flag is stored as 1 or 0. The creator below treats any nonzero int as true,
                // so a write and a read must stay one int each.
                out.writeInt(if (isSelected) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = ManitobaCreator()
            }

            class ManitobaCreator : Parcelable.Creator<Manitoba> {
                override fun createFromParcel(parcel: Parcel) =
                    Manitoba(parcel.readInt() != 0)

                /**
                 * The returned array holds size nulls, for example three nulls when size is 3.
                 */
                override fun newArray(size: Int): Array<Manitoba?> = arrayOfNulls(size)
            }
        }

        data class Atlantic @JvmOverloads constructor(override var isSelected: Boolean = false) :
            LoginRegionTypeUiModel(isSelected) {

            override fun getDisplayName(resources: Resources): String {
                return resources.getString(R.string.login_account_type_atlantic)
            }

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isSelected) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = AtlanticCreator()
            }

            class AtlanticCreator : Parcelable.Creator<Atlantic> {
                override fun createFromParcel(parcel: Parcel) =
                    Atlantic(parcel.readInt() != 0)

                override fun newArray(size: Int): Array<Atlantic?> = arrayOfNulls(size)
            }
        }

        data class OntarioQuebec @JvmOverloads constructor(override var isSelected: Boolean = false) :
            LoginRegionTypeUiModel(isSelected) {

            override fun getDisplayName(resources: Resources): String {
                return resources.getString(R.string.login_account_type_fibe_internet_qc_on)
            }

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isSelected) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = OntarioQuebecCreator()
            }

            class OntarioQuebecCreator : Parcelable.Creator<OntarioQuebec> {
                override fun createFromParcel(parcel: Parcel) =
                    OntarioQuebec(parcel.readInt() != 0)

                override fun newArray(size: Int): Array<OntarioQuebec?> = arrayOfNulls(size)
            }
        }

        /**
         * Each region subtype supplies its own label from its own string resource.
         */
        abstract fun getDisplayName(resources: Resources): String
    }

    object LoginRegionTypeSelectorHeader : LoginRegionTypeSelectorUiModel() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The header has no state, so this constant only keeps the format at one int per
            // object.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = HeaderCreator()

        class HeaderCreator : Parcelable.Creator<LoginRegionTypeSelectorHeader> {
            // Consumes the marker written by writeToParcel and returns the singleton.
            override fun createFromParcel(parcel: Parcel): LoginRegionTypeSelectorHeader =
                LoginRegionTypeSelectorHeader.also {
                    // The value is thrown away; reading it only moves the parcel position past the
                    // marker.
                    parcel.readInt()
                }

            override fun newArray(size: Int):
                    Array<LoginRegionTypeSelectorHeader?> = arrayOfNulls(size)
        }
    }
}
