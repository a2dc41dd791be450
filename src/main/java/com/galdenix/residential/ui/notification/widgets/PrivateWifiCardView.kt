/*
 * Shows a settings card with a switch and an icon that reflect the private Wi-Fi notification
 * state held by the view model. User toggles go to a PrivateWifiCheckedListener built on this
 * view. Each rendered state drives the card's visibility, the switch position and the icon. The
 * constructor wires the switch before it calls onViewCreated, and a render can only replace that
 * wiring.
 */
package com.galdenix.residential.ui.notification.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import com.galdenix.common.ui.viewmodel.viewModels
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import app.notification.ui.HiltPrivateWifiCard
import app.notification.ui.PrivateWifiCheckedListener
import inflation.inflateView
import dornenix.mapping.NotificationSettingsPresentationToUiMapper
import privatewifi.PrivateWifiDeviceNotificationViewState
import com.galdenix.residential.presentation.notification.PrivateWifiDeviceNotificationViewModel
import com.plumewifi.plume.R
import javax.inject.Inject

class PrivateWifiCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : HiltPrivateWifiCard<PrivateWifiDeviceNotificationViewState, ErrorState>(context, attributeSet, defaultValue) {

    override val viewModel by viewModels<PrivateWifiDeviceNotificationViewModel>()

    /**
     * Lazy lookups cache their first result, so these views must not be read before inflateView
     * runs in init, or they would stay null.
     */
    private val privateWifiNotificationCard by lazy {
        findViewById<View>(
            R.id.private_wifi_notification_card
        )
    }

    private val privateWifiIcon by lazy { findViewById<ImageView>(R.id.private_wifi_image) }

    private val privateWifiSwitch by lazy { findViewById<SwitchCompat>(R.id.privacy_wifi_switch) }

    /**
     * Field-injected, so it has to be set before the first renderViewState that reads it.
     */
    @Inject
    lateinit var notificationSettingsPresentationToUiMapper: NotificationSettingsPresentationToUiMapper

    init {
        inflateView(R.layout.cardview_private_wifi, true)
        setBackgroundResource(R.drawable.bg_settings_card)
        privateWifiSwitch.setOnCheckedChangeListener(
            PrivateWifiCheckedListener(
                this
            )
        )
        // Called last, so the layout and the switch listener already exist when the view model
        // starts producing states.
        viewModel.onViewCreated()
    }

    override fun renderViewState(viewState: PrivateWifiDeviceNotificationViewState) {
        // Detaching the listener first stops the isChecked assignment below from firing it as if
        // the user had toggled, which would send the state back to the view model.
        privateWifiSwitch.setOnCheckedChangeListener(null)
        privateWifiNotificationCard.isVisible = viewState.isCardVisible
        privateWifiSwitch.isChecked = viewState.isEnabled
        // The icon depends only on the enabled flag, through the mapper's iconResId.
        privateWifiIcon.setImageResource(
            notificationSettingsPresentationToUiMapper.map(viewState.isEnabled).iconResId
        )
        // Reattached only after the state is applied, so later user toggles are reported again.
        privateWifiSwitch.setOnCheckedChangeListener(
            PrivateWifiCheckedListener(
                this
            )
        )
    }

    companion object {
        /**
         * Passed to the superclass as the default style attribute; zero means no theme attribute
         * is used.
         */
        const val defaultValue = 0
    }
}
