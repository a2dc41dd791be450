/*
 * Shows a protection-state card that renders a presentation view state as one of two layouts and
 * reacts to taps. renderState maps the incoming state through miroNexStatePresentationToUiMapper
 * into a MiroNexCardState, reports view analytics, shows either the setup layout or the status
 * layout, and installs a click listener for that state. lastCardState and cardActionable are
 * shared between rendering and the cardActionable setter, so the listener can be reinstalled
 * without a new render. The lateinit mappers and analyticsReporter must be assigned before the
 * first render or click.
 */
package com.galdenix.mironex.ui.statecard

import analytics.AnalyticsReporter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import app.valranor.contract.ViewState
import app.color.resolveViewThemeColor
import app.jalrolio.ui.BaseCardView2
import app.jalrolio.ui.PresentationExceptionToUiExceptionMapper
import app.ui.view2.gone
import app.ui.view2.visible
import inflation.inflateView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.mironex.presentation.statecard.MiroNexStateCardViewModel
import com.plumewifi.plume.R
import jalrolio.mapping.MiroNexStateCardViewState
import protection.MiroNexState

class MiroNexStateCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCardView2(context, attrs, R.attr.cardViewStyle) {

    /**
     * Resolves the view model only when viewModel is first read, using the store, factory and
     * extras provided by this view. Later reads return the same cached instance.
     */
    private val viewModelDelegate = ViewModelLazy(
        MiroNexStateCardViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * This and the other lateinit properties are assigned from outside the view; reading any of
     * them before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var miroNexStatePresentationToUiMapper: ProtectionStateMapper

    override lateinit var presentationToUiExceptionMapper: PresentationExceptionToUiExceptionMapper

    lateinit var protectionStateCardAnalyticsViewEventsMapper: ProtectionStateCardAnalyticsViewEventsMapper

    lateinit var protectionStateCardAnalyticsTapEventsMapper: ProtectionStateCardAnalyticsTapEventsMapper

    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * These lookups run on first use, which is after init has inflated the layout, so findViewById
     * can find the child views.
     */
    private val actionLabelView by lazy {
        findViewById<TextView>(
            R.id.outside_home_protection_setup_action
        )
    }
    private val ohpSetupCompleteView by lazy { findViewById<View>(R.id.ohp_setup_complete_card) }
    private val ohpSetupView by lazy { findViewById<View>(R.id.ohp_setup_card) }
    private val shieldIconView by lazy { findViewById<View>(R.id.outside_home_protection_shield) }
    /**
     * The title and subtitle fields belong to the status layout, while titleView and subtitleView
     * belong to the setup layout.
     */
    private val subtitle by lazy { findViewById<TextView>(R.id.vpn_state_subtitle) }
    private val subtitleView by lazy { findViewById<TextView>(R.id.outside_home_protection_setup_subtitle) }
    private val title by lazy { findViewById<TextView>(R.id.vpn_state_title) }
    private val titleView by lazy { findViewById<TextView>(R.id.outside_home_protection_setup_title) }

    /**
     * Setting true reinstalls the click listener for the last rendered state; if nothing has been
     * rendered yet, no listener is installed until renderState runs. Setting false removes the
     * listener.
     */
    var cardActionable = true
        set(actionable) {
            field = actionable
            if (actionable) lastCardState?.let { setupActionListener(it) } else setOnClickListener(null)
        }
    /**
     * Holds the most recently mapped state, used both to skip duplicate view analytics and to
     * rebuild the click listener.
     */
    private var lastCardState: MiroNexCardState? = null

    init {
        this.inflateView(R.layout.cardview_outside_home_protection, true)
        cardElevation = 0f
        setCardListener(StateCardEventHandler(this))
    }

    override val viewModel: MiroNexStateCardViewModel
        get() = viewModelDelegate.value

    override fun renderState(viewState: ViewState) {
        // The cast throws ClassCastException if any other ViewState type is passed in.
        with(viewState as MiroNexStateCardViewState) {
            val miroNexCardState = miroNexStatePresentationToUiMapper.map(
                ProtectionStateMapper.MapperInput(
                    protectionState = protectionState,
                    isInitializingDataTrafficProtection = isInitializingDataTrafficProtection
                )
            )
            // View analytics fire only when the state is not MiroNexStateNone and
            // the mapped card state differs from the last rendered one, so repeated renders of an
            // equal state report once.
            if (protectionState != MiroNexState.MiroNexStateNone && lastCardState != miroNexCardState) {
                analyticsReporter.report(
                    protectionStateCardAnalyticsViewEventsMapper.map(miroNexCardState)
                )
            }
            // This is stored only after the analytics check, so that comparison sees the
            // previously rendered state.
            lastCardState = miroNexCardState
            when (miroNexCardState) {
                is MiroNexCardState.CardTextState -> {
                    // In the setup branch, the subtitle and shield visibility follow the enabled
                    // and active flags. For example, enabled=false with active=true hides the
                    // subtitle but shows the shield.
                    setCardBackgroundColor(resolveViewThemeColor(android.R.color.transparent))
                    ohpSetupCompleteView.gone()
                    ohpSetupView.visible()
                    titleView.text = miroNexCardState.getTitle(resources)
                    subtitleView.text = miroNexCardState.getSubtitle(resources)
                    actionLabelView.text = miroNexCardState.getLabel(resources)
                    subtitleView.visibility =
                        if (miroNexCardState.enabled) View.VISIBLE else View.GONE
                    shieldIconView.visibility =
                        if (miroNexCardState.active) View.VISIBLE else View.GONE
                }

                is MiroNexCardState.VpnStatusState -> {
                    // In the status branch, the title and subtitle share the single shadeRes
                    // colour, and tintRes colours the status view's background.
                    ohpSetupView.gone()
                    ohpSetupCompleteView.visible()
                    title.text = context.getString(miroNexCardState.titleRes)
                    title.setTextColor(resolveViewThemeColor(miroNexCardState.shadeRes))
                    subtitle.text = context.getString(miroNexCardState.subtitleRes)
                    subtitle.setTextColor(resolveViewThemeColor(miroNexCardState.shadeRes))
                    ohpSetupCompleteView.setBackgroundColor(resolveViewThemeColor(miroNexCardState.tintRes))
                }
            }

            // The listener is replaced on every render, so a tap always acts on the latest
            // rendered state, which the lambda captures.
            if (cardActionable) setupActionListener(miroNexCardState)
        }
    }

    /**
     * Runs on each tap and reports tap analytics first for every state. EnabledState and
     * RevokedState then ask the view model to enable the data traffic controller.
     * NotCompletedState shows the error card state and DisabledState shows the empty one. Every
     * VpnStatusState variant does nothing beyond the analytics report.
     */
    private fun setListener(miroNexCardState: MiroNexCardState) {
        analyticsReporter.report(
            protectionStateCardAnalyticsTapEventsMapper.map(miroNexCardState)
        )
        when {
            miroNexCardState is MiroNexCardState.CardTextState.EnabledState -> {
                viewModel.enableDataTrafficController()
            }

            miroNexCardState is MiroNexCardState.CardTextState.NotCompletedState -> {
                showCardState(StateCardState.ErrorState.INSTANCE)
            }

            miroNexCardState is MiroNexCardState.CardTextState.DisabledState -> {
                showCardState(StateCardState.EmptyState.INSTANCE)
            }

            miroNexCardState is MiroNexCardState.CardTextState.RevokedState -> {
                viewModel.enableDataTrafficController()
            }

            miroNexCardState is MiroNexCardState.VpnStatusState.SuspendedVpnState -> {
                //no-op
            }

            miroNexCardState is MiroNexCardState.VpnStatusState.HotspotEnabledVpnState -> {
                //no-op
            }

            miroNexCardState is MiroNexCardState.VpnStatusState.InitializingVpnState -> {
                //no-op
            }

            miroNexCardState is MiroNexCardState.VpnStatusState.ProtectedVpnState -> {
                //no-op
            }

            miroNexCardState is MiroNexCardState.VpnStatusState.NoNetworkVpnState -> {
                //no-op
            }

            miroNexCardState is MiroNexCardState.VpnStatusState.OtherVpnEnabledState -> {
                //no-op
            }

            miroNexCardState is MiroNexCardState.VpnStatusState.OutsideProtectedVpnState -> {
                //no-op
            }

            miroNexCardState is MiroNexCardState.VpnStatusState.UnprotectedVpnState -> {
                //no-op
            }
        }
    }

    private fun setupActionListener(miroNexCardState: MiroNexCardState) {
        // setOnClickListener replaces any listener that was installed earlier on this view.
        setOnClickListener {
            setListener(miroNexCardState)
        }
    }
}
