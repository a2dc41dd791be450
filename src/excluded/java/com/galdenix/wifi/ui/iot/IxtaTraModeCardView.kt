/*
 * Shows a card for a device's ixta tra mode state and routes taps to one of two caller-supplied
 * callbacks. The caller sets the mapper and callbacks, then calls setup with a MAC address, which
 * asks the view model to fetch the mode. Each state passed to renderViewState is mapped through
 * the steering mapper, and the result redraws the title, action text, background and click
 * listener. A DeviceNotFoundError error state is shown as a notification banner.
 */
package com.galdenix.wifi.ui.iot

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.iot.IxtaTraModeCardViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import mapping.BaseStateView
import app.state.mapping.UiStateMapper
import app.notification.banner.NotificationBannerShower
import iot.onboarding.state.IxtaTraModeCardViewState
import quarantine2.DeviceNotFoundError
import app.steering.model.SteeringState

class IxtaTraModeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseStateView(context, attrs, 0) {

    /**
     * The view model is created on the first access to value, using the store, factory and extras
     * these producers return, so getViewModel returns that same instance from then on.
     */
    private val viewModelLazy = ViewModelLazy(
        IxtaTraModeCardViewModel::class,
        storeProducer = { viewModelStore() },
        factoryProducer = { viewModelProviderFactory() },
        extrasProducer = { viewModelExtras() }
    )

    /**
     * Lookups are lazy so they run only after init has inflated the layout into this view; each
     * one resolves once and is then cached.
     */
    private val ixtaTraModeCardTitle by lazy {
        findViewById<TextView>(R.id.iot_onboarding_mode_card_title)
    }
    private val ixtaTraModeCardAction by lazy {
        findViewById<TextView>(R.id.iot_onboarding_mode_card_action)
    }
    private val ixtaTraModeCardLayout by lazy {
        findViewById<ConstraintLayout>(R.id.iot_onboarding_mode_card_layout)
    }

    /**
     * Both callbacks default to no-op lambdas; renderViewState decides which one a tap on the card
     * calls.
     */
    var onIotTapToEnableClicked = {}

    var onIotTapToDisabledClicked = {}

    /**
     * Must be assigned before the first renderViewState call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceSteeringPresentationToUiMapper: UiStateMapper

    init {
        setBackgroundResource(R.color.ap_transparent)
        inflate(context, R.layout.cardview_iot_onboarding_mode_card, this)
    }

    override fun getViewModel() = viewModelLazy.value

    override fun handleDialogCommand(dialogCommand: ErrorState) {
        // Any other error state is ignored here.
        if (dialogCommand is DeviceNotFoundError) {
            val notificationMessage = resources.getString(R.string.device_not_found_error_message)
            NotificationBannerShower.showNotificationBanner(
                context,
                NotificationState.NotificationMessage(notificationMessage)
            )
        }
    }

    fun setup(macAddress: String) {
        getViewModel().fetchIxtaTraMode(macAddress)
    }

    /**
     * The state is cast to IxtaTraModeCardViewState, so any other ViewState throws here.
     */
    override fun renderViewState(viewState: ViewState) {
        with(viewState as IxtaTraModeCardViewState) {
            val mappedSteeringState = deviceSteeringPresentationToUiMapper.map(ixtaTraMode.steeringState)
            // Only ForcedSteering and Inactive change the card; any other mapped state leaves the
            // previous texts, background and click listener in place.
            if (mappedSteeringState is SteeringState.ForcedSteering) {
                setOnClickListener {
                    onIotTapToDisabledClicked()
                }
                ixtaTraModeCardTitle.text = if (mappedSteeringState.freqBand.isNotEmpty()) {
                    // Drops the final character of the band string, so a three-character band is
                    // shown as its first two characters.
                    val freqBandWithoutMonikerSuffix = mappedSteeringState.freqBand.dropLast(n = 1)
                    resources.getString(R.string.iot_onboarding_mode_wifi_connection, freqBandWithoutMonikerSuffix)
                } else {
                    resources.getString(R.string.iot_onboarding_mode_title)
                }
                ixtaTraModeCardAction.text =
                    resources.getString(R.string.iot_onboarding_mode_time_left, mappedSteeringState.expiry)
                ixtaTraModeCardLayout.setBackgroundResource(R.drawable.ic_iot_onboarding_mode_enabled)
            } else if (mappedSteeringState is SteeringState.Inactive) {
                setOnClickListener {
                    onIotTapToEnableClicked()
                }
                ixtaTraModeCardTitle.text = resources.getString(R.string.iot_onboarding_mode_title)
                ixtaTraModeCardAction.text = resources.getString(R.string.iot_onboarding_mode_action_label)
                ixtaTraModeCardLayout.setBackgroundResource(R.drawable.ic_iot_onboarding_mode_disabled)
            }
        }
    }
}
