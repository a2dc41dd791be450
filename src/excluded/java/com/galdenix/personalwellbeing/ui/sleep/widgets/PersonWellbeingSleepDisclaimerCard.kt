/*
 * Disclaimer card that only inflates its fixed layout and renders no state of its own. Its
 * DigitalSecurityViewModel2 is resolved lazily on the first read of viewModel.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModels
import com.plumewifi.plume.R
import disclaimer.DigitalSecurityViewModel2
import contract.DialogCommand
import app.valranor.contract.ViewState
import viewhelpers.inflateView

class PersonWellbeingSleepDisclaimerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView<ViewState, DialogCommand>(context, attrs, 0) {

    private val viewModelDelegate: ViewModelLazy<DigitalSecurityViewModel2> = viewModels()

    override val viewModel: DigitalSecurityViewModel2
        get() = viewModelDelegate.value

    init {
        // Attaches the disclaimer layout as this card's content.
        inflateView(R.layout.cardview_personal_wellbeing_sleep_disclaimer, true)
    }
}
