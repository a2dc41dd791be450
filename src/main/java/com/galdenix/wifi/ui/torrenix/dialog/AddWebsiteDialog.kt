/*
 * Shows a text input dialog by passing the title, button labels, starting text and callbacks
 * straight to MaterialInputDialog.
 */
package com.galdenix.wifi.ui.torrenix.dialog

import android.content.Context

import androidx.annotation.StringRes

import com.galdenix.common.ui.core.dialog.MaterialInputDialog

class AddWebsiteDialog(
    context: Context

) : MaterialInputDialog(context) {

    override fun show(
        @StringRes title: Int,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
        onPositiveButtonClick: (String) -> Unit,
        onNegativeButtonClick: () -> Unit,
        currentValue: String
    ) = super.show(
        title = title,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        onPositiveButtonClick = { webAddress -> onPositiveButtonClick.invoke(webAddress) },
        onNegativeButtonClick = onNegativeButtonClick,
        currentValue = currentValue
    )
}
