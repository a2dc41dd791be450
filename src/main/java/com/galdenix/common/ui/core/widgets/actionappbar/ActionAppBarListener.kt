package com.galdenix.common.ui.core.widgets.actionappbar

import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.widgets.ActionAppBar

/** ActionAppBar listener: the navigation button runs the back action, the save button the save action. */
class ActionAppBarListener(
    private val onBackButtonClicked: () -> Unit,
    private val onSaveButtonClicked: () -> Unit = {},
) : ActionAppBar.ActionListener {

    /** Back defaults to the view model's navigateBack. */
    constructor(
        viewModel: BaseViewModel<*, *>,
        onBackButtonClicked: () -> Unit = { viewModel.navigateBack() },
        onSaveButtonClicked: () -> Unit = {},
    ) : this(onBackButtonClicked, onSaveButtonClicked)

    override fun onSaveClicked() {
        onBackButtonClicked()
    }

    override fun onMenuClicked() {
        onSaveButtonClicked()
    }
}
