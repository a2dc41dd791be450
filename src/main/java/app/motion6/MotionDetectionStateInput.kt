/*
 * Serializable model holding whether motion detection is enabled, read from the JSON key "auto",
 * with equality on the flag and a hash of 1 or 0.
 */
package app.motion6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.motion.data.model.MotionDetectionApiModel")
public class MotionDetectionStateInput(
	@SerialName("auto")
	public val isEnabled: Boolean,
) {
	override fun toString(): String {
		return "MotionDetectionApiModel(" +
			"isEnabled=" + isEnabled +
			')'
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is MotionDetectionStateInput) return false
		if (isEnabled != other.isEnabled) return false
		return true
	}

	override fun hashCode(): Int {
		return if (isEnabled) 1 else 0
	}
}
