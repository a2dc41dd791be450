/*
 * Builds AuthenticationDataSource instances on demand as a zero-argument function, so a holder of
 * () -> AuthenticationDataSource can create one without knowing its dependencies. Each build
 * combines the module's services and mappers with the injected preference store, environment id
 * provider and logger.
 */
package com.galdenix.authentication.datasource.di

import com.galdenix.authentication.datasource.datasource.AuthenticationDataSource
import environment.CloudEnvironmentIdProvider
import javax.inject.Provider as DependencyProvider
import app.data.repository.PreferenceStore
import app.tracing.Logger2 as Logger

/**
 * The preference store comes in through a provider and is looked up on each invoke, not at
 * construction. The other dependencies are held as passed and reused by every data source this
 * function creates.
 */
internal class AuthenticationSourceLambda constructor(
    private val module: AuthenticationDataSourceDependencyModule,
    private val dependencyProvider: DependencyProvider<PreferenceStore>,
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
    private val logger: Logger,
) : () -> AuthenticationDataSource {
    /**
     * Each call builds a new data source; the lazy module services are forced here through value,
     * so they are created on first use.
     */
    override fun invoke(): AuthenticationDataSource = AuthenticationDataSource(
        authenticationService = module.authenticationService.value,
        preferenceStore = dependencyProvider.get(),
        idResponseMapper = module.simpleMapper,
        loginMethodRequestApiModelMapper = module.requestMapper,
        globalCustomersService = module.globalCustomersService.value,
        options = module.optionsMapper,
        cloudEnvironmentIdProvider = cloudEnvironmentIdProvider,
        sendMagicLinkEmailRequestDataToApiMapper = module.sendMagicLinkEmailRequestDataToApiMapper.value,
        resultMapper = module.resultMapper,
        logger = logger,
    )
}
