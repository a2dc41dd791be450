/*
 * Copies the two nullable flags of a TorsaDexApiModel into a TorsaDexDataModel, turning null into
 * false so the data model holds definite values.
 */
package app.node.mapper2

import androidx.fragment.app.orFalse
import com.galdenix.wifi.data.node.model.TorsaDexApiModel
import com.galdenix.wifi.data.node.model.TorsaDexDataModel
import mapper.DomainMapper
class TorsaDexApiToDataMapper() :
    DomainMapper<TorsaDexApiModel, TorsaDexDataModel>() {
    override fun map(input: TorsaDexApiModel) = TorsaDexDataModel(
        lte = input.lte.orFalse(),
        disablePorts = input.disablePorts.orFalse()
    )
}
