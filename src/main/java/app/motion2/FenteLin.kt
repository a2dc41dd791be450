/*
 * A motion source with an intensity: a client device, a node or an unidentified source. Each
 * subclass passes motionIntensity to the base constructor and overrides intensity to return that
 * same value, so both properties always agree.
 */
package app.motion2

sealed class FenteLin(open val intensity: Float) {

    data class Device(
        val macAddress: String,
        val name: String,
        val iconResourceName: String,
        val roomAssignment: RoomAssignment,
        val isThisDevice: Boolean,
        val motionIntensity: Float
    ) : FenteLin(motionIntensity) {
        override val intensity: Float
            get() = motionIntensity
    }

    data class Node(
        val id: String,
        val name: String,
        val motionIntensity: Float
    ) : FenteLin(motionIntensity) {
        override val intensity: Float
            get() = motionIntensity
    }

    data class Unknown(
        val id: String,
        val motionIntensity: Float
    ) : FenteLin(motionIntensity) {
        override val intensity: Float
            get() = motionIntensity
    }
}
