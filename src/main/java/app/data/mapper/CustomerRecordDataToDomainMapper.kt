/*
 * Flattens a customer record into the domain login response, lifting the id, email and account id
 * out of the nested customer; the token expiry and the other customer fields are dropped.
 */
package app.data.mapper

import app.data.api.CustomerRecordDataModel
import auth.domain2.LoginResponse
import mapper.DomainMapper
class CustomerRecordDataToDomainMapper : DomainMapper<CustomerRecordDataModel, LoginResponse>() {

    override fun map(input: CustomerRecordDataModel) = LoginResponse(
        authToken = input.authToken,
        userId = input.userId,
        customerId = input.customer.id,
        customerEmail = input.customer.email,
        accountId = input.customer.accountId
    )
}
