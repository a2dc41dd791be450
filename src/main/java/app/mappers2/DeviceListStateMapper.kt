/*
 * Turns a WPA mode into a device list action. Open, Wpa1Wpa2, Wpa2, Wpa3 and Wpa2Wpa3 give a
 * refresh action, and Unknown gives a retry action.
 */
package app.mappers2

import app.mapping4.PresentationMapper
import app.wifi.model2.WpaMode
import com.galdenix.residential.presentation.devicelist.viewmodel.DeviceListAction

public class DeviceListStateMapper : PresentationMapper<WpaMode, DeviceListAction>() {
    
    public override fun map(input: WpaMode): DeviceListAction {
        if (input != WpaMode.Open && input != WpaMode.Wpa1Wpa2 && input != WpaMode.Wpa2 && input != WpaMode.Wpa3 && input != WpaMode.Wpa2Wpa3) {
            if (input == WpaMode.Unknown) {
                return DeviceListAction.RetryAction.INSTANCE
            }
            else {
                // A WpaMode value outside the six checked here ends in
                // NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
        }
        else 
        {
            return DeviceListAction.RefreshAction.INSTANCE
        }
    }
    
}
