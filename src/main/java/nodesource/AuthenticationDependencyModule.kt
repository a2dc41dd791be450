package nodesource

import app.data.repository.KeyedValue
import app.data.repository.PersistableValue
import app.data.repository.PersistableWrapper
import com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel
import network3.CaptivePortalNetworkDataModel

/** Where the network optimization state is kept between runs. */
object AuthenticationDependencyModule {
    val networkOptimizationKey: KeyedValue<NetworkOptimizationDataModel> =
        object : KeyedValue<NetworkOptimizationDataModel>("network_optimization", null) {}

    /** The guest (captive portal) networks kept in memory by NetworkDataRepository. */
    val captivePortalNetworkKey: PersistableValue<PersistableWrapper<List<CaptivePortalNetworkDataModel>>> =
        object : PersistableValue<PersistableWrapper<List<CaptivePortalNetworkDataModel>>>(PersistableWrapper(emptyList())) {}
}
