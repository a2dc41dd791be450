/*
 * Lets a RecyclerView adapter diff PasswordState rows: the password value alone identifies a row,
 * and content changes are judged by the type's equals.
 */
package advancedsettings.diff

import androidx.recyclerview.widget.DiffUtil
import password.PasswordState

class SettingsItemDiffCallback : DiffUtil.ItemCallback<PasswordState>() {

    override fun areItemsTheSame(oldItem: PasswordState, newItem: PasswordState): Boolean {
        // Two states with equal passwords count as the same row.
        return oldItem.password == newItem.password
    }

    override fun areContentsTheSame(oldItem: PasswordState, newItem: PasswordState): Boolean {
        return oldItem == newItem
    }
}
