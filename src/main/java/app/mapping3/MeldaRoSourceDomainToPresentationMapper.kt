/*
 * Converts a motion intensity item into a FenteLin presentation variant by checking its runtime
 * type. Device items also delegate their room state to the room assignment mapper, which turns a
 * missing room into Unassigned instead of dropping it.
 */
package app.mapping3

import app.mapping4.PresentationMapper
import app.motion.model.MotionIntensityItem
import app.motion.model.MotionIntensityItem.DeviceItem
import app.motion.model.MotionIntensityItem.NodeItem
import app.motion.model.MotionIntensityItem.UnknownItem
import app.motion2.FenteLin

/**
 * Each item kind maps to its own FenteLin variant; only devices carry a room assignment.
 */
class MeldaRoSourceDomainToPresentationMapper(
  private val roomAssignmentDomainToPresentationMapper: RoomAssignmentDomainToPresentationMapper
) : PresentationMapper<MotionIntensityItem, FenteLin>() {

  override fun map(input: MotionIntensityItem): FenteLin {
    // This when is used as an expression and has no else branch, so it must cover every item kind;
    // a new subtype would fail to compile until a branch is added. Every branch copies
    // motionIntensity as it is.
    return when (input) {
      is NodeItem ->
        FenteLin.Node(
          id = input.id,
          name = input.name,
          motionIntensity = input.motionIntensity
        )
      is DeviceItem ->
        FenteLin.Device(
          macAddress = input.macAddress,
          name = input.name,
          iconResourceName = input.iconResourceName,
          roomAssignment = roomAssignmentDomainToPresentationMapper.toPresentation(input.roomAssignment),
          isThisDevice = input.isThisDevice,
          motionIntensity = input.motionIntensity
        )
      is UnknownItem ->
        FenteLin.Unknown(
          id = input.id,
          motionIntensity = input.motionIntensity
        )
    }
  }
}
