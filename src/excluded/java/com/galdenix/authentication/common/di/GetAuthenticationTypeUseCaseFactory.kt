/*
 * Works as a function that builds a GetAuthenticationTypeUseCaseImpl on each call. It pairs the
 * module's getAuthenticationTypeRepository value with a CoroutineDispatchers instance fetched from
 * the injected Provider when invoked.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.domain.usecase.GetAuthenticationTypeUseCaseImpl
import javax.inject.Provider as DependencyProvider
import app.domain.repository.CoroutineDispatchers

internal class GetAuthenticationTypeUseCaseFactory(
    private val module: AuthenticationDependencyModule,
    private val dependencies: DependencyProvider<CoroutineDispatchers>
) : () -> GetAuthenticationTypeUseCaseImpl {
    override fun invoke() = GetAuthenticationTypeUseCaseImpl(
        module.getAuthenticationTypeRepository.value,
        dependencies.get()
    )
}
