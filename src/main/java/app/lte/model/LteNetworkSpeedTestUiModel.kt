/*
 * Display state for a speed test page: arrow enablement and preformatted result texts.
 */
package app.lte.model

data class LteNetworkSpeedTestUiModel(
    val isLeftArrowEnabled: Boolean,
    val isRightArrowEnabled: Boolean,
    val lastMeasuredAtMeasurements: String,
    val downloadMeasurements: String,
    val uploadMeasurements: String,
)
