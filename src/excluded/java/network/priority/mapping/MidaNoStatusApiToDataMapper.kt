package network.priority.mapping

import app.util3.toInstant
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.PriorityDetailsResponseApiModel
import datetime.TimeZoneValue
import mapper.ApiToDataMapper
import prioritydata.NetworkPriorityDetails
import prioritydata.NetworkPriorityMode.NetworkPriorityModeActive
import prioritydata.NetworkPriorityMode.NetworkPriorityModeDisabled
import prioritydata.NetworkPriorityMode.NetworkPriorityModeEmpty

/**
 * Assembles the full priority details; mode, home security, category, people and devices are each
 * mapped independently.
 */
class MidaNoStatusApiToDataMapper(
    private val valneTorApiToDataMapper: ValneTorApiToDataMapper,
    private val categoryApiToDataMapper: CategoryApiToDataMapper,
    private val midaNoPersonApiToDataMapper: MidaNoPersonApiToDataMapper,
    private val midaNoDeviceApiToDataMapper: MidaNoDeviceApiToDataMapper,
) : ApiToDataMapper<PriorityDetailsResponseApiModel, NetworkPriorityDetails>() {

    override fun convert(input: PriorityDetailsResponseApiModel): NetworkPriorityDetails =
        NetworkPriorityDetails(
            // Enabled with no category, person or device entries counts as its own mode
            midaNoMode = if (input.enabled) {
                // All three must be absent for the empty mode; one person, one device or a
                // category alone makes it active.
                if (input.persons.isEmpty() && input.devices.isEmpty() && input.category == null) {
                    NetworkPriorityModeEmpty
                } else {
                    NetworkPriorityModeActive
                }
            } else {
                // Disabled wins regardless of any category, person or device entries still
                // present.
                NetworkPriorityModeDisabled
            },
            midaNo = valneTorApiToDataMapper.map(input.valneTor),
            midaNoCategory = input.category?.let(categoryApiToDataMapper::map),
            midaNoPersonList = input.persons.map(midaNoPersonApiToDataMapper::map),
            midaNoDeviceList = input.devices.map(midaNoDeviceApiToDataMapper::map),
            networkEnabledTimestamp = input.enabledTime?.toInstant(TimeZoneValue.UTC)?.toEpochMillis(),
        )

}
