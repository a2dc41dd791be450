/*
 * Forwards a click with an extra item to one of three owners chosen by kind. In the fallback
 * branch the roles are swapped: target is the MotionDetectionDeviceItem, and item is the view
 * holder whose bound adapter receives the rename.
 */
package ui.listener2

import android.view.View
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginAccountTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel
import com.galdenix.residential.ui.settings.adapt.adapter.SharedDevicesAdapter
import app.choice.callback.MotionDetectionDeviceAdapter
import app.choice.callback.MotionDetectionDeviceItem
import app.password.SharedDeviceItem
import holders.DeviceItemViewHolder

class ViewHolderClickListener(
    private val target: Any,
    private val item: Any,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> (this.target as LoginAccountTypeListAdapter.LoginAccountTypeViewHolder).run {
                this.select(
                    this@ViewHolderClickListener.item as LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel
                )
            }
            1 -> (this.target as SharedDevicesAdapter).run { this.onSelectedIconClicked.invoke(this@ViewHolderClickListener.item as SharedDeviceItem) }
            else -> (this.target as MotionDetectionDeviceItem).run {
                // only adapters of the motion detection list handle the rename
                val adapter = (this@ViewHolderClickListener.item as DeviceItemViewHolder).bindingAdapter as? MotionDetectionDeviceAdapter
                // If bindingAdapter is null or of another type, adapter is null, so the rename is
                // skipped instead of throwing.
                adapter?.onRenameClicked(this.dradaTec)
            }
        }
    }
}
