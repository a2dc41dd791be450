/*
 * Accepts a dashboard update only when it is a parental control update and either the state's
 * parental control value is not LocationCapabilityDataModel.Enabled or the checker does not report
 * parental control as supported.
 */
package com.galdenix.residential.data.home.mapper

import capability.Capability
import com.galdenix.common.data.location.capabilities.model.LocationCapabilityDataModel
import dashboard.DashboardInformationData

class ParentalControlChangedPredicate(
    private val state: CapabilityChecker.State,
    private val capabilityChecker: CapabilityChecker
) : Function1<DashboardInformationData, Boolean> {
    override fun invoke(update: DashboardInformationData): Boolean {
        return if (update is DashboardInformationData.ParentalControlUpdate) {
            if (state.dashboard.parentalControl is LocationCapabilityDataModel.Enabled) {
                !capabilityChecker.capabilities.isSupported(Capability.ParentalControlCapability)
            } else {
                true
            }
        } else {
            // Any other update kind yields false.
            false
        }
    }

}
