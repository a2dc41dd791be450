package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.VerifyMagicLinkTokenUseCaseImpl
import config.DependencyProvider

internal class VerifyMagicLinkTokenUseCaseFactory(
    private val module: AuthenticationDependencyModule,
    private val dependencies: DependencyProvider
) : () -> VerifyMagicLinkTokenUseCaseImpl {
    /**
     * Uses the same lazy magic link repository as sign-in, so verification reads the repository
     * sign-in used.
     */
    override fun invoke() = VerifyMagicLinkTokenUseCaseImpl(
        module.magicLinkAuthenticationRepository.value,
        dependencies.get()
    )
}
