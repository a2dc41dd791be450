/*
 * Forwards a row click together with the row's item. kind picks the branch, which casts target to
 * the owner type and item to the model that the owner's callback takes. Both casts must match the
 * kind, or the click throws ClassCastException. Any kind above 1 goes to SharedDevicesAdapter.
 */
package ui.listener2

import android.view.View
import app.password.SharedDeviceItem
import blocked.device.ui.BlockedDeviceItemUiModel
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginAccountTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel
import com.galdenix.residential.ui.dorvavel.BlockedDeviceItemView
import com.galdenix.residential.ui.settings.adapt.adapter.SharedDevicesAdapter

class ItemClickListener(
    private val target: Any,
    private val item: Any,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> (this.target as LoginAccountTypeListAdapter.LoginAccountTypeViewHolder).run {
                this.select(
                    this@ItemClickListener.item as LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel
                )
            }
            // The item is reached through this@ItemClickListener because inside run, this refers
            // to the cast target.
            1 -> (this.target as BlockedDeviceItemView).run { this.onItemClick.invoke(this@ItemClickListener.item as BlockedDeviceItemUiModel) }
            else -> (this.target as SharedDevicesAdapter).run { this.onSelectedAllClicked.invoke(this@ItemClickListener.item as SharedDeviceItem) }
        }
    }
}
