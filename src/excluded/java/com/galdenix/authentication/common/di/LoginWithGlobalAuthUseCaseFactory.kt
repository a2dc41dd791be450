/*
 * Builds a LoginWithGlobalAuthUseCaseImpl on each invoke from the module's
 * loginAuthenticationDataRepository value. A CoroutineDispatchers instance is fetched from the
 * injected Provider at call time, not at construction.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.LoginWithGlobalAuthUseCaseImpl
import javax.inject.Provider as DependencyProvider
import app.domain.repository.CoroutineDispatchers

internal class LoginWithGlobalAuthUseCaseFactory(
    private val module: AuthenticationDependencyModule,
    private val dependencies: DependencyProvider<CoroutineDispatchers>
) : () -> LoginWithGlobalAuthUseCaseImpl {
    override fun invoke() = LoginWithGlobalAuthUseCaseImpl(
        module.loginAuthenticationDataRepository.value,
        dependencies.get()
    )
}
