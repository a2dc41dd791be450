/*
 * Models a location's membership state as a sealed set of variants, each carrying three color
 * resources and producing its description from string resources through the given Context.
 */
package app.location2

import android.content.Context
import androidx.annotation.ColorRes
import com.plumewifi.plume.R

sealed class LocationMembershipStatus(
    @ColorRes val primaryColorRes: Int = R.color.sore,
    @ColorRes val secondaryColorRes: Int = R.color.primaryDesaturated,
    @ColorRes val tertiaryColorRes: Int = R.color.primaryDesaturated,
) {
    /**
     * The base returns an empty string, and every variant shown overrides it.
     */
    open fun getDescription(context: Context): String = ""

    object Expired : LocationMembershipStatus() {
        override fun getDescription(context: Context): String =
            context.getString(R.string.locations_state_membership_expired)
    }

    /**
     * Uses the same text as Expired, but sets all three colors to R.color.sore, whereas Expired
     * keeps primaryDesaturated for the secondary and tertiary colors.
     */
    object ExpiredHighlighted : LocationMembershipStatus(
        primaryColorRes = R.color.sore, secondaryColorRes = R.color.sore,
        tertiaryColorRes = R.color.sore,
    ) {
        override fun getDescription(context: Context): String =
            context.getString(R.string.locations_state_membership_expired)
    }

    object ExpiringSoon : LocationMembershipStatus() {
        override fun getDescription(context: Context): String =
            context.getString(R.string.locations_state_membership_expiring_soon)
    }

    /**
     * This is the only data-class variant, so two Valid values are equal only when their
     * timestamps match; the timestamp is formatted into the member-since string, and the primary
     * color switches to R.color.secondary.
     */
    data class Valid(val timestamp: String) : LocationMembershipStatus(
        primaryColorRes = R.color.secondary,
    ) {
        override fun getDescription(context: Context): String =
            context.getString(R.string.locations_state_member_since_timestamp, timestamp)
    }

    object OnboardingIncomplete : LocationMembershipStatus() {
        override fun getDescription(context: Context): String =
            context.getString(R.string.locations_state_onboarding_incomplete)
    }
}
