/*
 * Describes which membership banner state applies, as a sealed set. ExpiresSoon, GracePeriod and
 * BasicMode also implement BannerContent to supply header, description and action text plus colour
 * resource ids. ActiveMembership and InactiveMembership carry no content. Callers can match on the
 * sealed type, then render any content-bearing state through BannerContent without knowing which
 * variant it is.
 */
package app.ui.state

import android.content.res.Resources
import androidx.annotation.ColorRes
import com.plumewifi.plume.R

sealed interface MembershipBanner {

    interface BannerContent {
        fun getHeader(resources: Resources): String
        fun getDescription(resources: Resources): String
        @ColorRes
        fun getTextColor(): Int
        @ColorRes
        fun getBackgroundColor(): Int
        fun getActionLabel(resources: Resources): String
    }

    data class ExpiresSoon(val daysLeft: Int) : MembershipBanner, BannerContent {
        /**
         * The header template is chosen once at construction. A daysLeft of 1, 0 or any negative
         * number selects the expires-today text, while a daysLeft of 5 selects the x-days text.
         * Either way, getHeader passes daysLeft to the template as a format argument.
         */
        private val headerRes = when (daysLeft <= 1) {
            true -> R.string.renew_membership_membership_expires_today
            false -> R.string.renew_membership_membership_expires_x_days
        }

        @ColorRes
        override fun getBackgroundColor(): Int
            = R.color.hot_900

        override fun getActionLabel(resources: Resources): String
            = resources.getString(R.string.renew_membership_renew_now)

        override fun getHeader(resources: Resources): String
            = resources.getString(headerRes, daysLeft)

        override fun getTextColor(): Int = R.color.good_500

        override fun getDescription(resources: Resources): String {
            // The product name is resolved first and inserted as the argument of the description
            // template.
            return resources.getString(
                R.string.renew_membership_renew_to_keep_enjoying,
                resources.getString(R.string.application_product_name)
            )
        }

    }

    data class GracePeriod(val daysLeft: Int) : MembershipBanner, BannerContent {
        @ColorRes
        override fun getBackgroundColor(): Int
            = R.color.hot_900

        override fun getActionLabel(resources: Resources): String
            = resources.getString(R.string.membership_renewal_grace_period_action)

        override fun getHeader(resources: Resources): String
            = resources.getString(R.string.membership_renewal_grace_period_title)

        /**
         * Unlike ExpiresSoon, this state puts the day count into the description rather than the
         * header.
         */
        override fun getDescription(resources: Resources): String
            = resources.getString(R.string.membership_renewal_grace_period_description, daysLeft)

        override fun getTextColor(): Int = R.color.good_500
    }

    object BasicMode : MembershipBanner, BannerContent {
        @ColorRes
        override fun getBackgroundColor(): Int
            = R.color.hot_500

        override fun getActionLabel(resources: Resources): String
            = resources.getString(R.string.renew_membership_renew_now)

        override fun getHeader(resources: Resources): String {
            // The template is formatted with the product name, and then the whole result is
            // uppercased with Kotlin's locale-independent rules.
            return resources.getString(
                R.string.renew_membership_basic_mode,
                resources.getString(R.string.application_product_name)
            ).uppercase()
        }
        override fun getDescription(resources: Resources): String {
            return resources.getString(R.string.renew_membership_renew_to_regain_access)
        }

        override fun getTextColor(): Int = R.color.white
    }

    /**
     * These two states implement only MembershipBanner, so they provide no BannerContent to
     * render.
     */
    object ActiveMembership : MembershipBanner

    object InactiveMembership : MembershipBanner
}
