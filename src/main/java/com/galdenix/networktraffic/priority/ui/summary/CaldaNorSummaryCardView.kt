/*
 * Shows a traffic-priority summary card that is driven by the view model's
 * TrafficBoostSummaryViewState. The init block inflates the layout and routes each click to a view
 * model action. renderViewState maps the state's boostState into a TrafficPrioritySummaryUiModel,
 * switches the loading indicators, and swaps or animates the first-time and summary containers. It
 * then fills in the title, subtitle, icon and colors, and reports an analytics event whenever the
 * mapped model differs from the last one seen. Attaching to the window subscribes to navigation
 * commands and calls onEntered; detaching cancels the view model's state subscription.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import analytics.AnalyticsReporter
import analyticsevent.TrafficPriorityAnalyticsEvent
import priority.animation.AcknowledgementAnimation
import app.freeze.ui.BaseCardView2
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.personimageview.PersonImageView
import com.galdenix.networktraffic.priority.presentation.summary.CaldaNorSummaryViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.caldanor.PriorityStyle
import com.galdenix.common.ui.viewmodel.viewModels
import inflation.inflateView as inflate
import mapper.TrafficPrioritySummaryPresentationToUiMapper
import summarystate.TrafficBoostSummaryViewState
import app.caldanor.TrafficPrioritySummaryUiModel
import app.ui.view2.setImageResourceSafe
import app.ui.view2.setTintColor
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible
import app.ui.view2.gone
import javax.inject.Inject

/**
 * The card is created in code with no attribute set, so it takes its look from the
 * baseCardViewStyle theme attribute.
 */
class CaldaNorSummaryCardView(
    context: Context
) : BaseCardView2<TrafficBoostSummaryViewState, ErrorState>(
    context,
    null,
    R.attr.baseCardViewStyle
) {

    @Inject
    lateinit var trafficPrioritySummaryPresentationToUiMapper: TrafficPrioritySummaryPresentationToUiMapper

    @Inject
    lateinit var acknowledgementAnimation: AcknowledgementAnimation

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override val viewModel: CaldaNorSummaryViewModel by viewModels()

    /**
     * Holds the model last checked for analytics. It starts as null, so the first render with a
     * boostState always differs from it.
     */
    private var currentPriorityViewUiModel: TrafficPrioritySummaryUiModel? = null

    /**
     * Each view is looked up once, on first access, from the inflated layout. None of them may be
     * read before inflate runs in init, because the lookup would then find nothing for a non-null
     * property.
     */
    private val priorityIcon: ImageView by lazy { findViewById<ImageView>(R.id.priority_icon) }
    private val personImageView: PersonImageView by lazy { findViewById<PersonImageView>(R.id.person_image_view) }
    private val priorityTitleView: TextView by lazy { findViewById<TextView>(R.id.priority_title) }
    private val prioritySubtitleView: TextView by lazy { findViewById<TextView>(R.id.priority_subtitle) }
    private val caldaNorSummarySettingsImageView: ImageView by lazy { findViewById<ImageView>(R.id.settings) }
    private val priorityView: View by lazy { findViewById<View>(R.id.priority_view) }
    private val loadingPriorityView: View by lazy { findViewById<View>(R.id.loading_priority_view) }
    private val loadingCardView: View by lazy { findViewById<View>(R.id.loading) }
    private val contentView: View by lazy { findViewById<View>(R.id.content_view) }
    private val midaNoEnablementProgressView: ProgressBar by lazy { findViewById<ProgressBar>(R.id.network_priority_enablement_progress) }
    private val priorityActionGroup: View by lazy { findViewById<View>(R.id.priority_action_group) }
    private val extendPriorityView: View by lazy { findViewById<View>(R.id.extend_priority_view) }
    private val extendPriorityText: TextView by lazy { findViewById<TextView>(R.id.extend_priority_action) }
    private val cancelExtendPriorityView: View by lazy { findViewById<View>(R.id.cancel_extend_priority_view) }
    private val monitoringStateView: View by lazy { findViewById<View>(R.id.monitoring_state_view) }
    private val midaNoFirstTimeExperienceView: View by lazy { findViewById<View>(R.id.network_priority_first_time_experience_view) }
    private val midaNoSummaryContainerView: View by lazy { findViewById<View>(R.id.network_priority_summary_container_view) }
    private val enablePriorityActionView: View by lazy { findViewById<View>(R.id.enable_priority_action) }

    init {
        // The layout must be inflated before the click listeners below, since setting them
        // triggers the lazy lookups.
        inflate(R.layout.cardview_traffic_boost_summary, true)
        caldaNorSummarySettingsImageView.setOnClickListener { viewModel.onSettingsClicked() }
        // Reads the state at click time and passes its boostState to the extend action. If
        // boostState is null, nothing is called.
        extendPriorityView.setOnClickListener { viewModel.currentViewState().boostState?.let(viewModel::onExtendPriorityAction) }
        cancelExtendPriorityView.setOnClickListener { viewModel.onCancelExtendPriorityAction() }
        monitoringStateView.setOnClickListener { viewModel.onMonitoringStateClicked() }
        // The plural is resolved with quantity 1, and 1 is also passed as its format argument.
        extendPriorityText.text =
            resources.getQuantityString(
                R.plurals.traffic_boost_extend_priority_action,
                1,
                1
            )
        enablePriorityActionView.setOnClickListener { viewModel.onPriorityDisabledAction() }
    }

    override fun renderViewState(viewState: TrafficBoostSummaryViewState) {
        // A state without boostState renders nothing, so the loading card and content keep
        // whatever visibility they had.
        viewState.boostState?.let { trafficPriorityStatus ->
            loadingCardView.isVisible = false
            contentView.isVisible = true
            val targetPriorityViewUiModel = trafficPrioritySummaryPresentationToUiMapper.map(trafficPriorityStatus)
            // While loading, only the indicator for the mapped model is shown: the enablement
            // progress bar for DisabledEnablePriority, otherwise loadingPriorityView. The other
            // indicator is not hidden here. Both are hidden once loading ends.
            if (viewState.isLoading) {
                if (targetPriorityViewUiModel is TrafficPrioritySummaryUiModel.DisabledEnablePriority) {
                    midaNoEnablementProgressView.visible()
                } else {
                    loadingPriorityView.visible()
                }
            } else {
                loadingPriorityView.gone()
                midaNoEnablementProgressView.gone()
            }
            if (targetPriorityViewUiModel is TrafficPrioritySummaryUiModel.DisabledEnablePriority) {
                // The enable action is made invisible rather than gone while loading, so it keeps
                // its space under the progress bar.
                enablePriorityActionView.isInvisible = viewState.isLoading
            }
            if (viewState.isLoading.not()) {
                // isEnabled can be null. In that case neither container's visibility is touched.
                val shouldAcknowledge = viewState.isEnabled
                // The animation runs only when priority has just become enabled while the
                // first-time view is still on screen. Otherwise the two views are set directly.
                // For example, isEnabled = false makes the summary invisible and shows the
                // first-time view.
                if (shouldAcknowledge == true && midaNoFirstTimeExperienceView.isVisible) {
                    acknowledgementAnimation.makeAnimation(
                        priorityAcknowledgementView = midaNoFirstTimeExperienceView,
                        prioritySummaryView = midaNoSummaryContainerView
                    )
                } else if (shouldAcknowledge != null) {
                    midaNoSummaryContainerView.isInvisible = !shouldAcknowledge
                    midaNoFirstTimeExperienceView.setVisibleIf(!shouldAcknowledge)
                }
                // DisabledEnablePriority has no title or icon content to show, so these fields are
                // filled only for the other models.
                if (targetPriorityViewUiModel != TrafficPrioritySummaryUiModel.DisabledEnablePriority) {
                    // A resource id of -1 means the text is supplied directly by the model
                    val priorityTitle = if (targetPriorityViewUiModel.titleResId == -1) {
                        targetPriorityViewUiModel.title
                    } else {
                        resources.getString(targetPriorityViewUiModel.titleResId)
                    }
                    priorityTitleView.text = priorityTitle
                    val priorityActiveTimeUntil = if (targetPriorityViewUiModel.subtitleResId == -1) {
                        targetPriorityViewUiModel.subtitle
                    } else {
                        resources.getString(targetPriorityViewUiModel.subtitleResId)
                    }
                    prioritySubtitleView.text = priorityActiveTimeUntil
                    // When an avatar URL is present, the avatar is loaded and the icon is set to
                    // resource 0 so it shows no image. Otherwise the model's icon is used and the
                    // avatar view is hidden on the next line.
                    if (targetPriorityViewUiModel.imageUrl.isNotEmpty()) {
                        personImageView.loadAvatar(targetPriorityViewUiModel.imageUrl)
                        priorityIcon.setImageResourceSafe(DEFAULT_VALUE)
                    } else {
                        priorityIcon.setImageResourceSafe(targetPriorityViewUiModel.iconResId)
                    }
                    personImageView.setVisibleIf(targetPriorityViewUiModel.imageUrl.isNotEmpty())
                    // The white tint is applied only for AccentStyle. Other styles leave the
                    // icon's tint as it is.
                    if (targetPriorityViewUiModel.style == PriorityStyle.AccentStyle) {
                        priorityIcon.setTintColor(R.color.white)
                    }
                    // The title and subtitle share one theme-resolved text color from the model.
                    priorityTitleView.setTextColor(resolveViewThemeColor(targetPriorityViewUiModel.textColorResId))
                    prioritySubtitleView.setTextColor(resolveViewThemeColor(targetPriorityViewUiModel.textColorResId))
                    prioritySubtitleView.setVisibleIf(targetPriorityViewUiModel.isVisible)
                    // The listener is set again on every render. Whether a tap goes through
                    // depends on isClickable below.
                    priorityView.setOnClickListener {
                        viewModel.onPriorityClicked()
                    }
                    priorityView.setBackgroundResource(targetPriorityViewUiModel.backgroundResId)
                    // Extend and cancel actions appear only for enabled models. Monitoring and
                    // settings controls appear only for actionable ones.
                    priorityActionGroup.setVisibleIf(targetPriorityViewUiModel.isEnabled)
                    monitoringStateView.setVisibleIf(targetPriorityViewUiModel.isActionable)
                    caldaNorSummarySettingsImageView.setVisibleIf(targetPriorityViewUiModel.isActionable)
                    priorityView.isClickable = targetPriorityViewUiModel.isClickable
                    monitoringStateView.isClickable = targetPriorityViewUiModel.isClickable
                }
            }
            // Analytics are reported only when the displayed state changes
            if (targetPriorityViewUiModel != currentPriorityViewUiModel) {
                // The model is stored before the event is chosen, so a model that falls into the
                // else branch is recorded too. A repeated render of that same model skips the
                // comparison and does not reach the return again.
                currentPriorityViewUiModel = targetPriorityViewUiModel
                // The event is chosen even while loading, because this block runs outside the
                // isLoading check. Models that match no branch end the render without tracking an
                // event.
                val analyticsEvent = when (targetPriorityViewUiModel) {
                    TrafficPrioritySummaryUiModel.DisabledBlockedPriority -> {
                        TrafficPriorityAnalyticsEvent.Disabled
                    }

                    TrafficPrioritySummaryUiModel.AutomatedEnabledPriority -> {
                        TrafficPriorityAnalyticsEvent.Monitoring
                    }

                    is TrafficPrioritySummaryUiModel.CategoryPriorityEnabled, is TrafficPrioritySummaryUiModel.DevicePriorityEnabled,
                    is TrafficPrioritySummaryUiModel.PersonPriorityEnabled, is TrafficPrioritySummaryUiModel.ValneTorEnabled -> {
                        TrafficPriorityAnalyticsEvent.Enabled
                    }

                    TrafficPrioritySummaryUiModel.DisabledEnablePriority -> {
                        TrafficPriorityAnalyticsEvent.FirstTimeExperience
                    }

                    TrafficPrioritySummaryUiModel.UnsetPriority -> {
                        TrafficPriorityAnalyticsEvent.Error
                    }

                    TrafficPrioritySummaryUiModel.AutomatedReadOnlyPriority -> {
                        TrafficPriorityAnalyticsEvent.Hidden
                    }

                    else -> return
                }
                // This is reached only once per change of the mapped model, so re-rendering an
                // identical state does not send duplicate events.
                analyticsReporter.trackEvent(analyticsEvent)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Earlier observers are removed first, so attaching the card several times leaves a single
        // navigation observer.
        viewModel.navigationCommands.removeObservers(this)
        // Each command is handled by a new OverrideNavigationObserver built for this card.
        viewModel.navigationCommands.observe(this) { navigationCommand ->
            OverrideNavigationObserver(this).invoke(navigationCommand)
        }
        // This runs every time the card is attached, after the navigation observer is in place.
        viewModel.onEntered()
    }

    override fun onDetachedFromWindow() {
        // The subscription is cancelled before the superclass detaches. When no subscription
        // exists, the call does nothing.
        viewModel.stateSubscription?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * The icon resource used when an avatar image replaces the icon.
         */
        private const val DEFAULT_VALUE = 0
    }
}
