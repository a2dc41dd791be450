/*
 * When Enter is pressed in the name field, submits the node id from the fragment's navigation
 * arguments and the current input text to the view model.
 */
package zalsatix

import android.view.KeyEvent
import android.view.View
import com.galdenix.residential.ui.locateandnamenode.NameNodeFragment

class NameNodeKeyListener(
    private val nameNodeFragment: NameNodeFragment
) : View.OnKeyListener {

    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only the key-down event is handled and consumed. The matching key-up and all other keys
        // return false and pass on.
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            nameNodeFragment.viewModel.onNodeNameAction(
                nameNodeFragment.navArgs.nodeId,
                nameNodeFragment.getCustomNameInput().text.toString()
            )
            true
        } else {
            false
        }
    }
}
