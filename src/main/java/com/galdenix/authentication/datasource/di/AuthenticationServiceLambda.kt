/*
 * Creates a new AuthenticationService on each invocation, fetching the NetworkClient from the
 * injected Provider when the service is built rather than when this factory is constructed.
 */
package com.galdenix.authentication.datasource.di

import com.galdenix.authentication.datasource.service.AuthenticationService
import javax.inject.Provider
import com.galdenix.source.network.NetworkClient

internal class AuthenticationServiceLambda constructor(
    private val dependencyProvider: Provider<NetworkClient>,
) : () -> AuthenticationService {
    override fun invoke(): AuthenticationService = AuthenticationService(
        networkClient = dependencyProvider.get()
    )
}
