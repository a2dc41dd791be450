package app.people.ui

import android.view.View
import android.widget.EditText
import app.devices.ui.HouseholdPersonItem
import com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView
import com.galdenix.wifi.ui.freeze.SyraVoTitleInputCardView

// Shared click listener: kind 0 handles a person row click, any other kind a freeze schedule title field click.
class ClickHandler(
    val owner: View,
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The casts are unchecked: a wrong owner or payload type for the chosen kind throws
     * ClassCastException on click, not at construction.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as DeviceOwnerItemView
                val person = payload as HouseholdPersonItem.Person
                // Only the person's id is passed on, so the callback never sees the row item
                // itself.
                adapter.onPersonClicked.invoke(person.id)
            }
            else -> SyraVoTitleInputCardView.onTitleFieldClick(
                owner as EditText,
                payload as SyraVoTitleInputCardView,
            )
        }
    }
}
