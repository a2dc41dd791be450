package app.mapper7

import app.domain.NetworkSpeedHistoryRequestModel
import app.remote.OwnerResultApiModel
import util.reflect.DataMapper

internal class OwnerResultMapper : DataMapper<
        NetworkSpeedHistoryRequestModel,
        OwnerResultApiModel>() {
    override fun mapToData(input: NetworkSpeedHistoryRequestModel): OwnerResultApiModel {
        // The when covers both request values with no else, so a new value stops this from
        // compiling.
        return when (input) {
            NetworkSpeedHistoryRequestModel.Ongoing -> OwnerResultApiModel.Ongoing
            NetworkSpeedHistoryRequestModel.Finished -> OwnerResultApiModel.Finished
        }
    }
}
