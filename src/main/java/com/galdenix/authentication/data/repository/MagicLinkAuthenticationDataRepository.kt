/*
 * Sends a sign-in link email and stores a polled partner id, as a SessionClearer. The request
 * pairs the email with deep link data built from the login link and the mapped email redirect
 * mode. The returned user id is then tracked with the current cloud configuration name.
 * pollForPartnerId reports a non-null id to the partner tracker and then persists it under the
 * partner id key.
 */
package com.galdenix.authentication.data.repository

import authsource.AuthenticationSource
import cloudenvironment.CloudEnvironmentConfigurationAccessor
import app.analytics4.trackUserDeployment
import app.domain.usecase.SessionClearer
import app.signup.model.NotificationOptionsDataModel as DeepLinkData
import deeplink.DeepLinkConfigurationAccessor
import authmodel.MagicLinkRequest as SignInLinkRequest
import app.data.mapper.ProfileTypeDeepLinkMapper
import app.config.PartnerIdTracker
import app.data.repository.PreferenceStore
import app.data.repository.StringKey

internal class MagicLinkAuthenticationDataRepository(
    private val authenticationSource: AuthenticationSource,
    private val partnerCloudConfigurationRefresherDataSource: PartnerIdTracker,
    private val deepLinkProvider: DeepLinkConfigurationAccessor,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val deepLinkProfileToProfileTypeDataMapper: ProfileTypeDeepLinkMapper,
    private val cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor
) : SessionClearer {

    override suspend fun sendMagicLinkEmail(email: String) {
        val deepLinkData = DeepLinkData(
            deepLinkProvider.loginDeepLink(),
            deepLinkProfileToProfileTypeDataMapper.map(
                deepLinkProvider.emailRedirectMode()
            )
        )
        val response = authenticationSource.sendMagicLinkEmail(
            SignInLinkRequest(
                email,
                deepLinkData
            )
        )
        // Tracking runs only after the send returns, so a send that throws tracks nothing.
        trackUserDeployment(
            response.userId, cloudEnvironmentConfigurationAccessor.getCloudConfiguration().name
        )
    }

    override suspend fun pollForPartnerId() {
        val partnerId = authenticationSource.pollForPartnerId()
        // A null poll result skips both the report and the write, leaving any stored id as it was.
        partnerId?.let {
            partnerCloudConfigurationRefresherDataSource.reportPartnerId(it)
            primitivePersistenceAccessor.putString(
                StringKey.PartnerId, partnerId
            )
        }
    }
}
