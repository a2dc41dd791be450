package ipv4.ui

import android.view.View
import com.galdenix.common.ui.ipaddress.ipv4address.IpV4InputFieldView

class IpV4FocusChangeListener(
    private val inputField: IpV4InputFieldView,
    private val position: Int
) : View.OnFocusChangeListener {
    // Reports the field position on both gaining and losing focus
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        inputField.onFocusChanged.invoke(position)
    }
}
