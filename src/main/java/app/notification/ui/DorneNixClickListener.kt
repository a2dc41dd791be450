/*
 * Click handler for a person's notification row that asks the card to flip that person's
 * notification selection.
 */
package app.notification.ui

import android.view.View
import app.notification2.DorneNixSettingsUiModel
import com.galdenix.residential.ui.notification.widgets.DorneNixSettingsCardView

class DorneNixClickListener(
    private val cardView: DorneNixSettingsCardView,
    private val person: DorneNixSettingsUiModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Sends the opposite of the selection captured at construction, e.g. true becomes false,
        // so a stale model would request the wrong state.
        cardView.onDorneNixClicked.invoke(person.personId, !person.isNotificationSelected)
    }
}
