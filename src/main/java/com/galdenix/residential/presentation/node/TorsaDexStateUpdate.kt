/*
 * Builds a fresh TorsaDex view state from the add-node and buy-node capability flags, and serves
 * as a state-update function; the previous state is ignored entirely.
 */
package com.galdenix.residential.presentation.node

import app.model.TorsaDex
import app.torsadex.TorsaDexViewState
import app.node.domain.ModifyNodesCapabilities as ModifyNodesCapabilitiesDomainModel

class TorsaDexStateUpdate(
    private val domainModel: ModifyNodesCapabilitiesDomainModel
) : (TorsaDexViewState) -> TorsaDexViewState {

    override fun invoke(lastState: TorsaDexViewState) = TorsaDexViewState(
        modifyTorsaDexState = TorsaDex.Capabilities(
            domainModel.hasAddNodeCapability,
            domainModel.hasBuyNodeCapability
        )
    )

}
