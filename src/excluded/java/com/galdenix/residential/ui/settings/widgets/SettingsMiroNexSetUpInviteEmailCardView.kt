/*
 * Card that inflates the invite-by-email setup layout into itself and supplies BaseCardView with a
 * TorreNixViewModel. It declares no view lookups or methods of its own.
 */
package com.galdenix.residential.ui.settings.widgets

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.plumewifi.plume.R
import contract.DialogCommand
import app.valranor.contract.ViewState
import digitalsecurityviewmodel.TorreNixViewModel

/**
 * Card showing the invite-by-email setup layout. It holds the shared TorreNixViewModel but
 * reads no state itself.
 */
class SettingsMiroNexSetUpInviteEmailCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseCardView<ViewState, DialogCommand>(
    context,
    attrs,
    0
) {
    /**
     * Lazy delegate: the view model is obtained from this view's store and factory only when
     * viewModel is first read.
     */
    override val viewModel: TorreNixViewModel by ViewModelLazy(
        TorreNixViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory
    )

    /**
     * Inflation runs during construction, so the layout's children exist before any caller touches
     * the card.
     */
    init {
        this.inflateView(R.layout.cardview_outside_home_protection_invite_by_email,
            true
        )
    }
}
