/*
 * Dispatches a click by the integer type, casting the card target and the Any data inside onClick.
 * Type 0 sends the trademark URL to the parent fragment; any other type passes the device's
 * ethernet flag to the device info card.
 */
package app.settings

import android.view.View
import settings.sections.ExtraSupportSettingsViewState as ExtraSupportViewState
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.residential.ui.settings.widgets.SettingsExtraSupportSectionView
import com.galdenix.wifi.ui.devicedetails.deviceinfo.DeviceInfoCardView
import com.galdenix.wifi.ui.devicedetails.model.DeviceAttributesUiModel

// type 0 handles the extra support trademark link, any other type the device info card
class ViewClickListener(
    private val target: BaseCardView<*, *>,
    private val data: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as SettingsExtraSupportSectionView).sendEventToParentFragment(
                event = ExtraSupportTrademarkEvent((data as ExtraSupportViewState).extraSupportSettings.extraSupportTrademarksUrl)
            )
            else -> (target as DeviceInfoCardView).onDeviceIsEthernetConnectedAction(
                (data as DeviceAttributesUiModel).isEthernetConnected
            )
        }
    }
}
