package subscription.mapping

import mapper.DomainMapper
import app.subscription2.MembershipStatusDomainModel
import com.galdenix.wifi.data.subscription.model.MembershipStatusDataModel

class MembershipStatusDataMapper :
    DomainMapper<MembershipStatusDataModel, MembershipStatusDomainModel>() {

    /**
     * Exhaustive over the data model, so a new status fails to compile until it is mapped.
     */
    override fun map(input: MembershipStatusDataModel): MembershipStatusDomainModel = when (input) {
        MembershipStatusDataModel.Expired -> MembershipStatusDomainModel.Expired
        is MembershipStatusDataModel.Active -> MembershipStatusDomainModel.Active(input.value)
        is MembershipStatusDataModel.GracePeriod -> MembershipStatusDomainModel.GracePeriod(input.value)
        MembershipStatusDataModel.Valid -> MembershipStatusDomainModel.Valid
        MembershipStatusDataModel.OnboardingIncomplete -> MembershipStatusDomainModel.OnboardingIncomplete
    }
}
