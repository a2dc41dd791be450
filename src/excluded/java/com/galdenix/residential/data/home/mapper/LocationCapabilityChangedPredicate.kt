/*
 * Accepts a dashboard update only when it is a location capability update and either the state's
 * location capability is not Enabled or the capability checker does not report that capability as
 * supported.
 */
package com.galdenix.residential.data.home.mapper

import capability.Capability
import com.galdenix.common.data.location.capabilities.model.LocationCapabilityDataModel
import dashboard.DashboardInformationData

class LocationCapabilityChangedPredicate(
    private val state: CapabilityChecker.State,
    private val capabilityChecker: CapabilityChecker
) : Function1<DashboardInformationData, Boolean> {
    override fun invoke(update: DashboardInformationData): Boolean {
        return if (update is DashboardInformationData.LocationCapabilityUpdate) {
            if (state.dashboard.locationCapability is LocationCapabilityDataModel.Enabled) {
                !capabilityChecker.capabilities.isSupported(Capability.LocationCapability)
            } else {
                true
            }
        } else {
            // Every other update kind is rejected.
            false
        }
    }

}
