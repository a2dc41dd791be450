/*
 * Builds the list of sign-in methods offered for the partner by mapping each configured method to
 * its domain form. Whether that list is returned depends on whether an SSO method is present and
 * on the global-auth feature state.
 */
package com.galdenix.authentication.data.repository

import auth.domain2.AuthMethodsState
import auth.domain2.SignInState
import app.domain.usecase.SessionFetcher
import auth.GlobalAuthFeatureResolver
import app.speedtest2.FeatureState
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import app.data.mapper.AuthenticationTypeToDomainMapper
import wifi.deeplink.DeepLinkConfigProvider

class AuthenticationMethodDataRepository(
    private val featureStateSource: StateProvider,
    private val partnerEnvironmentConfigurationAccessor: DeepLinkConfigProvider,
    private val authenticationMethodDataToDomainMapper: AuthenticationTypeToDomainMapper
) : SessionFetcher {

    private val isCapable: (FeatureState) -> Boolean =
        { featureCapabilityState -> FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(featureCapabilityState) }

    override suspend fun fetch(): AuthMethodsState {
        val authMethods = partnerEnvironmentConfigurationAccessor.config.authenticationConfigs.map {
            authenticationMethodDataToDomainMapper.map(it)
        }
        // An SSO method wins outright and the feature state is never fetched. For example, [Sso,
        // password] returns both, while [password] with global auth capable returns NoMethods.
        return if (authMethods.any { it is SignInState.Sso }) {
            AuthMethodsState.AuthenticationMethods(
                methods = authMethods
            )
        } else if (isGlobalAuthEnabled()) {
            AuthMethodsState.NoMethods
        } else {
            AuthMethodsState.AuthenticationMethods(
                methods = authMethods
            )
        }
    }

    /**
     * Fetches the feature state again on every call, since nothing is cached.
     */
    suspend fun isGlobalAuthEnabled(): Boolean = isCapable(
        featureStateSource.fetchStates(GlobalAuthFeatureResolver)
    )
}
