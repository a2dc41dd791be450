/*
 * Holds a device's MAC address and whether it takes part in detection, with value equality over
 * both fields.
 */
package app.motion6

public class DetectionDevice(
	public val macAddress: String,
	public val isUsedForDetection: Boolean,
) {
	override fun toString(): String {
		return "MotionDetectionDeviceDataModel(" +
			"macAddress=" + macAddress +
			", isUsedForDetection=" + isUsedForDetection +
			')'
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is DetectionDevice) return false
		if (macAddress != other.macAddress) return false
		if (isUsedForDetection != other.isUsedForDetection) return false
		return true
	}

	override fun hashCode(): Int {
		var result = macAddress.hashCode()
		// The boolean adds 1 or 0 to the 31-multiplied hash, so equal devices always hash alike.
		result = 31 * result + if (isUsedForDetection) 1 else 0
		return result
	}
}
