/*
 * Shows a fixed invite-by-email card. init inflates its layout into the view, and the class keeps
 * no view references or setters of its own. Its only other member is the view model. ViewModelLazy
 * builds it from the view's store, factory and extras the first time it is read, then keeps that
 * same instance.
 */
package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.plumewifi.plume.R
import inflation.inflateView
import logging3.ActionSheetViewModel as OutsideHomeProtectionSettingsViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState

class SettingsMiroNexSetUpInviteEmailCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseCardView<ViewState, ErrorState>(
        context,
        attrs,
        0
    ) {

    override val viewModel: OutsideHomeProtectionSettingsViewModel by ViewModelLazy(
        OutsideHomeProtectionSettingsViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    init {
        inflateView(R.layout.cardview_outside_home_protection_invite_by_email, true)
    }

}
