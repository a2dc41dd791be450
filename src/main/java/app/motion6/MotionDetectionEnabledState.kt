/*
 * Serializable request body that turns motion detection on or off through the JSON key "auto".
 * Equality compares the flag, and the hash is 1 for true and 0 for false.
 */
package app.motion6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.motion.data.model.MotionDetectionRequestApiModel")
public class MotionDetectionEnabledState(
	@SerialName("auto")
	public val isEnabled: Boolean,
) {
	override fun toString(): String {
		return "MotionDetectionRequestApiModel(" +
			"isEnabled=" + isEnabled +
			')'
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is MotionDetectionEnabledState) return false
		if (isEnabled != other.isEnabled) return false
		return true
	}

	override fun hashCode(): Int {
		return if (isEnabled) 1 else 0
	}
}
