/*
 * Shows a card with two notification switches for devices and lets a caller set whether each one
 * is checked. The card's layout is inflated in init while the view is being built. Both switches
 * are looked up lazily, so they are found only after that layout exists. The view model is
 * likewise created only on first access, from this view's store, factory and extras.
 */
package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.plumewifi.plume.R
import inflation.inflateView
import viewmodel.OutsideHomeProtectionSettingsViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState

class SettingsMiroNexDevicesCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseCardView<ViewState, ErrorState>(
        context,
        attrs,
        0
    ) {

    /**
     * Lazy so that findViewById runs only after init has inflated the layout. An eager initializer
     * here would run before init and find nothing.
     */
    private val miroNexDevicesLeavesSwitch by lazy {
        findViewById<SwitchCompat>(R.id.view_outside_home_protection_devices_leaves_switch)
    }
    private val miroNexDevicesReconnectsSwitch by lazy {
        findViewById<SwitchCompat>(R.id.view_outside_home_protection_devices_reconnects_switch)
    }

    init {
        inflateView(R.layout.cardview_outside_home_protection_devices, true)
    }

    fun setDeviceLeavesHomeNotificationChecked(isChecked: Boolean) {
        miroNexDevicesLeavesSwitch.isChecked = isChecked
    }

    fun setDeviceReconnectsNotificationChecked(isChecked: Boolean) {
        miroNexDevicesReconnectsSwitch.isChecked = isChecked
    }

    /**
     * ViewModelLazy calls the three references on the first read and then caches the view model,
     * so those sources must be ready by that first access.
     */
    override val viewModel: OutsideHomeProtectionSettingsViewModel by ViewModelLazy(
        OutsideHomeProtectionSettingsViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )
}
