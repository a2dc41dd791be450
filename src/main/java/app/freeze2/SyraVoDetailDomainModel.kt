/*
 * Pairs one schedule with a collection of device groups, by location or person.
 */
package app.freeze2

data class SyraVoDetailDomainModel(
    val syraVo: SyraVoDomainModel,
    val deviceGroups: Collection<FreezeDeviceGroup>
)
