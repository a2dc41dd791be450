/*
 * Turns the screen's member identifier into the domain FreezeSubject, a device by its MAC address
 * and a person by its identifier.
 */
package app.freeze.mapper

import freeze.presentation.MemberIdentifier
import app.freeze2.FreezeSubject

import mapper.DomainMapper

class FreezeSubjectPresentationToDomainMapper : DomainMapper<MemberIdentifier, FreezeSubject>() {

    override fun map(input: MemberIdentifier): FreezeSubject {
        return when(input) {
            is MemberIdentifier.Device -> FreezeSubject.Device(input.macAddress)
            is MemberIdentifier.Person -> FreezeSubject.Person(input.identifier)
            // Empty carries no data, so it maps to the single UnspecifiedSubject rather than
            // failing.
            MemberIdentifier.Empty -> FreezeSubject.UnspecifiedSubject
        }
    }
}
