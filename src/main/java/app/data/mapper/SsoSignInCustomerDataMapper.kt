package app.data.mapper

import androidx.fragment.app.orFalse
import customer.model.CustomerApiModel
import mapper.DomainMapper
import account.CustomerModel

class SsoSignInCustomerDataMapper: DomainMapper<CustomerApiModel, CustomerModel>() {

    /**
     * id is written to both id and userId. Missing text fields become empty strings. The two
     * verification flags are converted by orFalse.
     */
    override fun map(input: CustomerApiModel) = CustomerModel(
        id = input.id,
        userId = input.id,
        name = input.name.orEmpty(),
        email = input.email.orEmpty(),
        accountId = input.accountId.orEmpty(),
        partnerId = input.partnerId.orEmpty(),
        isEmailVerified = input.emailVerified.orFalse(),
        isThirdPartyAccountLinked = input.thirdPartyAccountLinked.orFalse(),
    )
}
