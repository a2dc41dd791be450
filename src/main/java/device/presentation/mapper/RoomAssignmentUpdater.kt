/*
 * Compares the old and updated device form values and produces an update request only when the
 * device type changed. map collects the changed attributes into a list and wraps them in an
 * UpdateDeviceDetailsRequestDomainModel. It returns NoUpdate when that list stays empty.
 */
package device.presentation.mapper

import mapper.DomainMapper
import device.domain.DeviceAttribute
import device.domain.DeviceTypeDomainModel
import device.domain.SteeringState
import device.domain.UpdateDeviceDetailsRequestDomainModel
import device.presentation2.DeviceUpdatePresentationModel

class RoomAssignmentUpdater : DomainMapper<RoomAssignmentUpdater.MapperInput, RoomAssignmentUpdater.UpdateResult>() {

    sealed class UpdateResult {
        object NoUpdate : UpdateResult()
        data class Update(val updateRequest: UpdateDeviceDetailsRequestDomainModel) : UpdateResult()
    }


    /**
     * A null oldValue makes each old field read as null, so any non-null updated brand, model or
     * category counts as a change.
     */
    data class MapperInput(
        val oldValue: DeviceUpdatePresentationModel?,
        val updatedValue: DeviceUpdatePresentationModel
    )

    override fun map(input: MapperInput): UpdateResult {
        val attributes = mutableListOf<DeviceAttribute>()

        /**
         * A change to any one of brand, model or category sends all three together, with steering
         * set to Disabled.
         */
        if (input.updatedValue.brand != input.oldValue?.brand
            || input.updatedValue.model != input.oldValue?.model
            || input.updatedValue.category != input.oldValue?.category
        ) {
            attributes.add(
                DeviceAttribute.Type(
                    DeviceTypeDomainModel(
                        macAddress = input.updatedValue.deviceId,
                        category = ClassificationDetailsPresentationToUiMapper.map(input.updatedValue.category),
                        brand = ClassificationDetailsPresentationToUiMapper.map(input.updatedValue.brand),
                        model = ClassificationDetailsPresentationToUiMapper.map(input.updatedValue.model),
                        steering = SteeringState.Disabled
                    )
                )
            )
        }
        val request =
            UpdateDeviceDetailsRequestDomainModel(attributes = attributes.toList())

        return when {
            request.attributes.isEmpty() -> UpdateResult.NoUpdate
            else -> UpdateResult.Update(updateRequest = request)
        }
    }

}
