/*
 * Defines the parcelable item models for an account-type selector: a single header object plus
 * selectable account-type entries. Each entry carries a mutable isSelected flag, defaulting to
 * false, that selection code can toggle in place. Each entry also resolves its label from string
 * resources through getDisplayName. Because the hierarchy is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package com.galdenix.authentication.ui.signin.actionsheet.model

import android.content.res.Resources
import android.os.Parcelable
import com.plumewifi.plume.R
import kotlinx.parcelize.Parcelize

sealed class LoginAccountTypeSelectorUiModel : Parcelable {

    @Parcelize
    object LoginAccountTypeSelectorHeader : LoginAccountTypeSelectorUiModel()

    /**
     * Each data class overrides isSelected with its own constructor property. That property is the
     * one read, written, parcelized and compared by equals.
     */
    sealed class LoginAccountTypeUiModel(
        open var isSelected: Boolean
    ) : LoginAccountTypeSelectorUiModel() {

        /**
         * The label is looked up at call time from the given Resources rather than stored in the
         * model.
         */
        abstract fun getDisplayName(resources: Resources): String

        /**
         * Equality compares only isSelected within one subtype, so Business(true) does not equal
         * Business(false).
         */
        @Parcelize
        data class Business(
            override var isSelected: Boolean = false
        ) : LoginAccountTypeUiModel(isSelected) {
            override fun getDisplayName(resources: Resources): String {
                return resources.getString(R.string.login_account_type_business_client)
            }
        }

        @Parcelize
        data class CentralResidential(
            override var isSelected: Boolean = false
        ) : LoginAccountTypeUiModel(isSelected) {
            override fun getDisplayName(resources: Resources): String {
                return resources.getString(R.string.login_account_type_wireless_home_internet)
            }
        }

        @Parcelize
        data class Manitoba(
            override var isSelected: Boolean = false
        ) : LoginAccountTypeUiModel(isSelected) {
            override fun getDisplayName(resources: Resources): String {
                return resources.getString(R.string.login_account_type_fibe_internet_manitoba)
            }
        }

        @Parcelize
        data class None(
            override var isSelected: Boolean = false
        ) : LoginAccountTypeUiModel(isSelected) {
            override fun getDisplayName(resources: Resources): String {
                return resources.getString(R.string.login_account_type_business_client)
            }
        }

    }

}
