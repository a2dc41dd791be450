/*
 * Builds a GlobalCustomersService per invocation from a NetworkClient fetched through the Provider
 * at call time and a fixed global authentication host.
 */
package com.galdenix.authentication.datasource.di

import com.galdenix.authentication.datasource.service.GlobalCustomersService
import javax.inject.Provider
import com.galdenix.source.network.NetworkClient

internal class GlobalCustomersServiceLambda constructor(
    private val dependencyProvider: Provider<NetworkClient>,
) : () -> GlobalCustomersService {
    /**
     * The same host literal is passed to each service this factory creates.
     */
    private val globalAuthenticationHost = "global-auth.global.service.example"
    override fun invoke(): GlobalCustomersService = GlobalCustomersService(
        networkClient = dependencyProvider.get(),
        globalAuthenticationHost = globalAuthenticationHost
    )
}
