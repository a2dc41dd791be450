package com.galdenix.authentication.datasource.di

import com.galdenix.authentication.datasource.service.LoginOptionsService
import injection.DependencyProvider

internal class LoginOptionsServiceLambda constructor(
    private val dependencyProvider: DependencyProvider,
) : () -> LoginOptionsService {
    /**
     * Same host string as in GlobalCustomersServiceLambda; change both together so the two
     * services reach the same endpoint.
     */
    private val globalAuthenticationHost = "global-auth.global.service.example"
    override fun invoke(): LoginOptionsService = LoginOptionsService(
        networkClient = dependencyProvider.l(),
        globalAuthenticationHost = globalAuthenticationHost
    )
}
