/*
 * Builds a LoginWithEmailAndPasswordUseCaseImpl per invoke over the module's
 * loginAuthenticationDataRepository value, which LoginWithGlobalAuthUseCaseFactory also reads.
 * Dispatchers are fetched from the Provider at call time.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.LoginWithEmailAndPasswordUseCaseImpl
import javax.inject.Provider as DependencyProvider
import app.domain.repository.CoroutineDispatchers

internal class LoginWithEmailAndPasswordUseCaseFactory(
    private val module: AuthenticationDependencyModule,
    private val dependencies: DependencyProvider<CoroutineDispatchers>
) : () -> LoginWithEmailAndPasswordUseCaseImpl {
    override fun invoke() = LoginWithEmailAndPasswordUseCaseImpl(
        module.loginAuthenticationDataRepository.value,
        dependencies.get()
    )
}
