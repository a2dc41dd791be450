package app.node.mapper2

import androidx.fragment.app.u0_2
import com.galdenix.wifi.data.node.model.TorsaDexApiModel
import com.galdenix.wifi.data.node.model.TorsaDexDataModel
import mapping.DependencyProvider

/**
 * Converts the node's capability flags from the API model to the data model.
 */
internal class TorsaDexApiToDataMapper() :
    DependencyProvider<TorsaDexApiModel, TorsaDexDataModel>() {
    override fun toDataModel(input: TorsaDexApiModel) = TorsaDexDataModel(
        isBackhaulSupported = u0_2.i(input.isBackhaulSupported),
        isEthernetPortModeSupported = u0_2.i(input.isEthernetPortModeSupported)
    )
}
