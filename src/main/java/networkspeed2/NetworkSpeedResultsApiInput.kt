package networkspeed2

import kotlinx.serialization.Serializable

/** The "dashboard" part of appFacade/dashboard: the ISP, its latest speed results and the auto-run setting. */
@Serializable
data class NetworkSpeedResultsApiInput(
    val internetServiceProvider: String? = null,
    val networkSpeedResults: NetworkSpeedResultsApiModel = NetworkSpeedResultsApiModel(),
    val autoRunSettings: AutoRunSettings = AutoRunSettings(),
) {
    @Serializable
    data class AutoRunSettings(
        val isAutoRunSpeedTestEnabled: Boolean = false,
    )
}
