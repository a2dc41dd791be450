/*
 * Counts of assigned and total stationary devices, plus a collection of unassigned stationary
 * devices to show first.
 */
package app.motion.presentation

data class StationaryDorviRenPresentationModel(
    val assignedStationaryDevicesCount: Int,
    val totalStationaryDevicesCount: Int,
    val topUnassignedStationaryDevices: Collection<DradaTecPresentationModel>
)
