/*
 * Drives the "more settings" screen: it draws each MoreSettingsViewState onto the layout's widgets
 * and turns user actions into view-model calls, dialogs and intents. onViewCreated registers the
 * fragment as card listener on the section widgets, so their clicks come back through handleEvent
 * and onProcessed. Most support items there become commands passed to viewModel.notify, and those
 * command types are the same ones onDialogCommand turns into phone, email or URL intents. Sign-out
 * runs as confirm dialog, then the signOutConfirmed flag, then the view model's logout action,
 * then a loading dialog driven by isSigningOut. Every widget lookup goes through requireView, so
 * these methods only work while the fragment's view exists.
 */
package com.galdenix.residential.ui.settings.view

import app.analytics.events.SignOutConfirmYesEvent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.activity.GlobalAuthenticator
import cardevent.CardEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.dialog.LoadingDialog
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel
import com.galdenix.residential.presentation.settings.MoreSettingsViewModel
import com.galdenix.residential.presentation.settings.MoreSettingsViewState
import com.galdenix.residential.presentation.settings.SettingsCommand
import com.galdenix.residential.ui.feedback.widget.UserFeedbackCard
import com.galdenix.residential.ui.location.widgets.UserLocationCard
import com.galdenix.residential.ui.settings.widgets.FeatureSettingsCardView
import com.galdenix.residential.ui.settings.widgets.LogoutView
import com.galdenix.residential.ui.settings.widgets.MoreSettingsToolbar
import com.galdenix.residential.ui.settings.widgets.SettingsExtraSupportSectionView
import com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView
import com.galdenix.residential.ui.settings.widgets.SettingsSupportSectionView
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import dialog.command.DialogCommand
import dagger.hilt.android.AndroidEntryPoint
import app.ui.mapping.DataContextUiToPresentationMapper
import app.common.navigation.NavigationDestination
import dialog.command.DialogCommand as SupportDialogCommand
import event.BaseEvent
import event.EventReceiver
import featuresettings.FeatureSettingsAction
import featuresettings.SignOutDialogCommand
import app.taldelor.TaldeLorState
import app.ui.ext.IntentHelper
import javax.inject.Inject
import app.main.NavigationActions
import app.main.Retryable
import membership.MembershipStartDatePresentationToUiMapper
import navigation.navController
import navigation.resetBackStack
import recommendationdialog.NetworkRecommendationDialogType
import app.nodesettings.AllowOption
import app.nodesettings.BlockOption
import app.nodesettings.CancelOption
import app.nodesettings.ConfirmOption
import app.nodesettings.DisableOption
import app.nodesettings.DismissOption
import app.nodesettings.PauseOption
import app.nodesettings.ResumeOption
import app.nodesettings.RetryOption
import app.nodesettings.SettingsItem
import dorravo.DefaultRatedCardEvent
import network.recommendation.navigation.NetworkRecommendationDialogFactory
import network.recommendation.navigation.NetworkRecommendationStateMapper
import onboarding.navigation.OnboardingDestinationMapper
import app.settings.BuyNodeEvent
import app.settings.ExtraSupportManageYourDataEvent
import app.settings.ExtraSupportPrivacyChoicesEvent
import app.settings.ExtraSupportPrivacyEvent
import app.settings.ExtraSupportTermsAndConditionsEvent
import app.settings.ExtraSupportTrademarkEvent
import app.settings.NodeDetailsEvent
import app.settings.SettingsDismissEvent
import app.settings.SettingsRefreshEvent
import app.settings.SettingsResetEvent
import app.settings.UpgradeSpeedEvent
import app.support.SetupPersonEvent
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class MoreSettingsFragment : Hilt_MoreSettingsFragment<ViewState, ErrorState>(), Retryable, EventReceiver {

    /**
     * Every id looked up below must exist in this layout; a missing id only fails when that lookup
     * is first used.
     */
    override val layoutId = R.layout.fragment_more_settings

    /**
     * Turns a network recommendation from a command into the dialog type that
     * networkRecommendationDialogMapper can build.
     */
    @Inject
    lateinit var networkRecommendationUiMapper: NetworkRecommendationStateMapper

    /**
     * Scoped to this fragment, so its state is dropped with the fragment.
     */
    override val viewModel: MoreSettingsViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so onRenewNow acts on state shared with other fragments of
     * that activity.
     */
    private val membershipRenewalViewModel: MembershipRenewalViewModel by activityViewModels()

    @Inject
    lateinit var membershipStartDatePresentationToUiMapper: MembershipStartDatePresentationToUiMapper

    @Inject
    lateinit var networkRecommendationDialogMapper: NetworkRecommendationDialogFactory

    /**
     * Set to true only by the positive button of the sign-out dialog and never reset here, so it
     * holds for the life of this fragment instance; onResumeInternal reads it to skip onEnter.
     */
    private var signOutConfirmed = false

    @Inject
    lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper

    /**
     * Built once on first use and then reused, which lets onViewStateChanged check isAdded on the
     * same instance. First access calls getString, so it must happen after the fragment is
     * attached.
     */
    private val signOutLoadingDialog by lazy {
        LoadingDialog.newInstance(
            getString(R.string.more_settings_sign_out_message)
        )
    }

    /**
     * Fixed value that handleEvent maps into a presentation model when a DismissOption arrives.
     */
    private val navigationLocation = DataContextNavigationArgument.Location

    @Inject
    lateinit var authenticationSignOut: GlobalAuthenticator

    @Inject
    override lateinit var destinationMapper: OnboardingDestinationMapper

    /**
     * The getter builds a new map on every read. When a result arrives under the membership
     * purchase request code, the Bundle is ignored and the feature settings card's own view model
     * is told to load again.
     */
    override val parentResultListeners get() = mapOf(MEMBERSHIP_PURCHASE_INFO_SHEET_REQUEST_CODE to
    { _: Bundle ->
        requireView().findViewById<FeatureSettingsCardView>(R.id.app_settings_card_view).viewModel.onViewReady()
    })

    /**
     * Looked up again on each read instead of being cached, so it always points at the current
     * view, but throws if the view is gone.
     */
    private val logoutView: LogoutView get() = requireView().findViewById(R.id.logout_card)

    /**
     * Each command type gets one reaction. Support commands hand the phone number, email or URL
     * they carry to IntentHelper. Any type not listed falls through to Unit and is dropped without
     * a trace.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is SupportDialogCommand.CallSupportDialogCommand -> IntentHelper.callPhone(
                requireContext(),
                dialogCommand.phoneNumber
            )

            is SupportDialogCommand.EmailSupportDialogCommand -> IntentHelper.sendEmail(
                requireContext(),
                dialogCommand.email
            )

            is SupportDialogCommand.ChatSupportDialogCommand -> IntentHelper.openUrl(
                requireContext(),
                dialogCommand.chatSupportUrl
            )

            is SettingsCommand.NetworkRecommendationDialogCommand -> {
                // The cast throws ClassCastException if the mapper returns anything other than a
                // NetworkRecommendationDialogType.
                val networkRecommendationDialogState = networkRecommendationUiMapper.map(
                    input = dialogCommand.networkRecommendation
                ) as NetworkRecommendationDialogType
                val dialog = networkRecommendationDialogMapper.createDialog(networkRecommendationDialogState)
                // A null result from the factory means there is no dialog to show. Then a
                // DismissedDialog state hides the activity's loading indicator and every other
                // state shows it. If the activity does not implement NavigationActions, nothing
                // happens.
                if (dialog != null) {
                    dialog.show(childFragmentManager, NETWORK_RECOMMENDATION_DIALOG_TAG)
                } else {
                    if (networkRecommendationDialogState is NetworkRecommendationDialogType.DismissedDialog) {
                        (requireActivity() as? NavigationActions)?.hideLoading()
                    } else {
                        (requireActivity() as? NavigationActions)?.showLoading()
                    }
                }
            }
            is SignOutDialogCommand -> {
                // A new confirmation dialog is created for every SignOutDialogCommand. Its request
                // code and positive result must match the constants checked in onButtonClick.
                MaterialStaticDialog.newInstance(
                    requestCode = ON_SIGN_OUT_ACTION_REQUEST_CODE,
                    titleText = getString(R.string.more_settings_sign_out_dialog_title),
                    descriptionText = getString(R.string.more_settings_sign_out_dialog_message),
                    cancelActionText = getString(R.string.cancel),
                    positiveActionText = getString(R.string.yes_action),
                    dialogPositiveResult = ON_SIGN_OUT_ACTION_POSITIVE_RESULT
                ).apply {
                    // Only the positive result acts; cancel or any other result is ignored.
                    onButtonClick = {
                        when (it) {
                            ON_SIGN_OUT_ACTION_POSITIVE_RESULT -> {
                                // The flag is set before the view model starts signing out, so a
                                // resume during sign-out already skips onEnter.
                                signOutConfirmed = true
                                globalAnalyticsReporter().report(
                                    event = SignOutConfirmYesEvent.instance
                                )
                                viewModel.onLogoutConfirmationAction()
                            }
                        }
                    }
                    // The qualifier is needed because inside apply the plain receiver is the
                    // dialog, not the fragment.
                    show(this@MoreSettingsFragment.childFragmentManager, ON_SIGN_OUT_ACTION_DIALOG_TAG)
                }
            }
            is SupportDialogCommand.BuyPodDialogCommand -> IntentHelper.openUrl(
                requireContext(),
                dialogCommand.buyPodUrl
            )

            is SupportDialogCommand.AccountDialogCommand -> IntentHelper.openUrl(
                requireContext(),
                dialogCommand.accountUrl
            )

            is SupportDialogCommand.WifiCheckupDialogCommand -> IntentHelper.openUrl(
                requireContext(),
                dialogCommand.wifiCheckupUrl
            )

            is SupportDialogCommand.RebootModemDialogCommand -> IntentHelper.openUrl(
                requireContext(),
                dialogCommand.rebootModemUrl
            )

            is SupportDialogCommand.MonthlyUsageDialogCommand -> IntentHelper.openUrl(
                requireContext(),
                dialogCommand.monthlyUsageUrl
            )

            is SupportDialogCommand.UpgradeSpeedDialogCommand -> IntentHelper.openUrl(
                requireContext(),
                dialogCommand.upgradeSpeedUrl
            )

            // Matched by equality rather than by type. The sign-out result goes back to the view
            // model through the two method references: one for success, one for failure.
            SetupPersonEvent -> {
                authenticationSignOut.signOut(viewModel::onGlobalAuthSuccess,
                    viewModel::onGlobalAuthFailure)
            }

            else -> Unit
        }
    }

    /**
     * The cast throws if any other ViewState arrives. Every widget is rebound on each state, and
     * the location card's click listener is replaced each time, not added again.
     */
    override fun onViewStateChanged(viewState: ViewState) {
        viewState as MoreSettingsViewState
        // This value can be overwritten further down. When showMembership is false, the block at
        // the with(viewState) step clears the subtitle to an empty string.
        updateMembershipSubtitle(viewState.membershipStartDateMilliseconds)

        requireView().findViewById<UserLocationCard>(R.id.settings_user_location_card).apply {
            setTitle(value = viewState.locationName)
            setOnClickListener {
                // The qualifier picks the fragment's view model, not a member of the card that
                // apply makes the receiver.
                this@MoreSettingsFragment.viewModel.navigate(
                    destination = TaldeLorState.RetryState,
                )
            }
        }

        requireView().findViewById<View>(R.id.settings_upsell_subscription).apply {
            visibility = if (viewState.isUpsellCapable) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The label resource is used as a format string, and applicationVersion is filled into its
        // placeholder.
        requireView().findViewById<SettingsExtraSupportSectionView>(R.id.settings_extra_support_section_view).apply {
            applicationVersion =
                context.getString(R.string.location_settings_application_version_label)
                    .format(viewState.applicationVersion)
        }
        logoutView.email = viewState.customerEmail
        // The email row is hidden exactly when isEmailAndNameDisabled is true.
        logoutView.setEmailViewVisible(visible = !viewState.isEmailAndNameDisabled)

        // The loading indicator stands in for missing location data: a locationName of "" or "   "
        // is blank and shows it, while "Home" hides it.
        requireView().findViewById<View>(R.id.more_settings_loading_indicator)
            .setVisibleIf(viewState.locationName.isBlank())

        // This decides the final subtitle. With showMembership true, the start-date text is set
        // again; with it false, the subtitle is cleared.
        with(viewState) {
            if (showMembership) {
                updateMembershipSubtitle(membershipStartDateMilliseconds = membershipStartDateMilliseconds)
            } else {
                requireView().findViewById<MoreSettingsToolbar>(R.id.more_settings_toolbar).subtitle = ""
            }

        }
        requireView().findViewById<UserFeedbackCard>(R.id.settings_user_feedback_card).apply {
            visibility =
                if (viewState.isUserFeedbackEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // The dialog follows isSigningOut without repeats. It is shown only if not yet added and
        // dismissed only if added, so a run of identical states never shows it twice or dismisses
        // a dialog that is not there.
        if (viewState.isSigningOut) {
            if (signOutLoadingDialog.isAdded.not()) {
                signOutLoadingDialog.show(childFragmentManager, SIGN_OUT_LOADING_DIALOG_TAG)
            }
        } else {
            if (signOutLoadingDialog.isAdded) {
                signOutLoadingDialog.dismiss()
            }
        }
    }

    /**
     * Resets the screen to its top: scrolls the content to (0, 0) and fully expands the collapsing
     * app bar.
     */
    override fun retry() {
        requireView().findViewById<NestedScrollView>(R.id.more_settings_scroll_container).smoothScrollTo(0, DEFAULT_INDEX)
        requireView().findViewById<CollapsingAppBar>(R.id.location_settings_collapsing_app_bar).setExpanded(true)
    }

    /**
     * Card events become navigation calls on the view model; the extra-support events pass along
     * the URL they carry. Any other event returns without action.
     */
    override fun onProcessed(event: CardEvent) {
        when (event) {
            is DefaultRatedCardEvent -> viewModel.navigate(TaldeLorState.EnabledState)
            is ExtraSupportTrademarkEvent -> viewModel.navigateToSupportUrl(event.trademarkUrl)
            is ExtraSupportPrivacyEvent -> viewModel.navigateToSupportUrl(event.privacyUrl)
            is ExtraSupportTermsAndConditionsEvent -> viewModel.navigateToSupportUrl(event.termsAndConditionsUrl)
            is ExtraSupportManageYourDataEvent -> viewModel.navigateToSupportUrl(event.manageYourDataUrl)
            is ExtraSupportPrivacyChoicesEvent -> viewModel.navigateToSupportUrl(event.privacyChoicesUrl)
            else -> return
        }

    }

    /**
     * Callers can rely on the listeners being set only after super.onViewCreated has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap does not show the dialog directly; it passes SignOutDialogCommand to the view
        // model, and onDialogCommand handles that command by building the confirmation dialog.
        logoutView.setOnClickListener {
            viewModel.notify(SignOutDialogCommand)
        }
        requireView().findViewById<FeatureSettingsCardView>(R.id.app_settings_card_view).apply {
            // Inside apply this resolves to the card's own view model, the same call the
            // membership result listener repeats.
            viewModel.onViewReady()
            setCardListener(listener = this@MoreSettingsFragment)
        }
        requireView().findViewById<SettingsSupportSectionView>(R.id.settings_support_card_view).apply {
            setUpRecyclerView()
            setCardListener(listener = this@MoreSettingsFragment)
        }

        requireView().findViewById<SettingsNodeSectionView>(R.id.settings_nodes_section_view).apply {
            setupCardView()
            setCardListener(listener = this@MoreSettingsFragment)
        }

        // Unlike the other sections, this one needs no setup call and only gets the listener.
        requireView().findViewById<SettingsExtraSupportSectionView>(R.id.settings_extra_support_section_view)
            .setCardListener(listener = this@MoreSettingsFragment)
    }

    /**
     * Option events become FeatureSettingsAction values through onGuardAction. Support events are
     * wrapped into the matching command with the value they carry, or turned into navigation.
     * Unlisted events return without action.
     */
    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is BlockOption -> onGuardAction(action = FeatureSettingsAction.Block)
            is DismissOption -> onGuardAction(
                action =
                FeatureSettingsAction.DataContext(
                    dataContext = dataContextUiToPresentationMapper.map(
                        input = navigationLocation
                    ) as DataContextPresentationModel
                )
            )

            is CancelOption -> onGuardAction(action = FeatureSettingsAction.Cancel)
            is RetryOption -> onGuardAction(action = FeatureSettingsAction.Retry)
            is ResumeOption -> onGuardAction(action = FeatureSettingsAction.Resume)
            is PauseOption -> onGuardAction(action = FeatureSettingsAction.Pause)
            is ConfirmOption -> onGuardAction(action = FeatureSettingsAction.Confirm)
            is AllowOption -> onGuardAction(action = FeatureSettingsAction.Allow)
            is SettingsItem.SupportItem.ContactUsSupportEvent -> viewModel.notify(
                command = SupportDialogCommand.CallSupportDialogCommand(
                    phoneNumber = (event as SettingsItem.SupportItem.ContactUsSupportEvent).phoneNumber
                )
            )

            is SettingsItem.SupportItem.EmailUsSupportEvent -> viewModel.notify(
                command = SupportDialogCommand.EmailSupportDialogCommand(
                    email = (event as SettingsItem.SupportItem.EmailUsSupportEvent).email
                )
            )

            is SettingsItem.SupportItem.FaqEvent -> viewModel.navigate(
                destination = TaldeLorState.UnknownState
            )

            is SettingsItem.SupportItem.ChatSupportEvent -> viewModel.notify(
                command = SupportDialogCommand.ChatSupportDialogCommand(
                    chatSupportUrl = (event as SettingsItem.SupportItem.ChatSupportEvent).chatSupportUrl
                )
            )

            is SettingsItem.SupportItem.CommunityForumEvent -> viewModel.navigate(
                destination = NavigationDestination.Web(
                    url = (event as SettingsItem.SupportItem.CommunityForumEvent).communityForumUrl
                )
            )

            is BuyNodeEvent -> viewModel.notify(
                command = SupportDialogCommand.BuyPodDialogCommand(
                    buyPodUrl = (event as BuyNodeEvent).buyNodeUrl
                )
            )

            is SettingsRefreshEvent -> viewModel.navigate(
                destination = TaldeLorState.SavingState
            )

            is NodeDetailsEvent -> viewModel.navigate(
                destination =
                NavigationDestination.NodeDetails((event as NodeDetailsEvent).nodeId)
            )

            is DisableOption -> membershipRenewalViewModel.onRenewNow()
            // Matched by equality against the single INSTANCE, not by type. Like DisableOption
            // above, it triggers renewal on the activity-scoped membership view model.
            SettingsResetEvent.INSTANCE -> membershipRenewalViewModel.onRenewNow()
            is SettingsDismissEvent -> viewModel.navigate(
                destination = TaldeLorState.CancelledState
            )

            is SettingsItem.SupportItem.FeedbackEvent -> viewModel.navigate(
                destination = TaldeLorState.EnabledState
            )

            is SettingsItem.SupportItem.WifiCheckupEvent -> viewModel.notify(
                command = SupportDialogCommand.WifiCheckupDialogCommand(
                    wifiCheckupUrl = (event as SettingsItem.SupportItem.WifiCheckupEvent).wifiCheckupUrl
                )
            )

            is SettingsItem.SupportItem.RebootModemEvent -> viewModel.notify(
                command = SupportDialogCommand.RebootModemDialogCommand(
                    rebootModemUrl = (event as SettingsItem.SupportItem.RebootModemEvent).rebootModemUrl
                )
            )

            is SettingsItem.SupportItem.MonthlyUsageEvent -> viewModel.notify(
                command = SupportDialogCommand.MonthlyUsageDialogCommand(
                    monthlyUsageUrl = (event as SettingsItem.SupportItem.MonthlyUsageEvent).monthlyUsageUrl
                )
            )

            is UpgradeSpeedEvent -> viewModel.notify(
                command = SupportDialogCommand.UpgradeSpeedDialogCommand(
                    upgradeSpeedUrl = (event as UpgradeSpeedEvent).upgradeSpeedUrl
                )
            )

            else -> return
        }
    }

    /**
     * Single path through which every feature settings action reaches the view model.
     */
    private fun onGuardAction(action: FeatureSettingsAction) {
        viewModel.handleFeatureSettingsAction(action)
    }

    /**
     * The back stack is reset on every resume, before the view model is asked to refresh.
     */
    override fun onResumeInternal() {
        super.onResumeInternal()
        navController.resetBackStack()
        // No refresh once the user has confirmed signing out
        if (signOutConfirmed.not()) {
            viewModel.onEnter()
        }
    }

    /**
     * The mapper turns the start time in epoch milliseconds into the toolbar's subtitle text.
     */
    private fun updateMembershipSubtitle(membershipStartDateMilliseconds: Long) {
        requireView().findViewById<MoreSettingsToolbar>(R.id.more_settings_toolbar).subtitle =
            membershipStartDatePresentationToUiMapper.map(input = membershipStartDateMilliseconds)
    }


    /**
     * Tags identify dialogs in childFragmentManager. The sign-out request code and positive result
     * tie the dialog's button click to its handler, and the membership key must match the request
     * code the purchase sheet reports under.
     */
    companion object {
        private const val DEFAULT_INDEX = 0
        private const val NETWORK_RECOMMENDATION_DIALOG_TAG = "NETWORK_RECOMMENDATION_DIALOG_TAG"
        private const val ON_SIGN_OUT_ACTION_REQUEST_CODE = "ON_SIGN_OUT_ACTION_REQUEST_CODE"
        private const val ON_SIGN_OUT_ACTION_POSITIVE_RESULT = "ON_SIGN_OUT_ACTION_POSITIVE_RESULT"
        private const val ON_SIGN_OUT_ACTION_DIALOG_TAG = "ON_SIGN_OUT_ACTION_TAG"
        private const val SIGN_OUT_LOADING_DIALOG_TAG = "SIGN_OUT_LOADING_DIALOG_TAG"
        private const val MEMBERSHIP_PURCHASE_INFO_SHEET_REQUEST_CODE = "membership_purchase_info_sheet_request_code"
    }
}
