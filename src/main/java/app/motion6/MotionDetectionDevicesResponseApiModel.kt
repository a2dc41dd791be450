/*
 * Serializable response holding the list of detection devices, read from the JSON key
 * "soundingStates". Equality and hashing delegate to the list, so element order and every
 * element's fields matter.
 */
package app.motion6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.motion.data.model.MotionDetectionDevicesResponseApiModel")
public class MotionDetectionDevicesResponseApiModel(
	@SerialName("soundingStates")
	public val devices: List<DetectionDeviceInput>,
) {
	override fun toString(): String {
		return "MotionDetectionDevicesResponseApiModel(" +
			"devices=" + devices +
			')'
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is MotionDetectionDevicesResponseApiModel) return false
		if (devices != other.devices) return false
		return true
	}

	override fun hashCode(): Int {
		return devices.hashCode()
	}
}
