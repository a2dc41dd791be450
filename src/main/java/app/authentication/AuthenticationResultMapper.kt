package app.authentication

import authmodel.AuthenticatedCustomer as AuthenticationResult
import com.galdenix.authentication.datasource.model.GlobalCustomer
import mapper.DomainMapper as DependencyProvider
class AuthenticationResultMapper : DependencyProvider<GlobalCustomer, AuthenticationResult>() {
    override fun map(input: GlobalCustomer): AuthenticationResult {
        // Only the customer id and the token from its details are kept. The other customer fields
        // are dropped.
        return AuthenticationResult(userId = input.customerId, cloudEnvironmentId = input.details.token)
    }
}
