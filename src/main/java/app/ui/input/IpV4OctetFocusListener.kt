/*
 * Reports each focus change, gained or lost, to the input view with this listener's fixed octet
 * index.
 */
package app.ui.input

import android.view.View
import com.galdenix.common.ui.input.IpV4AddressInputView

class IpV4OctetFocusListener(val view: IpV4AddressInputView, val index: Int) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        view.onOctetInputFocused(index)
    }
}
