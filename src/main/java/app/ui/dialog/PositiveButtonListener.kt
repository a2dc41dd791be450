/*
 * Routes a click by kind. Kind 0 dismisses the AlertDialog in target, then runs the callback in
 * data. Any other kind passes the person's id to onDismissMiriViaClicked on the
 * DeviceOwnerItemView. target and data must match the kind, since both are cast.
 */
package app.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.devices.ui.HouseholdPersonItem
import com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView

class PositiveButtonListener(
    private val target: Any,
    private val data: Any,
    private val kind: Int,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as AlertDialog
                val onPositiveButtonClick = data as () -> Unit
                dialog.dismiss()
                onPositiveButtonClick()
            }

            else -> {
                val view = target as DeviceOwnerItemView
                val person = data as HouseholdPersonItem.Person
                view.onDismissMiriViaClicked(person.id)
            }
        }
    }
}
