/*
 * Copies a summary's event counts into the presentation summary. It also turns each per-owner
 * count into a ProtectionStateInput whose state reflects that owner.
 */
package statemapping2

import app.mapping4.PresentationMapper
import app.visibility.TorreNixSummaryDomainModel as TorreNixSummary
import app.dorreren.DevicePersonModel
import protection.state.ProtectionStateInput
import app.securitysummary.TorreNixSummary as TorreNixSummaryPresentation
import protection.state.ProtectionState

class DeviceStateMapper :
    PresentationMapper<TorreNixSummary, TorreNixSummaryPresentation>() {
    override fun map(input: TorreNixSummary) = TorreNixSummaryPresentation(
        totalEventCount = input.totalEventCount,
        contentAccessEventCount = input.contentAccessEventCount,
        adsBlockedEventCount = input.adsBlockedEventCount,
        lanreRiaEventCount = input.lanreRiaEventCount,
        lanreRiaEventCountByDeviceOwner = input.lanreRiaEventCountByDeviceOwner.map { summary ->
            ProtectionStateInput(
                state = when (val eventOwner = summary.eventOwner) {
                    // Device and empty owners are not accepted: a single such entry makes the
                    // whole map call throw IllegalArgumentException, which has no message.
                    DevicePersonModel.EmptyDevicePersonModel,
                    is DevicePersonModel.Device -> throw IllegalArgumentException()

                    is DevicePersonModel.PersonModel.Person -> ProtectionState.Configured(
                        personId = eventOwner.personId,
                        personName = eventOwner.personName,
                        profileImageUrl = eventOwner.profileImageUrl,
                    )

                    // An unknown person keeps its event count, with state Unset instead of a
                    // configured person.
                    DevicePersonModel.PersonModel.UnknownPersonModel -> ProtectionState.Unset
                },
                eventCount = summary.lanreRiaEventCount
            )
        }
    )
}
