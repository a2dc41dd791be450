/*
 * Maps an API connection health status to the data-layer value of the same name. All seven
 * statuses are passed through unchanged, including CALCULATING, NOT_CONNECTED and UNKNOWN.
 */
package app.node.mapper2

import com.galdenix.wifi.data.device.model.ConnectionHealthApiModel.Status
import com.galdenix.wifi.data.node.model.ConnectionHealthDataModel
import util.reflect.DataMapper
class ConnectionHealthApiToDataMapper : DataMapper<Status, ConnectionHealthDataModel>() {
    override fun mapToData(input: Status): ConnectionHealthDataModel =
        when (input) {
            Status.EXCELLENT -> ConnectionHealthDataModel.EXCELLENT
            Status.GOOD -> ConnectionHealthDataModel.GOOD
            Status.FAIR -> ConnectionHealthDataModel.FAIR
            Status.POOR -> ConnectionHealthDataModel.POOR
            Status.CALCULATING -> ConnectionHealthDataModel.CALCULATING
            Status.NOT_CONNECTED -> ConnectionHealthDataModel.NOT_CONNECTED
            Status.UNKNOWN -> ConnectionHealthDataModel.UNKNOWN
        }
}
