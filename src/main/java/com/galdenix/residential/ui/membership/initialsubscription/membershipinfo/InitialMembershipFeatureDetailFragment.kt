/*
 * Shows the detail screen for one initial-membership feature by reading an
 * InitialMembershipSubscriptionDetailUiModel from the fragment arguments in onViewCreated and
 * copying its header, title, description and icon resources into the layout's views. Adapt formats
 * its title with the product name, and Guard formats its description with it. If the argument is
 * absent, the views keep whatever the layout defines.
 */
package com.galdenix.residential.ui.membership.initialsubscription.membershipinfo

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.residential.ui.membership.initialsubscription.membershipinfo.model.InitialMembershipSubscriptionDetailUiModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.common.destination.DestinationMapper
import logging3.ActionSheetViewModel

class InitialMembershipFeatureDetailFragment :
    BaseFragment<ViewState, ErrorState>() {

    override lateinit var destinationMapper: DestinationMapper

    override val layoutId: Int = R.layout.fragment_initial_membership_feature_detail

    /**
     * This is created lazily through viewModels as an ActionSheetViewModel, but it is exposed only
     * as the base view-model type that BaseFragment expects.
     */
    override val viewModel: BaseViewModel<ViewState, ErrorState> by viewModels<ActionSheetViewModel>()

    /**
     * The suppression covers the generic getParcelable overload on Bundle used below, which newer
     * Android versions deprecate.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val initialMembershipSubscriptionDetailUiModel =
            arguments?.getParcelable<InitialMembershipSubscriptionDetailUiModel>("EXTRA_MEMBERSHIP_INFO")

        // A missing argument yields null, so the whole block is skipped and no view is touched.
        initialMembershipSubscriptionDetailUiModel?.let { membershipFeature ->
            requireView().findViewById<TextView>(R.id.initial_membership_feature_detail_header).text =
                getString(membershipFeature.headerResId)

            // Only the Adapt title resource receives the product name as a format argument; every
            // other feature's title is read without arguments.
            requireView().findViewById<TextView>(R.id.initial_membership_feature_detail_title).text =
                if (membershipFeature == InitialMembershipSubscriptionDetailUiModel.Adapt) getString(
                    membershipFeature.titleResId,
                    getString(R.string.application_product_name)
                ) else getString(
                    membershipFeature.titleResId
                )

            // The description follows the same pattern, but here Guard is the only case that takes
            // the product name.
            requireView().findViewById<TextView>(R.id.initial_membership_feature_detail_description).text =
                if (membershipFeature == InitialMembershipSubscriptionDetailUiModel.Guard) getString(
                    membershipFeature.descriptionResId,
                    getString(R.string.application_product_name)
                ) else getString(
                    membershipFeature.descriptionResId
                )

            requireView().findViewById<ImageView>(R.id.initial_membership_feature_detail_image).setImageResource(
                membershipFeature.iconResId
            )
        }
    }
}
