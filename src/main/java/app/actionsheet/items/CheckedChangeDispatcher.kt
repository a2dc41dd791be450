package app.actionsheet.items

import android.widget.CompoundButton
import com.galdenix.torrenix.mironex.ui.personprofile.widget.PersonProfileLanreRiaView

/**
 * Checked-change counterpart of DispatchingClickListener: kind 0 expects a Toggleable, and any
 * other kind expects a PersonProfileLanreRiaView.
 */
class CheckedChangeDispatcher(
    private val target: Any?,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> (target as Toggleable).onItemChecked(isChecked) // Toggleable switch
            else -> (target as PersonProfileLanreRiaView).onLanreRiaClicked(isChecked)
        }
    }
}
