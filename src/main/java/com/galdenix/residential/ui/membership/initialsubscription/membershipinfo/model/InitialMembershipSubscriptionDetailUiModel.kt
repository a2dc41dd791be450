/*
 * Defines a fixed set of membership info pages, each a singleton case that bundles string resource
 * ids for a header, title and description with a drawable id for an icon. The ids go through the
 * sealed superclass constructor, so a screen can render any case through the shared properties
 * without branching on the subclass. Because the type is Parcelable, a case can be passed in a
 * Bundle.
 */
package com.galdenix.residential.ui.membership.initialsubscription.membershipinfo.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R
import kotlinx.parcelize.Parcelize

/**
 * Only the objects below extend this class, and each fixes its four ids in its superclass call, so
 * no instance holds changing state.
 */
sealed class InitialMembershipSubscriptionDetailUiModel(
    @StringRes val headerResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @DrawableRes val iconResId: Int
) : Parcelable {

    @Parcelize
    object Guard : InitialMembershipSubscriptionDetailUiModel(
        R.string.initial_membership_subscription_guard_info_header,
        R.string.initial_membership_subscription_guard_info_title,
        R.string.initial_membership_subscription_guard_info_description,
        R.drawable.ic_membership_info_guard
    )

    @Parcelize
    object Sense : InitialMembershipSubscriptionDetailUiModel(
        R.string.initial_membership_subscription_sense_info_header,
        R.string.initial_membership_subscription_sense_info_title,
        R.string.initial_membership_subscription_sense_info_description,
        R.drawable.ic_membership_info_sense
    )

    @Parcelize
    object Control : InitialMembershipSubscriptionDetailUiModel(
        R.string.initial_membership_subscription_control_info_header,
        R.string.initial_membership_subscription_control_info_title,
        R.string.initial_membership_subscription_control_info_description,
        R.drawable.ic_membership_info_control
    )

    @Parcelize
    object Adapt : InitialMembershipSubscriptionDetailUiModel(
        R.string.initial_membership_subscription_adapt_info_header,
        R.string.initial_membership_subscription_adapt_info_title,
        R.string.initial_membership_subscription_adapt_info_description,
        R.drawable.ic_membership_info_adapt
    )

    /**
     * Reuses the adapt icon, so BasicMode differs from Adapt only in its text.
     */
    @Parcelize
    object BasicMode : InitialMembershipSubscriptionDetailUiModel(
        R.string.initial_membership_subscription_basic_mode_info_header,
        R.string.initial_membership_subscription_basic_mode_info_title,
        R.string.initial_membership_subscription_basic_mode_info_description,
        R.drawable.ic_membership_info_adapt
    )

    /**
     * All four ids are 0, which names no Android resource, so this case has nothing to show
     * through these properties.
     */
    @Parcelize
    object Payment : InitialMembershipSubscriptionDetailUiModel(
        0, 0, 0, 0
    )
}
