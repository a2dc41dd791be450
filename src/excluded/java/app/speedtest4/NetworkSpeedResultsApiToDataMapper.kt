package app.speedtest4

import androidx.fragment.app.u0_2
import app.runtime.DependencyProvider
import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel
import networkspeed2.NetworkSpeedResultsApiModel

class NetworkSpeedResultsApiToDataMapper : DependencyProvider<NetworkSpeedResultsApiModel, NetworkSpeedResultsDataModel>() {
    override fun mapInternal(input: NetworkSpeedResultsApiModel): NetworkSpeedResultsDataModel {
        // NoResults only when both speeds are null. If either is present, Results is built and the
        // missing one still goes through u0_2.k.
        return when {
            input.download == null && input.upload == null -> NetworkSpeedResultsDataModel.NoResults
            else -> {
                NetworkSpeedResultsDataModel.Results(
                    download = u0_2.k(input.download),
                    upload = u0_2.k(input.upload),
                    timestamp = u0_2.m(input.timestamp),
                    isManualTest = u0_2.i(input.isManualTest)
                )
            }
        }
    }
}
