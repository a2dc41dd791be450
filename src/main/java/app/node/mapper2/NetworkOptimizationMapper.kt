/*
 * Converts the network optimization dashboard API response into a data model, passing the
 * optimization state string to the injected NetworkOptimizationStateMapper.
 */
package app.node.mapper2

import androidx.fragment.app.orZero
import com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel
import util.reflect.DataMapper
import node.model.NetworkOptimizationDashboardApiModel as NetworkOptimizationInput

class NetworkOptimizationMapper(
    val networkOptimizationStateApiToDataModelMapper: NetworkOptimizationStateMapper
) : DataMapper<NetworkOptimizationInput, NetworkOptimizationDataModel>() {

    override fun mapToData(
        input: NetworkOptimizationInput
    ): NetworkOptimizationDataModel {
        val details = input.optimization
        // When hasBeenOptimized is true but optimization is null, the uuid becomes empty, the
        // timestamp goes through orZero on null, and the state is mapped from an empty string.
        return if (input.hasBeenOptimized) {
            NetworkOptimizationDataModel(
                uuid = details?.uuid ?: "",
                stateChangedAtMillisecond = details?.stateChangedAt.orZero(),
                state = networkOptimizationStateApiToDataModelMapper.map(details?.state ?: "")
            )
        } else {
            // -1 marks a network that was never optimized; the uuid is empty and the state is
            // whatever the state mapper returns for an empty string.
            NetworkOptimizationDataModel(
                uuid = "",
                stateChangedAtMillisecond = -1L,
                state = networkOptimizationStateApiToDataModelMapper.map("")
            )
        }
    }
}
