/*
 * Copies a customer model into the domain customer model field for field; only the names of the
 * two boolean flags change on the way.
 */
package app.data.mapper

import app.person.model2.CustomerDomainModel
import mapper.DomainMapper
import account.CustomerModel

class CustomerToDomainMapper : DomainMapper<CustomerModel, CustomerDomainModel>() {

    override fun map(input: CustomerModel) = CustomerDomainModel(
        id = input.id,
        name = input.name,
        email = input.email,
        accountId = input.accountId,
        partnerId = input.partnerId,
        emailVerified = input.isEmailVerified,
        samsungAccountLinked = input.isThirdPartyAccountLinked
    )
}
