/*
 * Shows the primary network password on a card, with share and more-options actions. During
 * construction it styles the card, inflates its layout, attaches an analytics report to the
 * password toggle and asks the view model to load the password. render must be given a
 * PrimaryNetworkPasswordViewState, because the cast throws otherwise. It always updates the
 * password text and the share icon's visibility, but it attaches the click listeners only when the
 * state is neither loading nor in error.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import analytics.AnalyticsEvent
import analytics.PasswordAction
import app.valranor.contract.ViewState
import adapt.HiltPrimaryNetworkPasswordCard
import app.password.state.PrimaryNetworkPasswordViewState
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.residential.presentation.settings.adapt.PrimaryNetworkPasswordViewModel
import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import com.plumewifi.plume.R
import onboarding.clicks.ItemClickListener
import onboarding.clicks.ShareWifiClickListener
import inflation.inflateView

class PrimaryNetworkPasswordCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HiltPrimaryNetworkPasswordCard(context, attrs, R.attr.baseCardViewStyle) {

    /**
     * The view model is created on first access through the view's own store, factory and extras;
     * that first access is the load call at the end of init.
     */
    override val viewModel: PrimaryNetworkPasswordViewModel by ViewModelLazy(
        PrimaryNetworkPasswordViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * These lookups resolve on first use, so they must not be touched before inflateView has run
     * in init.
     */
    private val passwordToggleView: PasswordToggleView by lazy {
        findViewById(R.id.wifi_password_item_password)
    }

    private val shareView: View by lazy {
        findViewById(R.id.wifi_password_item_share_icon)
    }

    private val moreOptionsView: View by lazy {
        findViewById(R.id.wifi_password_item_three_dot_icon)
    }

    init {
        setCardElevation(resources.getDimension(R.dimen.home_subsection_card_elevation))
        setBackgroundResource(R.drawable.rounded_corners_grey_border_white_background)

        // This must come before the toggle listener is attached, because passwordToggleView is
        // looked up in the layout inflated here.
        this.inflateView(R.layout.cardview_primary_network_password,
            true
        )

        passwordToggleView.setOnPasswordToggleAction {
            // A report is sent only when showing is true at the moment the callback runs; toggles
            // that leave the password hidden send nothing.
            if (passwordToggleView.showing) {
                globalAnalyticsReporter().report(AnalyticsEvent.HomeEvent.HomeAdaptTapEvent.HomeAdaptPrimaryPasswordTapEvent(action = PasswordAction.ShowPasswordEntryAction))
            }
        }

        viewModel.loadPrimaryNetworkPassword()
    }

    override fun render(viewState: ViewState) {
        (viewState as PrimaryNetworkPasswordViewState).run {
            passwordToggleView.password = primaryNetworkPassword.password
            shareView.isVisible = isSharePasswordVisible
            // A loading or error state leaves any listeners from an earlier successful render in
            // place.
            if (isDataLoading || isErrorOccurred) return@run

            // Each listener receives this card, the current view state and the value 1.
            moreOptionsView.setOnClickListener(ShareWifiClickListener(this@PrimaryNetworkPasswordCardView, this, 1))
            shareView.setOnClickListener(ItemClickListener(this@PrimaryNetworkPasswordCardView, this, 1))
        }
    }

}
