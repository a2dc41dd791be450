package app.speedtest.mapping

import app.common.mapper2.UiMapper
import net.dalvetix.SpeedMeasurementReport
import net.dalvetix.SpeedTestReport
import speed.results.NetworkSpeedResults

class NetworkSpeedResultsMapper(val networkSpeedResultsPresentationToUiModelMapper: SpeedTestProgressMapper) : UiMapper<Any, Any>() {

    override fun mapInput(input: Any): Any {
        // Unchecked cast: any input that is not NetworkSpeedResults throws ClassCastException
        // rather than mapping to Empty.
        val networkSpeedResults = input as NetworkSpeedResults

        // The when has no else branch, so a new NetworkSpeedResults subtype will not compile here
        // until it is handled.
        return when (networkSpeedResults) {
            NetworkSpeedResults.Empty -> SpeedTestReport.Empty
            is NetworkSpeedResults.Measured -> {
                // The nested result is mapped by SpeedTestProgressMapper and cast to
                // SpeedMeasurementReport; not measured or measuring maps to Unmeasured, which must also be a
                // SpeedMeasurementReport for this cast to hold.
                SpeedTestReport.Results(
                    internetServiceProvider = networkSpeedResults.internetServiceProvider,
                    networkSpeedResults = networkSpeedResultsPresentationToUiModelMapper.map(networkSpeedResults.networkSpeedResults) as SpeedMeasurementReport,
                )
            }
        }
    }
}
