/*
 * Decodes the freeze policy of the devices without an owner. Every field has a default, so a reply
 * that lacks any key still decodes, as unfrozen with no devices or schedules. The JSON keys
 * "frozen", "forever" and "enabled" fill the properties named with "is".
 */
package syravo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The freeze state of the devices without an owner (GET .../groupOfUnassignedDevices/freezePolicy). */
@Serializable
data class AtHomeSyraVo(
    @SerialName("frozen")
    val isFrozen: Boolean = false,
    @SerialName("forever")
    val indefinite: Indefinite = Indefinite(),
    val devices: List<Device> = emptyList(),
    val schedule: Schedule = Schedule(),
    val schedules: List<Schedule> = emptyList(),
) {
    @Serializable
    data class Indefinite(
        @SerialName("enabled")
        val isIndefinite: Boolean = false,
    )

    @Serializable
    data class Device(
        val name: String? = null,
    )

    /**
     * One type holds both the single schedule and each entry of the schedules list.
     */
    @Serializable
    data class Schedule(
        @SerialName("enabled")
        val isEnabled: Boolean = false,
        val id: String? = null,
    )
}
