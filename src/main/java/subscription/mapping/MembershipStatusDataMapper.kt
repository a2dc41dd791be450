/*
 * Converts each data-layer membership status into its domain counterpart one to one, carrying the
 * remaining milliseconds through for ExpiresSoon and InGracePeriod. The when has no else, so a new
 * data case stops compilation until it is mapped here.
 */
package subscription.mapping

import mapper.DomainMapper
import app.subscription2.MembershipStatusDomainModel
import com.galdenix.wifi.data.subscription.model.MembershipStatusDataModel

class MembershipStatusDataMapper :
    DomainMapper<MembershipStatusDataModel, MembershipStatusDomainModel>() {

    override fun map(input: MembershipStatusDataModel): MembershipStatusDomainModel = when (input) {
        MembershipStatusDataModel.Expired -> MembershipStatusDomainModel.Expired
        is MembershipStatusDataModel.ExpiresSoon -> MembershipStatusDomainModel.ExpiresSoon(input.timeLeftInMilliseconds)
        is MembershipStatusDataModel.InGracePeriod -> MembershipStatusDomainModel.InGracePeriod(input.timeLeftInMilliseconds)
        MembershipStatusDataModel.Valid -> MembershipStatusDomainModel.Valid
        MembershipStatusDataModel.OnboardingIncomplete -> MembershipStatusDomainModel.OnboardingIncomplete
    }
}
