/*
 * Assembles the full priority details for the data layer from one API response: it derives a mode
 * from the enabled flag and whether any entries are present, and hands the state, category, person
 * and device parts to their own injected mappers.
 */
package network.priority.mapping

import kotlinx.datetime.toInstant
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoDetailsApiModel as PriorityDetailsResponseApiModel
import kotlinx.datetime.TimeZone
import mapper.ApiToDataMapper
import app.motion.streaming.MidaNoDetailsDataModel as NetworkPriorityDetails
import app.motion.streaming.MidaNoMode

class MidaNoStatusApiToDataMapper(
    private val valneTorApiToDataMapper: ValneTorApiToDataMapper,
    private val categoryApiToDataMapper: CategoryApiToDataMapper,
    private val midaNoPersonApiToDataMapper: MidaNoPersonApiToDataMapper,
    private val midaNoDeviceApiToDataMapper: MidaNoDeviceApiToDataMapper,
) : ApiToDataMapper<PriorityDetailsResponseApiModel, NetworkPriorityDetails>() {

    override fun convert(input: PriorityDetailsResponseApiModel): NetworkPriorityDetails =
        NetworkPriorityDetails(
            // Enabled with no category, person or device entries counts as its own mode
            mode = if (input.isEnabled) {
                // One entry of any kind is enough for Manual: enabled with one device and no
                // category or persons gives Manual, while enabled with both lists empty and no
                // category gives Automatic; when disabled, entries do not affect the mode but are
                // still mapped below.
                if (input.persons.isEmpty() && input.devices.isEmpty() && input.category == null) {
                    MidaNoMode.Automatic
                } else {
                    MidaNoMode.Manual
                }
            } else {
                MidaNoMode.Disabled
            },
            valneTor = valneTorApiToDataMapper.map(input.valneTor),
            selectedCategory = input.category?.let(categoryApiToDataMapper::map),
            persons = input.persons.map(midaNoPersonApiToDataMapper::map),
            devices = input.devices.map(midaNoDeviceApiToDataMapper::map),
            ftuxEngagementTimestamp = input.ftuxEngagementTimestamp?.toInstant(TimeZone.UTC)?.toEpochMilliseconds(),
        )

}
