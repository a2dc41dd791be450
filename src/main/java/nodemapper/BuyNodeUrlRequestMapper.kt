package nodemapper

import com.galdenix.wifi.data.node.model.BuyNodeUrlRequestDataModel

/** Gives the web store authorize request (its redirect address) for buying more nodes. */
interface BuyNodeUrlRequestMapper {
    fun getAddPodsUrl(): BuyNodeUrlRequestDataModel
}
