/*
 * Builds an authenticated customer from a global customer record, taking the user id from
 * customerId and the cloud environment id from the details' token.
 */
package app.authentication

import authmodel.AuthenticatedCustomer
import com.galdenix.authentication.datasource.model.GlobalCustomer
import mapper.DomainMapper
class AuthenticationResultMapper : DomainMapper<GlobalCustomer, AuthenticatedCustomer>() {
    override fun map(input: GlobalCustomer): AuthenticatedCustomer {
        return AuthenticatedCustomer(userId = input.customerId, cloudEnvironmentId = input.details.token)
    }
}
