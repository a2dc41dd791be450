package app.mapper7

import app.domain.NetworkSpeedHistoryRequestModel
import model.SpeedHistoryRequest as OwnerResultApiModel
import util.reflect.DataMapper

internal class OwnerResultMapper : DataMapper<
        NetworkSpeedHistoryRequestModel,
        OwnerResultApiModel>() {
    override fun mapToData(input: NetworkSpeedHistoryRequestModel): OwnerResultApiModel {
        // The when covers both request values with no else, so a new value stops this from
        // compiling.
        return when (input) {
            NetworkSpeedHistoryRequestModel.Last30Days -> OwnerResultApiModel(granularity = "day", limit = 30)
            NetworkSpeedHistoryRequestModel.Yearly -> OwnerResultApiModel(granularity = "month", limit = 12)
        }
    }
}
