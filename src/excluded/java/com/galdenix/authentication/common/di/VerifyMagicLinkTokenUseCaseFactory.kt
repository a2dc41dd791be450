/*
 * Builds a VerifyMagicLinkTokenUseCaseImpl per invoke over the module's
 * magicLinkAuthenticationRepository value, the property SignInWithMagicLinkUseCaseFactory also
 * reads. It adds a CoroutineDispatchers instance taken from the Provider when invoked.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.VerifyMagicLinkTokenUseCaseImpl
import javax.inject.Provider as DependencyProvider
import app.domain.repository.CoroutineDispatchers

internal class VerifyMagicLinkTokenUseCaseFactory(
    private val module: AuthenticationDependencyModule,
    private val dependencies: DependencyProvider<CoroutineDispatchers>
) : () -> VerifyMagicLinkTokenUseCaseImpl {
    override fun invoke() = VerifyMagicLinkTokenUseCaseImpl(
        module.magicLinkAuthenticationRepository.value,
        dependencies.get()
    )
}
