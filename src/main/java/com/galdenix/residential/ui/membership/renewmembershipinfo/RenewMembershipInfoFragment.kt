/*
 * Shows one page of the renew-membership info screen. newInstance packs the page's texts, image
 * and learn-more URL into the fragment arguments. onViewCreated reads them back into the layout's
 * views and makes the "more" text open the URL through an ACTION_VIEW intent. Because the content
 * travels in arguments, which a Fragment keeps, a recreated page shows the same content. The view
 * model is taken from the activity, so every page and its host share one RenewMembershipViewModel.
 */
package com.galdenix.residential.ui.membership.renewmembershipinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.presentation.membership.RenewMembershipViewModel
import com.galdenix.residential.presentation.membership.RenewMembershipViewState
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.view2.gone
import javax.inject.Inject
import app.navigation.NavDestinationMapper
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class RenewMembershipInfoFragment : Hilt_RenewMembershipInfoFragment<RenewMembershipViewState, ErrorState>() {

    /**
     * Scoped to the hosting activity rather than to this fragment, so all pages of the list work
     * on the same view model instance.
     */
    override val viewModel by activityViewModels<RenewMembershipViewModel>()

    @Inject
    override lateinit var destinationMapper: NavDestinationMapper

    override val layoutId: Int get() = R.layout.fragment_renew_membership_info

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments are null, as for a fragment not made through newInstance, none of the
        // views is filled and the link gets no click listener.
        arguments?.let {
            requireView().findViewById<TextView>(R.id.renew_membership_info_title).text = it.getString(EXTRA_TITLE)
            requireView().findViewById<TextView>(R.id.renew_membership_info_subtitle).text = it.getString(EXTRA_SUBTITLE)
            requireView().findViewById<TextView>(R.id.renew_membership_info_more).text = it.getString(EXTRA_LINK_TEXT)
            requireView().findViewById<ImageView>(R.id.renew_membership_info_image).setImageResource(it.getInt(EXTRA_IMAGE))
            requireView().findViewById<TextView>(R.id.renew_membership_info_description).apply {
                text = it.getString(EXTRA_DESCRIPTION)
                // An empty description hides its view instead of leaving a blank gap in the
                // layout.
                if (text.isNullOrEmpty()) gone()
            }
            // The click listener is set only when a URL is present. Pages built by ContextHolder
            // always carry a non-empty one, because empty URLs are filtered out there.
            it.getString(EXTRA_LEARN_MORE_URL)?.let { url ->
                requireView().findViewById<TextView>(R.id.renew_membership_info_more).setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
    }

    companion object Factory {

        /**
         * The keys are shared by newInstance and onViewCreated, so renaming one side alone breaks
         * reading the values back.
         */
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_SUBTITLE = "EXTRA_SUBTITLE"
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_LINK_TEXT = "EXTRA_LINK_TEXT"
        private const val EXTRA_LEARN_MORE_URL = "EXTRA_LEARN_MORE_URL"
        private const val EXTRA_IMAGE = "EXTRA_IMAGE"

        /**
         * The image is a drawable resource id; every other value is already resolved text.
         */
        fun newInstance(title: String, subtitle: String, description: String, linkText: String, learnMoreUrl: String, image: Int): RenewMembershipInfoFragment =
            RenewMembershipInfoFragment().apply {
                arguments = bundleOf(
                    EXTRA_TITLE to title,
                    EXTRA_SUBTITLE to subtitle,
                    EXTRA_DESCRIPTION to description,
                    EXTRA_LINK_TEXT to linkText,
                    EXTRA_IMAGE to image,
                    EXTRA_LEARN_MORE_URL to learnMoreUrl
                )
            }
    }
}
