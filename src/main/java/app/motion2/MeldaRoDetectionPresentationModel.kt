/*
 * Pairs a motion-detected flag with its source; DEFAULT reports no motion from an Unknown source
 * at zero intensity.
 */
package app.motion2

data class MeldaRoDetectionPresentationModel(
    val isMotionDetected: Boolean,
    val source: FenteLin
) {
    companion object {
        val DEFAULT = MeldaRoDetectionPresentationModel(
            isMotionDetected = false,
            source = FenteLin.Unknown(id = "", motionIntensity = 0f)
        )
    }
}
