/*
 * Builds authentication objects on demand: a use case for the account registration method, wired
 * to dispatchers and a repository that the caller supplies, and a state mapper. The object holds
 * no state, so its functions can be called in any order.
 */
package privacy.settings

import accountregistration.AccountRegistrationMethodRepository
import app.domain.repository.CoroutineDispatchers
import app.mapper6.StateMapper
import com.galdenix.authentication.domain.registration.usecase.GetAccountRegistrationMethodUseCase
import com.galdenix.authentication.domain.registration.usecase.GetAccountRegistrationMethodUseCaseImpl
import provider.Provider

object AuthUseCaseFactory : Provider {
    @JvmStatic
    fun getAccountRegistrationMethodUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        accountRegistrationMethodRepository: AccountRegistrationMethodRepository,
    ): GetAccountRegistrationMethodUseCase {
        // Each call returns a new use case that is bound to the given dispatchers and repository.
        return GetAccountRegistrationMethodUseCaseImpl(
            coroutineContextProvider,
            accountRegistrationMethodRepository
        )
    }

    @JvmStatic
    fun registrationMethodsMapper(): StateMapper {
        // A new mapper is created on each call; no instance is cached or shared.
        return StateMapper()
    }
}
