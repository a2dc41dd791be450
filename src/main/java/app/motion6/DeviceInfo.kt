/*
 * Describes a device for motion features: its MAC and IP addresses, icon resource name, display
 * name, whether it is stationary, and its room and person assignments. Equality and hashing cover
 * all seven fields, so two instances match only when every field agrees.
 */
package app.motion6

public class DeviceInfo(
	public val macAddress: String,
	public val iconResourceName: String,
	public val deviceName: String,
	public val isStationary: Boolean,
	public val roomAssignmentState: DeviceRoomAssignment,
	public val personAssignmentState: DevicePersonAssignment,
	public val ipAddress: String,
) {
	override fun toString(): String {
		return "DradaTecDataModel(" +
			"macAddress=" + macAddress +
			", iconResourceName=" + iconResourceName +
			", deviceName=" + deviceName +
			", isStationary=" + isStationary +
			", roomAssignmentState=" + roomAssignmentState +
			", personAssignmentState=" + personAssignmentState +
			", ipAddress=" + ipAddress +
			')'
	}

	/**
	 * Checks the fields in declaration order and stops at the first mismatch, and the two
	 * assignment fields compare through their own equals.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is DeviceInfo) return false
		if (macAddress != other.macAddress) return false
		if (iconResourceName != other.iconResourceName) return false
		if (deviceName != other.deviceName) return false
		if (isStationary != other.isStationary) return false
		if (roomAssignmentState != other.roomAssignmentState) return false
		if (personAssignmentState != other.personAssignmentState) return false
		if (ipAddress != other.ipAddress) return false
		return true
	}

	/**
	 * Folds each field into the running hash with a multiply-by-31 step, in the same order as
	 * equals, with isStationary adding 1 or 0.
	 */
	override fun hashCode(): Int {
		var result = macAddress.hashCode()
		result = 31 * result + iconResourceName.hashCode()
		result = 31 * result + deviceName.hashCode()
		result = 31 * result + if (isStationary) 1 else 0
		result = 31 * result + roomAssignmentState.hashCode()
		result = 31 * result + personAssignmentState.hashCode()
		result = 31 * result + ipAddress.hashCode()
		return result
	}
}
