/*
 * Models whether a device is assigned to a person: the assigned case carries a person id and
 * compares by it, while the unassigned case is one shared object.
 */
package app.motion6

public sealed class DevicePersonAssignment {
	public class DevicePersonAssigned(public val personId: String) : DevicePersonAssignment() {
		override fun toString(): String {
			return "Assigned(personId=" + personId + ')'
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true

			if (other !is DevicePersonAssigned) return false
			if (personId != other.personId) return false
			return true
		}

		override fun hashCode(): Int {
			return personId.hashCode()
		}
	}
	public object DevicePersonUnassigned : DevicePersonAssignment()
}
