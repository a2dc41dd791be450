/*
 * Translates the API's connection status into ConnectionStatusState, Online to Online and Offline
 * to Offline.
 */
package app.monitoring.mapper2

import com.galdenix.wifi.data.flex.model.ConnectionStatusApiModel
import fennorex.ConnectionStatusState
import mapper.DomainMapper as DependencyProvider
class ConnectionStatusApiToDataMapper : DependencyProvider<ConnectionStatusApiModel, ConnectionStatusState>() {
    override fun map(input: ConnectionStatusApiModel): ConnectionStatusState {
        // The when has no else branch, so a new ConnectionStatusApiModel value will not compile
        // until it is mapped here.
        return when (input) {
            ConnectionStatusApiModel.Online -> ConnectionStatusState.Online
            ConnectionStatusApiModel.Offline -> ConnectionStatusState.Offline
        }
    }
}
