/*
 * Handles a tap on a security event summary. The summary is mapped to a protection state, and the
 * view model is asked to navigate with a device owner built from that state. After that, an
 * analytics tap action is reported, tagged with the kind of summary that was tapped.
 */
package com.galdenix.residential.ui.home.widgets

import analytics.keys.GuardAction
import app.choice.Kind
import com.galdenix.common.model.DataContextPresentationModel
import protection.state.ProtectionState
import deviceownernavigation.DeviceOwnerNavigation
import app.security.summary.SecurityEventSummary

internal class DeviceOwnerSummaryListener(private val owner: GuardHomeCardView) : Function1<SecurityEventSummary, Unit> {
    override fun invoke(deviceOwnerEvenSummaryUi: SecurityEventSummary) {
        // The mapper turns the UI summary into a ProtectionState, and the when below derives the
        // navigation target from it. Because that when is used as a value, it must cover every
        // state.
        val deviceOwner = owner.deviceOwnerEventSummaryUiToPresentationMapper.map(deviceOwnerEvenSummaryUi)
        val viewModel = owner.viewModel
        viewModel.navigate(
            DeviceOwnerNavigation.Navigate(
                when (deviceOwner) {
                    is ProtectionState.Configured -> DataContextPresentationModel.DeviceOwner.Person(deviceOwner.personId)
                    // Unset carries no person id, so navigation targets the location-level owner
                    // instead of a person.
                    ProtectionState.Unset -> DataContextPresentationModel.DeviceOwner.Location
                },
                Kind.Epsilon.INSTANCE,
            )
        )
        // Analytics runs after navigation is requested and is keyed on the original summary
        // (Location or Person), not on the mapped protection state.
        owner.analyticsReporter.report(
            GuardAction.TapAction.GuardSectionLanreRiaEvents(
                when (deviceOwnerEvenSummaryUi) {
                    is SecurityEventSummary.Location -> GuardAction.TapAction.GuardSectionLanreRiaEvents.LanreRiaEventsAction.LanreRiaAtHome
                    is SecurityEventSummary.Person -> GuardAction.TapAction.GuardSectionLanreRiaEvents.LanreRiaEventsAction.LanreRiaPerson
                }
            )
        )
    }
}
