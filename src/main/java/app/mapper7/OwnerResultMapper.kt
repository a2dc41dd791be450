/*
 * Translates the domain choice of speed-history range into the request sent to the data layer,
 * expressed as a granularity and an entry count.
 */
package app.mapper7

import app.domain.NetworkSpeedHistoryRequestModel
import model.SpeedHistoryRequest
import util.reflect.DataMapper

internal class OwnerResultMapper : DataMapper<
        NetworkSpeedHistoryRequestModel,
        SpeedHistoryRequest>() {
    override fun mapToData(input: NetworkSpeedHistoryRequestModel): SpeedHistoryRequest {
        // Last30Days asks for 30 daily entries and Yearly for 12 monthly ones. The when has no
        // else, so a new range option must be mapped here before it compiles.
        return when (input) {
            NetworkSpeedHistoryRequestModel.Last30Days -> SpeedHistoryRequest(granularity = "day", limit = 30)
            NetworkSpeedHistoryRequestModel.Yearly -> SpeedHistoryRequest(granularity = "month", limit = 12)
        }
    }
}
