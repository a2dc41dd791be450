/*
 * Shows password choices as rows where one row at a time is marked selected, and reports taps
 * through three callbacks that the caller can replace. The supplied diff callback compares list
 * items, and every bind reads selectedPosition to choose the row colour and the check mark.
 * Tapping a selectable row moves the selection and rebinds the old and new rows. A new-password
 * row without edit access asks for a password to be created instead.
 */
package com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.color.resolveViewThemeColor
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.viewholder.PrimaryWiFiPasswordViewHolder
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.viewholder.PrimaryWiFiPasswordViewHolder.Companion.INITIAL_INDEX
import com.plumewifi.plume.R
import advancedsettings.diff.SettingsItemDiffCallback as PrimaryWiFiPasswordDiffUtils
import inflation.inflateView as inflate
import password.PasswordState
import app.ui.view2.gone
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible

class PrimaryWiFiPasswordSelectionAdapter(
    primaryWiFiPasswordDiffUtils: PrimaryWiFiPasswordDiffUtils
) : ListAdapter<PasswordState, PrimaryWiFiPasswordViewHolder>(
    primaryWiFiPasswordDiffUtils
) {

    /**
     * Starts at INITIAL_INDEX (0), so the first row is drawn as selected before any tap.
     */
    var selectedPosition: Int = INITIAL_INDEX

    /**
     * Empty defaults let rows bind and be tapped before a screen assigns these handlers.
     */
    var onPasswordEditCallback: (String) -> Unit = {}
    var onPasswordCreateCallback: () -> Unit = {}
    var onPasswordSelectCallback: () -> Unit = {}

    private fun PrimaryWiFiPasswordViewHolder.bind(position: Int) {
        val currentItem = getItem(position)
        val isSelected = position == selectedPosition
        // Moves the selection to the clicked row and redraws both the old and the new row
        val onClickListener = { selectedIndex: Int ->
            val previousSelectedPosition = selectedPosition
            selectedPosition = selectedIndex
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedIndex)
            onPasswordSelectCallback()
        }
        val onEditClickListener = { password: String ->
            onPasswordEditCallback(password)
        }
        val onCreateClickListener = {
            onPasswordCreateCallback()
        }
        // A selected row uses primaryDesaturated and every other row uses secondary; the same
        // colour tints the password text, the usage line and the key icon.
        val textColor = itemView.resolveViewThemeColor(if (isSelected) R.color.primaryDesaturated else R.color.secondary)
        passwordView.setText(currentItem.password)
        passwordView.setTextColor(textColor)
        when (currentItem) {
            is PasswordState.ExistingPassword -> {
                devicesOnline.visible()
                devicesOnline.text = currentItem.passwordUsage
                devicesOnline.setTextColor(textColor)
                tapToEditButton.gone()
                // bindingAdapterPosition is read when the click happens, not at bind time, so the
                // selection still lands on the right row after items move.
                itemView.setOnClickListener { onClickListener(bindingAdapterPosition) }
            }
            is PasswordState.NewPassword -> {
                devicesOnline.gone()
                // An editable new password can be selected like an existing one and also offers
                // edit, while a non-editable one only asks for a password to be created and leaves
                // the selection unchanged.
                if (currentItem.isEditVisible) {
                    itemView.setOnClickListener { onClickListener(bindingAdapterPosition) }
                    tapToEditButton.visible()
                    tapToEditButton.setOnClickListener { onEditClickListener(currentItem.password) }
                } else {
                    tapToEditButton.gone()
                    itemView.setOnClickListener {
                        onCreateClickListener()
                    }
                }
            }
        }
        // Only the selected row shows the check mark; every other row hides it again on rebind.
        passwordCheckBox.setVisibleIf(isSelected)
        passwordIcon.setColorFilter(textColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimaryWiFiPasswordViewHolder =
        PrimaryWiFiPasswordViewHolder(parent.inflate(R.layout.item_primary_wifi_password, false))

    override fun onBindViewHolder(holder: PrimaryWiFiPasswordViewHolder, position: Int) {
        holder.bind(position)
    }
}
