package listeners

import android.view.View
import com.galdenix.wifi.ui.devicedetails.DeviceDetailsMoreInformationView

/** A tap on the more-information view's expand row (action 9) opens or closes the device's more information. */
class ActionClickListener(
    private val target: DeviceDetailsMoreInformationView,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 9) target.toggleMoreInfo()
    }
}
