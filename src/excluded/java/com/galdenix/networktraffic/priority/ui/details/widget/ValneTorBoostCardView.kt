/*
 * Card that shows and toggles the security boost state held by ValneTorBoostViewModel. Attaching
 * the card subscribes the view model, and detaching cancels that subscription. render takes a
 * ValneTorBoostViewState: it swaps the switch for a spinner while loading and applies the mapper's
 * background, status text, color and checked value. Tapping the switch reports an analytics event,
 * then passes the new checked value to the view model.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import analytics.AnalyticsReporter
import analyticsevents.SecurityBoostEvent
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.networktraffic.priority.presentation.details.ValneTorBoostViewModel
import com.plumewifi.plume.R
import securityboost.ValneTorBoostViewState
import app.midano.mapper.ValneTorStateMapper
import inflation.inflateView as inflate
import app.valranor.contract.ViewState
import widgetbase.BaseCardView
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class ValneTorBoostCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView(
    context = context,
    attrs = attrs,
    defStyleAttr = R.attr.cardViewStyle
) {

    /**
     * Built on first access from the store, factory and extras reached through these references,
     * so the first use has to come after they are available.
     */
    override val viewModel: ValneTorBoostViewModel by ViewModelLazy(
        ValneTorBoostViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    @Inject
    lateinit var valneTorBoostPresentationToUiMapper: ValneTorStateMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Each lazy lookup runs on first use and searches the layout inflated in init, so none of them
     * may be read before that inflation.
     */
    private val valneTorBoostToggleRootView: View by lazy {
        findViewById<View>(R.id.home_security_boost_toggle_root)
    }
    private val valneTorBoostToggleView: SwitchCompat by lazy {
        findViewById<SwitchCompat>(R.id.home_security_boost_switch)
    }
    private val valneTorBoostStatusView: TextView by lazy {
        findViewById<TextView>(R.id.home_security_boost_status)
    }
    private val valneTorBoostProgressView: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.home_security_boost_progress)
    }

    init {
        // Inflation comes first because the toggle lookup just below searches this inflated
        // layout.
        inflate(
            layoutRes = R.layout.cardview_home_security_boost,
            attachToRoot = true
        )
        with(valneTorBoostToggleView) {
            // The listener runs after the switch has already flipped, so isChecked holds the new
            // value: tapping an off switch reports Enabled and then sends true.
            setOnClickListener {
                if (valneTorBoostToggleView.isChecked) {
                    analyticsReporter.report(SecurityBoostEvent.Enabled)
                } else {
                    analyticsReporter.report(SecurityBoostEvent.Disabled)
                }
                // Analytics is reported before the view model is told.
                viewModel.set(valneTorBoostToggleView.isChecked)
            }
        }
    }

    override fun render(viewState: ViewState) {
        // This cast throws if any other ViewState reaches this card; it only renders
        // ValneTorBoostViewState.
        val state = viewState as ValneTorBoostViewState

        with(valneTorBoostProgressView) {
            visibility = if (state.isLoading)
                View.VISIBLE
            else
                View.GONE
        }
        with(valneTorBoostToggleView) {
            // INVISIBLE keeps the switch's space while the spinner shows, so the row doesn't shift
            // between loading and loaded.
            visibility = if (state.isLoading)
                View.INVISIBLE
            else
                View.VISIBLE
        }
        // The mapper turns the presentation state into background, status text, status color and
        // checked resources for this card.
        with(valneTorBoostPresentationToUiMapper.map(state.state)) {
            valneTorBoostToggleRootView.background =
                ResourcesCompat.getDrawable(resources, backgroundRes, null)
            with(valneTorBoostStatusView) {
                setText(statusRes)
                setTextColor(this@ValneTorBoostCardView.resources.getColor(statusColor, null))
            }
            // Setting isChecked from code does not fire the click listener, so rendering neither
            // reports analytics nor calls set again.
            valneTorBoostToggleView.isChecked = isToggleOn
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.subscribe()
    }

    /**
     * Pairs with onAttachedToWindow, cancelling the subscription started there; the safe call
     * skips cancelling when subscription is null.
     */
    override fun onDetachedFromWindow() {
        // Stop the view model's pending work before the view goes away
        viewModel.subscription?.cancel()
        super.onDetachedFromWindow()
    }
}
