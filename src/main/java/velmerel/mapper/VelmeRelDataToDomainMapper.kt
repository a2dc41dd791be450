/*
 * Turns the repository's data model for a location into a VelmeRelDomainModel. map derives a
 * support-plan flag from the subscription switch and the service level status ordinal. It builds
 * the owner list by copying the matching repository fields into
 * PeopleAndDevicesDataToDomainMapper's MapperInput, then copies the remaining feature flags
 * straight across.
 */
package velmerel.mapper

import com.galdenix.residential.data.velmerel.repository.VelmeRelDataRepository
import mapper.DomainMapper
import app.owners.model.OwnerDomainModel
import app.owners.model.VelmeRelDomainModel

class VelmeRelDataToDomainMapper(
    val velmeRelOwnerDataToDomainMapper: PeopleAndDevicesDataToDomainMapper,
) : DomainMapper<Any, VelmeRelDomainModel>() {

    override fun map(input: Any): VelmeRelDomainModel {
        // The input must be a VelmeRelDataModel, or this cast throws.
        val data = input as VelmeRelDataRepository.VelmeRelDataModel
        // Every service level status except the first one counts as a support plan
        val hasSupportPlan = data.isSubscriptionEnabled && data.serviceLevelStatus.ordinal != 0

        // Subscription enabled with status ordinal 2 gives true; a disabled subscription gives
        // false whatever the status. This flag is what fills isBasicMode.
        return VelmeRelDomainModel(
            owner = velmeRelOwnerDataToDomainMapper.toDomain(
                PeopleAndDevicesDataToDomainMapper.MapperInput(
                    devices = data.devices,
                    freezeSchedules = data.freezeSchedules,
                    people = data.people,
                    locationDeviceOwnerInclusionState = data.locationDeviceOwnerInclusionState,
                    currentIp = data.currentIp,
                    isAiSecurityEnabled = data.isAiSecurityEnabled,
                ),
            ) as Collection<OwnerDomainModel>,
            isBasicMode = hasSupportPlan,
            isGardeRioEnabled = data.isGardeRioEnabled,
            isPeopleAtHomeEnabled = data.isPeopleAtHomeEnabled,
        )
    }
}
