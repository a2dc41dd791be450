/*
 * Runs the SIM insertion step: a ViewPager2 of three step cards, a ready action that asks the view
 * model to check for an inserted SIM, and a cancel button. The view model sends back view states
 * and dialog commands. View states are mapped to UI state that shows or hides the ready action and
 * the progress group. Dialog commands open a cancel confirmation, open a failure dialog or perform
 * a contact-us action. The failure dialog reports back through extraChildResultListeners under its
 * request code, so the user's choice returns to the view model.
 */
package com.galdenix.node.onboarding.ui.nortator

import nortator.NortaTorAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.node.onboarding.presentation.nortator.NortaTorViewModel
import com.plumewifi.plume.R
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import decoration.CardItemDecoration
import app.ui.dialog.createDialogOnFragment
import insertsimcontract.NortaTorCommand
import app.velmeto.VelmeTo
import onboarding.nortator.navigation.NortaTorFragmentArgs
import onboarding.nortator.navigation.NortaTorPageTransformer
import javax.inject.Inject
import kotlin.reflect.KFunction
import app.onboarding.destination2.OnboardingDestinationMapper
import insertsimmapper.NortaTorCardStatePresentationToUiMapper
import onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper
import onboarding.mapper.OnboardingContextUiToPresentationMapper
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class NortaTorFragment : Hilt_NortaTorFragment<insertsimpresentation.NortaTorViewState, ErrorState>() {

    val enableBackNavigation: Boolean = true

    /**
     * Hilt injects these lateinit fields when the fragment attaches, and reading any of them
     * earlier throws.
     */
    @Inject
    override lateinit var destinationMapper: OnboardingDestinationMapper

    @Inject
    lateinit var contactUsCommandMethodPresentationToUiMapper: ContactUsCommandMethodPresentationToUiMapper

    @Inject
    lateinit var nortaTorStepsAdapter: NortaTorAdapter

    @Inject
    lateinit var onboardingContextUiToPresentationMapper: OnboardingContextUiToPresentationMapper

    @Inject
    lateinit var nortaTorCardStatePresentationToUiMapper: NortaTorCardStatePresentationToUiMapper

    override val layoutId: Int
        get() = R.layout.fragment_insert_sim

    override val viewModel: NortaTorViewModel by viewModels()

    /**
     * Lazy because resources need an attached fragment. It is first read in onViewCreated and is
     * rounded to whole pixels for the card decoration.
     */
    private val itemHorizontalMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.insert_sim_step_card_item_horizontal_margin)
    }
    /**
     * Also resolved lazily, but kept as an unrounded float and public, unlike
     * itemHorizontalMargin.
     */
    val cardOffsetX by lazy {
        resources.getDimension(R.dimen.insert_sim_step_card_adjacent_offset_size)
    }

    /**
     * Supplies onboardingContext, which is mapped again on each use instead of being cached.
     */
    private val navArgs: NortaTorFragmentArgs by navArgs()

    /**
     * Any ErrorState that is not one of these three commands matches no branch and is ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            NortaTorCommand.ConfirmCancel -> {
                // Only the positive button is given an action here, and it leaves onboarding with
                // the current context.
                createDialogOnFragment(
                    titleRes = R.string.cellular_backup_are_your_sure_dialog_title,
                    messageRes = R.string.cellular_backup_are_your_sure_dialog_message,
                    positiveButtonRes = R.string.cellular_backup_are_your_sure_dialog_positive_button,
                    onPositiveButtonClick = {
                        viewModel.exitOnboarding(
                            onboardingContextUiToPresentationMapper.map(navArgs.onboardingContext)
                        )
                    },
                    negativeButtonRes = R.string.cellular_backup_are_your_sure_dialog_negative_button
                )
            }

            is NortaTorCommand.FailedToFindSimCard -> {
                val contactSupportEnabled = dialogCommand.contactSupportEnabled
                // The user cannot cancel this dialog, so it ends through one of its buttons. The
                // request code matches the key in extraChildResultListeners, which ties the choice
                // back to onFailedToFindSIMCardDialogResult.
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = FAILED_TO_FIND_SIM_CARD_REQUEST_CODE,
                    titleText = resources.getString(R.string.insert_sim_dialog_dialog_title),
                    descriptionText = getString(R.string.insert_sim_dialog_dialog_description),
                    primaryActionText = getString(R.string.lte_switch_dialog_try_again),
                    secondaryActionText = if (contactSupportEnabled) getString(R.string.lte_switch_dialog_contact_support) else "",
                    tertiaryActionText = getString(R.string.lte_switch_dialog_close),
                    dialogPrimaryActionResultValue = FAILED_TO_FIND_SIM_CARD_PRIMARY_ACTION_RESULT,
                    dialogSecondaryActionResultValue = FAILED_TO_FIND_SIM_CARD_SECONDARY_ACTION_RESULT,
                    dialogTertiaryActionResultValue = FAILED_TO_FIND_SIM_CARD_TERTIARY_ACTION_RESULT,
                    isUserCancelable = false
                )
                    .show(childFragmentManager, FAILED_TO_FIND_SIM_CARD_DIALOG_TAG)
            }

            is NortaTorCommand.ContactUs -> {
                // The presentation method is turned into a UI action and performed with the
                // fragment's context, which requires the fragment to be attached.
                contactUsCommandMethodPresentationToUiMapper.map(dialogCommand.contactUsMethod)
                    .perform(requireContext())
            }
        }
    }

    override fun onViewStateChanged(viewState: insertsimpresentation.NortaTorViewState) {
        // Both visibilities are recomputed for every state, so a later state always overrides an
        // earlier one.
        val state = nortaTorCardStatePresentationToUiMapper.map(viewState.nortaTorState)
        requireView()
            .findViewById<View>(R.id.insert_sim_ready_action)
            .setVisibleIf(state.readyActionVisible)
        requireView()
            .findViewById<View>(R.id.insert_sim_progress_group)
            .setVisibleIf(state.progressVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView()
            .findViewById<ViewPager2>(R.id.insert_sim_view_pager).let {
                it.adapter = nortaTorStepsAdapter
                // Keeps one page on each side laid out, so neighbouring cards are built before
                // they scroll into view.
                it.offscreenPageLimit = 1
                it.setPageTransformer(NortaTorPageTransformer(this))
                it.addItemDecoration(CardItemDecoration(itemHorizontalMargin))
            }
        // The page order is fixed: index 0 is unscrew, 1 is the tip and 2 is screw, which the dots
        // indicator shows as three dots.
        nortaTorStepsAdapter.setItems(listOf(VelmeTo.UnscrewVelmeTo.INSTANCE, VelmeTo.NortaTorTip.INSTANCE, VelmeTo.ScrewVelmeTo.INSTANCE))
        // Attached after the adapter is set, because the indicator takes its page count from the
        // pager's adapter.
        requireView()
            .findViewById<BaseDotsIndicator>(R.id.insert_sim_dots_indicator)
            .setViewPager2(requireView().findViewById(R.id.insert_sim_view_pager))
        requireView().findViewById<View>(R.id.insert_sim_cancel_button)
            .setOnClickListener { cancel() }
        requireView().findViewById<View>(R.id.insert_sim_ready_action)
            .setOnClickListener { checkSimCardState() }
    }

    /**
     * Shared by the ready action and the failure dialog's primary action, so both start the same
     * check.
     */
    private fun checkSimCardState() {
        viewModel.observeInsertedSimCardState(onboardingContextUiToPresentationMapper.map(navArgs.onboardingContext))
    }

    private fun cancel() {
        viewModel.cancel()
    }

    /**
     * Built at construction from a method reference. Its key is the same request code the failure
     * dialog is created with.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> =
        mapOf(
            FAILED_TO_FIND_SIM_CARD_REQUEST_CODE to this::onFailedToFindSIMCardDialogResult
        )

    private fun onFailedToFindSIMCardDialogResult(bundle: Bundle) {
        // Branches are tried in order and the first match wins. A bundle whose primary value
        // equals the primary result retries the check, and one whose secondary value equals the
        // secondary result fetches the support number. Any other bundle matches neither branch and
        // does nothing.
        when {
            bundle.getString(DIALOG_PRIMARY_ACTION_RESULT_VALUE) == FAILED_TO_FIND_SIM_CARD_PRIMARY_ACTION_RESULT -> viewModel.observeInsertedSimCardState(
                onboardingContextUiToPresentationMapper.map(navArgs.onboardingContext)
            )

            bundle.getString(DIALOG_SECONDARY_ACTION_RESULT_VALUE) == FAILED_TO_FIND_SIM_CARD_SECONDARY_ACTION_RESULT -> viewModel.fetchSupportNumber()
        }
    }

    companion object {
        /**
         * Each key's value equals its own name, so result values and tags are matched by plain
         * string comparison.
         */
        private const val FAILED_TO_FIND_SIM_CARD_REQUEST_CODE = "FAILED_TO_FIND_SIM_CARD_REQUEST_CODE"
        private const val FAILED_TO_FIND_SIM_CARD_DIALOG_TAG = "FAILED_TO_FIND_SIM_CARD_DIALOG_TAG"
        private const val FAILED_TO_FIND_SIM_CARD_PRIMARY_ACTION_RESULT = "FAILED_TO_FIND_SIM_CARD_PRIMARY_ACTION_RESULT"
        private const val FAILED_TO_FIND_SIM_CARD_SECONDARY_ACTION_RESULT = "FAILED_TO_FIND_SIM_CARD_SECONDARY_ACTION_RESULT"
        private const val FAILED_TO_FIND_SIM_CARD_TERTIARY_ACTION_RESULT = "FAILED_TO_FIND_SIM_CARD_TERTIARY_ACTION_RESULT"
        private const val DIALOG_PRIMARY_ACTION_RESULT_VALUE = "DIALOG_PRIMARY_ACTION_RESULT_VALUE"
        private const val DIALOG_SECONDARY_ACTION_RESULT_VALUE = "DIALOG_SECONDARY_ACTION_RESULT_VALUE"
    }
}
