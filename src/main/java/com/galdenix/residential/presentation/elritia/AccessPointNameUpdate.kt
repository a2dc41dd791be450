/*
 * Replaces the lteNetworkSettings of an ElriTiaState with a value mapped from a domain model, and
 * leaves every other field as copy keeps it.
 */
package com.galdenix.residential.presentation.elritia

import network.domain.ElriTiaDomainModel
import ltesettingsstate.ElriTiaState

internal class AccessPointNameUpdate(
    private val viewModel: ElriTiaViewModel,
    private val settingsDomainModel: ElriTiaDomainModel
) : (ElriTiaState) -> ElriTiaState {
    override fun invoke(lastState: ElriTiaState): ElriTiaState {
        // Uses the view model's own mapper, so both classes share one mapping.
        val lteNetworkSettings =
            viewModel.elriTiaDomainToPresentationMapper.toPresentation(settingsDomainModel)
        return lastState.copy(lteNetworkSettings = lteNetworkSettings)
    }
}
