/*
 * Converts each domain membership status to the matching presentation status, passing the
 * remaining milliseconds of the two timed states through unchanged.
 */
package com.galdenix.residential.presentation.membership.mapper

import app.mapping4.PresentationMapper
import app.subscription2.MembershipStatusDomainModel
import com.galdenix.residential.presentation.membership.model.MembershipStatusPresentationModel

class MembershipStatusDomainToPresentationMapper :
    PresentationMapper<MembershipStatusDomainModel, MembershipStatusPresentationModel>() {

    override fun map(input: MembershipStatusDomainModel): MembershipStatusPresentationModel {
        // Because this when returns a value and has no else branch, every domain status needs its
        // own branch here, so a status added to the domain type must be mapped before this
        // compiles.
        return when (input) {
            is MembershipStatusDomainModel.ExpiresSoon -> {
                MembershipStatusPresentationModel.ExpiresSoon(input.timeLeftInMilliseconds)
            }

            is MembershipStatusDomainModel.InGracePeriod -> {
                MembershipStatusPresentationModel.InGracePeriod(input.timeLeftInMilliseconds)
            }

            MembershipStatusDomainModel.Expired -> MembershipStatusPresentationModel.Expired
            MembershipStatusDomainModel.OnboardingIncomplete -> MembershipStatusPresentationModel.OnboardingIncomplete
            MembershipStatusDomainModel.Valid -> MembershipStatusPresentationModel.Valid
        }
    }
}
