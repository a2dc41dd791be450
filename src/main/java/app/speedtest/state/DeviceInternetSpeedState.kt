/*
 * A device's internet speed: a measured result with its node and date, or the states where no test
 * ran or no result came back.
 */
package app.speedtest.state

sealed class DeviceInternetSpeedState {
    /**
     * A plain class with hand-written equals, hashCode and toString that behave like a data class
     * over all four properties.
     */
    class SpeedTestResult(
        val downloadSpeed: String,
        val uploadSpeed: String,
        val lastSpeedTestDate: Long,
        val nodeName: String
    ) : DeviceInternetSpeedState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpeedTestResult) return false

            if (downloadSpeed != other.downloadSpeed) return false
            if (uploadSpeed != other.uploadSpeed) return false
            if (lastSpeedTestDate != other.lastSpeedTestDate) return false
            if (nodeName != other.nodeName) return false

            return true
        }

        /**
         * Folds each field's hash in declaration order with the multiplier 31, so results that are
         * equal under equals always hash alike.
         */
        override fun hashCode(): Int {
            var result = downloadSpeed.hashCode()
            result = 31 * result + uploadSpeed.hashCode()
            result = 31 * result + lastSpeedTestDate.hashCode()
            result = 31 * result + nodeName.hashCode()
            return result
        }

        /**
         * The text names the sealed parent rather than SpeedTestResult.
         */
        override fun toString(): String =
            "DeviceInternetSpeedState(downloadSpeed=$downloadSpeed, uploadSpeed=$uploadSpeed, " +
                "lastSpeedTestDate=$lastSpeedTestDate, nodeName=$nodeName)"
    }

    object SpeedTestNotRun : DeviceInternetSpeedState()
    object SpeedTestNoResult : DeviceInternetSpeedState()
}
