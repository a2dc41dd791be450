/*
 * Reduces a DeviceListState to a DeviceCategory, mapping loading, empty and error states directly.
 */
package app.networktraffic.mapping

import app.common.mapper2.UiMapper
import app.valvador.filter.DeviceListState
import app.monitoring.model.DeviceCategory

class ConnectionKindMapper : UiMapper<Any, DeviceCategory>() {
    /**
     * Any other DeviceListState falls to the else branch and becomes Content, including states
     * added later that are not given a branch.
     */
    override fun mapInput(input: Any): DeviceCategory =
        when (input as DeviceListState) {
            is DeviceListState.LoadingState -> DeviceCategory.Loading
            is DeviceListState.EmptyState -> DeviceCategory.Empty
            is DeviceListState.ErrorState -> DeviceCategory.Error
            else -> DeviceCategory.Content
        }
}
