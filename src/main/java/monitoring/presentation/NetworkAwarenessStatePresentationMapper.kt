/*
 * Picks a device list state from three boolean flags.
 */
package monitoring.presentation

import app.valvador.filter.DeviceListState
import app.mapping4.PresentationMapper

class NetworkAwarenessStatePresentationMapper :
    PresentationMapper<NetworkAwarenessStatePresentationMapper.MapperInput, DeviceListState>() {
    /**
     * The flags are checked in a fixed order and the first true one wins, so isError outranks the
     * other two; when all three are false the result is EmptyState.
     */
    override fun map(input: MapperInput): DeviceListState =
        when {
            input.isError -> DeviceListState.ContentState.instance
            input.isUpdatingNetworkAwarenessEnablementState -> DeviceListState.ErrorState.instance
            input.isEnabled -> DeviceListState.LoadingState.instance
            else -> DeviceListState.EmptyState.instance
        }

    data class MapperInput(
        val isEnabled: Boolean,
        val isUpdatingNetworkAwarenessEnablementState: Boolean,
        val isError: Boolean
    )
}
