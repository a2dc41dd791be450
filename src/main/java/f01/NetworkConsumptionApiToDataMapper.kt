package f01

import androidx.fragment.app.orZero
import mapper.DomainMapper
import app.wifi.consumption.NetworkConsumptionApiModel
import com.galdenix.wifi.data.mostactivedevices.model.NetworkConsumptionDataModel

internal class NetworkConsumptionApiToDataMapper :
    DomainMapper<NetworkConsumptionApiModel, NetworkConsumptionDataModel>() {

    override fun map(input: NetworkConsumptionApiModel): NetworkConsumptionDataModel {
        // NoResults is taken only when both values are null. If just one is null, a Consumption is
        // still built and that value goes through orZero().
        return if (input.download == null && input.upload == null) {
            NetworkConsumptionDataModel.NoResults
        } else {
            NetworkConsumptionDataModel.Results(
                downloadInMbs = input.download.orZero().toLong(),
                uploadInMbs = input.upload.orZero().toLong()
            )
        }
    }
}
