package app.wifi.mapping

import com.galdenix.wifi.data.wifinetwork.model.WpaModeApiModel
import com.galdenix.wifi.data.wifinetwork.model.secure.WpaModeDataModel
import mapper.DomainMapper as DependencyProvider
class WpaModeApiToDataMapper : DependencyProvider<WpaModeApiModel, WpaModeDataModel>() {

    override fun map(input: WpaModeApiModel): WpaModeDataModel {
        // The when is exhaustive with no else branch, so a new API mode will not compile until it
        // is mapped.
        return when (input) {
            WpaModeApiModel.Open -> WpaModeDataModel.Open
            WpaModeApiModel.Wpa3 -> WpaModeDataModel.Wpa3
            WpaModeApiModel.Wpa2Wpa3 -> WpaModeDataModel.Wpa2Wpa3
            // Auto maps to Wpa1Wpa2, and Wpa, Wpa2 and None all map to Wpa2.
            WpaModeApiModel.Wpa1Wpa2, WpaModeApiModel.Auto -> WpaModeDataModel.Wpa1Wpa2
            WpaModeApiModel.Wpa, WpaModeApiModel.Wpa2, WpaModeApiModel.None -> WpaModeDataModel.Wpa2
            WpaModeApiModel.Unknown,
            WpaModeApiModel.Other -> WpaModeDataModel.Unknown
        }
    }
}
