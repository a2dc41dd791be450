package nodesource

import app.data.repository.KeyedValue
import com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel

/** Where the network optimization state is kept between runs. */
object AuthenticationDependencyModule {
    val networkOptimizationKey: KeyedValue<NetworkOptimizationDataModel> =
        object : KeyedValue<NetworkOptimizationDataModel>("network_optimization", null) {}
}
