package app.speedtest4

import androidx.fragment.app.orFalse
import androidx.fragment.app.orZero
import mapper.DomainMapper
import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel
import networkspeed2.NetworkSpeedResultsApiModel

class NetworkSpeedResultsApiToDataMapper : DomainMapper<NetworkSpeedResultsApiModel, NetworkSpeedResultsDataModel>() {
    override fun map(input: NetworkSpeedResultsApiModel): NetworkSpeedResultsDataModel {
        // NoResults only when both speeds are null. If either is present, Results is built and the
        // missing one still goes through orZero().
        return when {
            input.download == null && input.upload == null -> NetworkSpeedResultsDataModel.NoResults
            else -> {
                NetworkSpeedResultsDataModel.Results(
                    downloadSpeedInMbps = input.download.orZero(),
                    uploadSpeedInMbps = input.upload.orZero(),
                    lastMeasuredAtInMilliseconds = input.timestamp.orZero(),
                    isManualTest = input.isManualTest.orFalse()
                )
            }
        }
    }
}
