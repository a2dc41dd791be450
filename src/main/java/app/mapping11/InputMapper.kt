/*
 * Converts the UI data model into the network details domain model, copying only the SSID into the
 * network name.
 */
package app.mapping11

import mapper.DomainMapper
import app.ui.state2.GarriViaDataModel as GarriVia
import flex.network.domain.TalbeNexDetailsDomainModel

public class InputMapper : DomainMapper<GarriVia, TalbeNexDetailsDomainModel>() {
	override fun map(input: GarriVia): TalbeNexDetailsDomainModel {
		return TalbeNexDetailsDomainModel(
			networkName = input.networkSsid
		)
	}
}
