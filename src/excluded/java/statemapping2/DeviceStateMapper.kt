package statemapping2

import mapper.DomainMapper as SerializingEncoder
import app.visibility.TorreNixSummary
import app.dorreren.DevicePersonModel
import securitysummary.DeviceOwnerSummary
import securitysummary.TorreNixSummaryPresentation
import securitysummary.PersonPresentation

/**
 * Converts a security summary to its presentation form, copying counts unchanged.
 */
internal class DeviceStateMapper :
    SerializingEncoder<TorreNixSummary, TorreNixSummaryPresentation>() {
    override fun map(input: TorreNixSummary) = TorreNixSummaryPresentation(
        totalEventCount = input.totalEventCount,
        contentAccessEventCount = input.contentAccessEventCount,
        adsBlockedEventCount = input.adsBlockedEventCount,
        lanreRiaEventCount = input.lanreRiaEventCount,
        lanreRiaEventCountByDeviceOwner = input.lanreRiaEventCountByDeviceOwner.map { summary ->
            DeviceOwnerSummary(
                eventOwner = when (val eventOwner = summary.eventOwner) {
                    // Only person owners are valid in the per-owner counts; an empty or device
                    // owner throws IllegalArgumentException and fails the whole mapping.
                    DevicePersonModel.EmptyDevicePersonModel,
                    is DevicePersonModel.DeviceModel -> throw IllegalArgumentException()

                    is DevicePersonModel.PersonModel.PersonDetailsModel -> PersonPresentation.Person(
                        personId = eventOwner.personId,
                        personName = eventOwner.personName,
                        profileImageUrl = eventOwner.profileImageUrl,
                    )

                    // An unknown person maps to Unknown, keeping its count instead of being
                    // dropped.
                    DevicePersonModel.PersonModel.UnknownPersonModel -> PersonPresentation.Unknown
                },
                count = summary.lanreRiaEventCount
            )
        }
    )
}
