/*
 * Builds the pages of the renew-membership info screen, one RenewMembershipInfoFragment for each
 * benefit whose learn-more URL in a SubscriptionLearnMoreUrlsUiModel is not empty.
 * provideRenewMembershipInfoFragments calls page once per benefit, and page returns null for an
 * empty URL, which filterNotNull then drops. The held Context resolves every string resource up
 * front, so each fragment receives ready text in its arguments rather than resource ids; only the
 * image stays a resource id.
 */
package com.galdenix.residential.ui.membership.renewmembershipinfo

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.plumewifi.plume.R
import membership.SubscriptionLearnMoreUrlsUiModel

class ContextHolder(val context: Context) {

    /**
     * The renew screen's pages, one per membership benefit that has a learn-more link (renewal and
     * payments, motion, online protection, controls), in that order; benefits without a link are left out.
     */
    fun provideRenewMembershipInfoFragments(learnMoreUrls: SubscriptionLearnMoreUrlsUiModel): List<Fragment> =
        listOf(
            page(learnMoreUrls.renewalAndPaymentsUrl, R.string.initial_membership_subscription_basic_mode_info_title,
                R.string.initial_membership_subscription_basic_mode_info_header,
                R.string.initial_membership_subscription_basic_mode_info_description, R.drawable.ic_membership_info_adapt),
            page(learnMoreUrls.motionDetectionUrl, R.string.initial_membership_subscription_sense_info_title,
                R.string.initial_membership_subscription_sense_info_header,
                R.string.initial_membership_subscription_sense_info_description, R.drawable.ic_membership_info_sense),
            page(learnMoreUrls.buildInOnlineSecurityUrl, R.string.initial_membership_subscription_guard_info_title,
                R.string.initial_membership_subscription_guard_info_header,
                R.string.initial_membership_subscription_guard_info_description, R.drawable.ic_membership_info_guard),
            page(learnMoreUrls.personalizedControlsUrl, R.string.initial_membership_subscription_control_info_title,
                R.string.initial_membership_subscription_control_info_header,
                R.string.initial_membership_subscription_control_info_description, R.drawable.ic_membership_info_control),
        ).filterNotNull()

    /**
     * An empty URL gives null, so no page is built for it. For example, if only motionDetectionUrl
     * is empty, the list holds three pages: renewal, online protection and controls. Otherwise the
     * title, subtitle and description resources are resolved here.
     */
    private fun page(
        learnMoreUrl: String,
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @StringRes description: Int,
        @DrawableRes image: Int,
    ): Fragment? = learnMoreUrl.takeIf { it.isNotEmpty() }?.let { url ->
        val subtitleText = context.getString(subtitle)
        // The button label resource is formatted with the subtitle text as its argument. That is
        // why the subtitle is resolved once and reused for both the subtitle view and the link
        // label.
        RenewMembershipInfoFragment.newInstance(
            title = context.getString(title),
            subtitle = subtitleText,
            description = context.getString(description),
            linkText = context.getString(R.string.initial_membership_subscription_detail_button_label, subtitleText),
            learnMoreUrl = url,
            image = image,
        )
    }
}
