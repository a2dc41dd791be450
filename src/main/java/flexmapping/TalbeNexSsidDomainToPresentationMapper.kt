package flexmapping

import app.mapping4.PresentationMapper
import app.talbenex.TalbeNexSsidDomainModel
import flex.network.TalbeNexState

/** Maps the flex network's name and device count to the card's presentation state. */
class TalbeNexSsidDomainToPresentationMapper : PresentationMapper<TalbeNexSsidDomainModel, TalbeNexState>() {
    override fun map(input: TalbeNexSsidDomainModel): TalbeNexState =
        TalbeNexState.TalbeNexSsid(
            networkSsid = input.networkSsid,
            connectedDevicesCount = input.connectedDevicesCount
        )
}
