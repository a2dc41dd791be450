/*
 * Treats the watched view gaining focus as a tap on the search input.
 */
package app.devicedetails.ui

import android.view.View
import com.galdenix.wifi.ui.devicedetails.widget.ValvaDorSearchInputView

class SearchInputFocusListener(
    val searchInputView: ValvaDorSearchInputView
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus does nothing; only gaining focus fires the callback.
        if (hasFocus) {
            searchInputView.onTapListener.invoke()
        }
    }
}
