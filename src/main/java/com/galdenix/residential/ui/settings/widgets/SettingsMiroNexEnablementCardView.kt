/*
 * A settings card that inflates its own layout and holds one switch whose changes go to a
 * MiroNexCheckListener built with this card. The `isChecked` property reads and writes that switch
 * directly, so callers never touch the child view. The ActionSheetViewModel is created lazily from
 * the store, factory and extras that this view provides.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import inflation.inflateView as inflate
import logging3.ActionSheetViewModel
import app.settings.MiroNexCheckListener

open class SettingsMiroNexEnablementCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView<ViewState, ErrorState>(context, attrs, 0) {

    override val viewModel: ActionSheetViewModel by ViewModelLazy(
        ActionSheetViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * This lookup is lazy, so it only works once the layout has been inflated in init.
     */
    private val miroNexSwitch: SwitchCompat by lazy {
        findViewById<SwitchCompat>(R.id.outside_home_protection_enablement_switch)
    }

    init {
        // Inflation must run before the listener is set on the next line, because that line is the
        // first access to the lazy switch lookup.
        inflate(R.layout.cardview_outside_home_protection_enablement, true)
        miroNexSwitch.setOnCheckedChangeListener(MiroNexCheckListener(this))
    }

    /**
     * Setting this changes the switch state, and an actual change also fires the attached check
     * listener.
     */
    var isChecked: Boolean
        set(value) { miroNexSwitch.isChecked = value }
        get() = miroNexSwitch.isChecked
}
