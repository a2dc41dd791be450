/*
 * Sets the hint text appearance of the given TextInputLayout on the first layout change of the
 * view it is registered on.
 */
package app.ui.input2

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.plumewifi.plume.R

class HintAppearanceLayoutListener(private val layout: TextInputLayout) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The listener unregisters itself first, so the style is applied only once, however many
        // layouts follow.
        view.removeOnLayoutChangeListener(this)
        layout.setHintTextAppearance(R.style.InputFieldViewHintTextAppearance)
    }
}
