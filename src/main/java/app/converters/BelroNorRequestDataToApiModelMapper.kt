package app.converters

import com.galdenix.common.data.advancedsettings.model.BelroNorApiModel
import kj.BelroNor
import util.reflect.DataMapper

/** Maps [BelroNor] to the body of the DNS servers request: Default turns custom DNS off, Custom sends its servers. */
class BelroNorRequestDataToApiModelMapper : DataMapper<BelroNor, BelroNorApiModel>() {
    override fun mapToData(input: BelroNor): BelroNorApiModel =
        when (input) {
            BelroNor.Default -> BelroNorApiModel(isCustomDnsEnabled = false)
            is BelroNor.Custom -> BelroNorApiModel(
                isCustomDnsEnabled = true,
                primaryDns = input.primaryDns,
                secondaryDns = input.secondaryDns
            )
        }
}
