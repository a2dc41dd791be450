/*
 * Forwards every checked-state change of a compound button to the ad blocking view's click
 * handler, passing only the new checked value.
 */
package app.personprofile

import android.widget.CompoundButton
import com.galdenix.torrenix.mironex.ui.personprofile.widget.PersonProfileAdBlockingView

class AdBlockingCheckListener(
    private val view: PersonProfileAdBlockingView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        view.onAdBlockingClick(isChecked)
    }
}
