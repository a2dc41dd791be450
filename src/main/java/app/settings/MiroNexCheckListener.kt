/*
 * Turns each checked-state change of a compound button into a MiroNexEnablementEvent holding the
 * new checked value and sends it to the enablement card's parent fragment.
 */
package app.settings

import android.widget.CompoundButton
import com.galdenix.residential.ui.settings.widgets.SettingsMiroNexEnablementCardView

class MiroNexCheckListener(
    private val view: SettingsMiroNexEnablementCardView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        view.sendEventToParentFragment(
            event = MiroNexEnablementEvent(
                isChecked
            )
        )
    }
}
