/*
 * Forwards each checked-state change of a compound button to the advanced IoT protection view,
 * passing only the new checked value, not the button itself.
 */
package app.personprofile

import android.widget.CompoundButton
import com.galdenix.torrenix.mironex.ui.personprofile.widget.PersonProfileAdvancedIotProtectionView

class AdvancedIotProtectionCheckListener(
    private val view: PersonProfileAdvancedIotProtectionView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        view.onAdvancedIotProtectionClicked(isChecked)
    }
}
