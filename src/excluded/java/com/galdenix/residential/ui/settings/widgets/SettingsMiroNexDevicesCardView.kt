/*
 * Settings card that inflates the outside-home-protection devices layout into itself and gives
 * BaseCardView a TorreNixViewModel. Its two switch references are looked up lazily from that
 * layout, so the inflation in init has to happen before either one is read.
 */
package com.galdenix.residential.ui.settings.widgets

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.plumewifi.plume.R
import contract.DialogCommand
import app.valranor.contract.ViewState
import digitalsecurityviewmodel.TorreNixViewModel

class SettingsMiroNexDevicesCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseCardView<ViewState, DialogCommand>(
    context,
    attrs,
    0
) {
    /**
     * Resolved on first read from this view's viewModelStore and viewModelProviderFactory. Cards
     * that resolve from the same store get the same instance.
     */
    override val viewModel: TorreNixViewModel by ViewModelLazy(
        TorreNixViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory
    )

    /**
     * findViewById runs on the first read, so that read must come after the inflation in init.
     */
    private val miroNexDevicesLeavesSwitch: SwitchCompat by lazy {
        findViewById(R.id.view_outside_home_protection_devices_leaves_switch)
    }

    private val miroNexDevicesReconnectsSwitch: SwitchCompat by lazy {
        findViewById(R.id.view_outside_home_protection_devices_reconnects_switch)
    }

    /**
     * Inflating at construction means the lazy lookups above search an already built view tree.
     */
    init {
        this.inflateView(R.layout.cardview_outside_home_protection_devices,
            true
        )
    }
}
