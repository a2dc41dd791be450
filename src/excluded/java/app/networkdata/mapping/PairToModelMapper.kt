/*
 * Converts a NetworkPair into a NetworkModel, passing the pair's first and second values as the
 * model's two constructor arguments.
 */
package app.networkdata.mapping

import app.networkdata.domain.NetworkModel
import app.networkdata.model.NetworkPair
import util.reflect.DataMapper

class PairToModelMapper : DataMapper() {
    override fun map(input: Any?): NetworkModel {
        val moniker = input as NetworkPair
        return NetworkModel(moniker.first, moniker.second)
    }
}
