/*
 * Serializable wire form of a detection device, read and written under the JSON keys "mac" and
 * "auto", with value equality over both fields.
 */
package app.motion6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.motion.data.model.MotionDetectionDeviceApiModel")
public class DetectionDeviceInput(
	@SerialName("mac")
	public val macAddress: String,
	@SerialName("auto")
	public val isUsedForDetection: Boolean,
) {
	override fun toString(): String {
		return "MotionDetectionDeviceApiModel(" +
			"macAddress=" + macAddress +
			", isUsedForDetection=" + isUsedForDetection +
			')'
	}

	/**
	 * Two inputs are equal only when both the MAC address and the detection flag match, and
	 * hashCode uses the same two fields, so the two stay consistent.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is DetectionDeviceInput) return false
		if (macAddress != other.macAddress) return false
		if (isUsedForDetection != other.isUsedForDetection) return false
		return true
	}

	override fun hashCode(): Int {
		var result = macAddress.hashCode()
		result = 31 * result + if (isUsedForDetection) 1 else 0
		return result
	}
}
