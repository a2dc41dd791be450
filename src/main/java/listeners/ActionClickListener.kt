package listeners

import android.view.View
import com.galdenix.wifi.ui.devicedetails.DeviceDetailsMoreInformationView

/**
 * Written for the build (in neither tree; the first commit's more-information view sets it on its expand row with
 * action 9): a tap on the row opens or closes the device's more information.
 */
class ActionClickListener(
    private val target: DeviceDetailsMoreInformationView,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 9) target.toggleMoreInfo()
    }
}
