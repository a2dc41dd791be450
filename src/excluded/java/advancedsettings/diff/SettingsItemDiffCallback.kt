package advancedsettings.diff

import androidx.recyclerview.widget.DiffUtil
import password.PasswordState

class SettingsItemDiffCallback : DiffUtil.ItemCallback<PasswordState>() {

    /**
     * Compares only the password field, so states that differ elsewhere still pass this check.
     */
    override fun a(oldItem: PasswordState, newItem: PasswordState): Boolean {
        return oldItem.password == newItem.password
    }

    override fun b(oldItem: PasswordState, newItem: PasswordState): Boolean {
        return oldItem == newItem
    }
}
