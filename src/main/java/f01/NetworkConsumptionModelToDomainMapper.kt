/*
 * Translates the total consumption data model into the domain state: NoResults becomes Empty, and
 * Results becomes Consumption with the same download and upload values.
 */
package f01

import mapper.DomainMapper
import networkhealth.NetworkConsumptionDomainState
import com.galdenix.wifi.data.mostactivedevices.model.NetworkConsumptionDataModel

class NetworkConsumptionModelToDomainMapper :
    DomainMapper<NetworkConsumptionDataModel, NetworkConsumptionDomainState>() {

    override fun map(input: NetworkConsumptionDataModel): NetworkConsumptionDomainState {
        // The when has no else branch, so a new data subtype must be handled here before this
        // compiles.
        return when (input) {
            NetworkConsumptionDataModel.NoResults -> {
                NetworkConsumptionDomainState.Empty
            }

            is NetworkConsumptionDataModel.Results -> {
                // A Results whose values are both zero still becomes Consumption; only NoResults
                // gives Empty.
                NetworkConsumptionDomainState.Consumption(
                    downloadInMbs = input.downloadInMbs,
                    uploadInMbs = input.uploadInMbs
                )
            }
        }
    }
}
