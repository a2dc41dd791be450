/*
 * Builds a LoginOptionsService per invocation, pairing a NetworkClient fetched at call time with a
 * fixed global authentication host.
 */
package com.galdenix.authentication.datasource.di

import com.galdenix.authentication.datasource.service.LoginOptionsService
import javax.inject.Provider
import com.galdenix.source.network.NetworkClient

internal class LoginOptionsServiceLambda constructor(
    private val dependencyProvider: Provider<NetworkClient>,
) : () -> LoginOptionsService {
    /**
     * This duplicates the host literal in GlobalCustomersServiceLambda, so changing one leaves the
     * other unchanged.
     */
    private val globalAuthenticationHost = "global-auth.global.service.example"
    override fun invoke(): LoginOptionsService = LoginOptionsService(
        networkClient = dependencyProvider.get(),
        globalAuthenticationHost = globalAuthenticationHost
    )
}
