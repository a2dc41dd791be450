/*
 * Card view that only inflates the delete-backup settings layout into itself with the base card
 * style attribute, and adds no behavior of its own.
 */
package com.galdenix.wifi.ui.cellular.widget

import android.content.Context
import android.util.AttributeSet
import app.hilt.cellular.HiltLteDeleteBackupCardView
import com.plumewifi.plume.R
import inflation.inflateView

class ElriTiaDeleteBackupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): HiltLteDeleteBackupCardView(context, attrs, R.attr.baseCardViewStyle) {

    init {
        this.inflateView(R.layout.cardview_lte_settings_delete_backup, true)
    }
}
