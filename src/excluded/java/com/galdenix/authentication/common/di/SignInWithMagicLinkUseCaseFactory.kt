/*
 * Builds a SignInWithMagicLinkUseCaseImpl on each invoke from the module's
 * magicLinkAuthenticationRepository value, the same property the verify factory reads. Dispatchers
 * are fetched from the injected Provider at call time.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.SignInWithMagicLinkUseCaseImpl
import javax.inject.Provider as DependencyProvider
import app.domain.repository.CoroutineDispatchers

internal class SignInWithMagicLinkUseCaseFactory(
    private val module: AuthenticationDependencyModule,
    private val dependencies: DependencyProvider<CoroutineDispatchers>
) : () -> SignInWithMagicLinkUseCaseImpl {
    override fun invoke() = SignInWithMagicLinkUseCaseImpl(
        module.magicLinkAuthenticationRepository.value,
        dependencies.get()
    )
}
