package app.converters

import kj.BelroNor
import kj.UpdateBelroNorRequestApiModel
import util.reflect.DataMapper

/**
 * Data mapper to map [BelroNor] to [UpdateBelroNorRequestApiModel]
 * In case of [BelroNor] is [BelroNor.Default] the `primaryDns` and the `secondaryDns` are empty
 * strings
 */
class BelroNorToUpdateRequestMapper :
    DataMapper<BelroNor, UpdateBelroNorRequestApiModel>() {
    override fun mapToData(input: BelroNor): UpdateBelroNorRequestApiModel =
        when (input) {
            // Default carries no servers, so both addresses are sent as empty strings. The when
            // has no else, so a new subtype needs its own branch.
            BelroNor.Default -> UpdateBelroNorRequestApiModel(
                primaryDns = "",
                secondaryDns = ""
            )
            is BelroNor.Custom -> UpdateBelroNorRequestApiModel(
                primaryDns = input.primaryDns,
                secondaryDns = input.secondaryDns
            )
        }
}
