package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.SignInWithMagicLinkUseCaseImpl
import config.DependencyProvider

internal class SignInWithMagicLinkUseCaseFactory(
    private val module: AuthenticationDependencyModule,
    private val dependencies: DependencyProvider
) : () -> SignInWithMagicLinkUseCaseImpl {
    /**
     * Shares the module's lazily created magic link repository with the verify token use case, so
     * both see one instance.
     */
    override fun invoke() = SignInWithMagicLinkUseCaseImpl(
        module.magicLinkAuthenticationRepository.value,
        dependencies.get()
    )
}
