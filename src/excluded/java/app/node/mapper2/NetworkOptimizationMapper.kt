package app.node.mapper2

import androidx.fragment.app.orZero
import com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel
import util.reflect.DataMapper
import node.model.NetworkOptimizationInput

class NetworkOptimizationMapper(
    val networkOptimizationStateApiToDataModelMapper: NetworkOptimizationStateMapper
) : DataMapper<NetworkOptimizationInput, NetworkOptimizationDataModel>() {

    override fun mapToData(
        input: NetworkOptimizationInput
    ): NetworkOptimizationDataModel {
        val details = input.details
        // When disabled, details are ignored and fixed placeholder values are returned.
        return if (input.isEnabled) {
            NetworkOptimizationDataModel(
                uuid = details?.uuid ?: "",
                stateChangedAtMillis = details?.stateChangedAtMillisecond.orZero(),
                state = networkOptimizationStateApiToDataModelMapper.map(details?.state ?: "")
            )
        } else {
            // Disabled uses -1 for the change time and maps an empty state string.
            NetworkOptimizationDataModel(
                uuid = "",
                stateChangedAtMillis = -1L,
                state = networkOptimizationStateApiToDataModelMapper.map("")
            )
        }
    }
}
