/*
 * Reports its fieldIndex to the IPv6 input view on every focus change, whether focus is gained or
 * lost, because hasFocus is ignored.
 */
package ipv6.input

import android.view.View
import com.galdenix.common.ui.ipaddress.ipv6address.IpV6InputFieldView

class IpV6FocusChangeListener(
    private val inputField: IpV6InputFieldView,
    private val fieldIndex: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        inputField.onOctetInputFocused(fieldIndex)
    }
}
