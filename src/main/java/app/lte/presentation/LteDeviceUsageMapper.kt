/*
 * Copies a domain device usage field by field into CellularDeviceConsumption, aliased here as
 * LteDeviceUsage. MAC, name, icon, percentage and flags pass through unchanged, with no conversion
 * or defaults.
 */
package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.CellularDeviceConsumption as LteDeviceUsage
import network.domain.LteDeviceUsageDomainModel

class LteDeviceUsageMapper : PresentationMapper<LteDeviceUsageDomainModel, LteDeviceUsage>() {
    override fun map(input: LteDeviceUsageDomainModel): LteDeviceUsage {
        return LteDeviceUsage(
            macAddress = input.macAddress,
            name = input.name,
            iconResourceName = input.iconResourceName,
            isCurrentDevice = input.isCurrentDevice,
            usagePercentage = input.usagePercentage,
            isDeviceDetailsAvailable = input.isDeviceDetailsAvailable
        )
    }
}
