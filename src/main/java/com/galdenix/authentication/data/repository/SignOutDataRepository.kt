/*
 * Runs sign-out either as a remote SSO logout or as a local session clear, and reports whether a
 * global auth id is still stored. start takes the partner id of the first SSO authentication
 * method in the config. With one, and a stored account type other than Default, it logs out
 * remotely with the stored refresh token and returns. Otherwise the session is cleared only when
 * status finds no id.
 */
package com.galdenix.authentication.data.repository

import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import app.domain.usecase.PrefsStore
import app.auth5.AuthMethod
import app.data.api.LogoutRequestDataModel
import wifi.deeplink.DeepLinkConfigProvider
import wifi.deeplink.LoginAccountTypeKey
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import app.data.repository.StringKey
import app.data.source.AuthenticationDataSource2 as AuthenticationDataSource
import app.data.source.SsoSignOutResolver
import auth.domain2.SignOutResult
import signout.SignOutCleaner
import accesstoken.persistence.TokenStorage as AuthenticationTokenRepository

internal class SignOutDataRepository(
    private val authenticationRemoteSource: AuthenticationDataSource,
    private val authenticationTokenRepository: AuthenticationTokenRepository,
    private val partnerEnvironmentConfiguration: DeepLinkConfigProvider,
    private val ssoSignOutResolver: SsoSignOutResolver,
    private val signOutCleaner: SignOutCleaner?,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor
) : PrefsStore {
    override suspend fun start() {
        // With no Sso entry, or a null partnerId on the first one, the SSO branch is skipped.
        val partnerId = partnerEnvironmentConfiguration.getConfig().authenticationConfigs
            .filterIsInstance<AuthMethod.Sso>()
            .firstOrNull()
            ?.partnerId
        if (partnerId != null) {
            val accountType = ssoSignOutResolver.primitivePersistenceDataAccessor
                .getComplexObject(LoginAccountTypeKey.INSTANCE)
            // A Default account type falls through to the status check despite the partner id.
            if (accountType != LoginAccountTypeDataModel.Default) {
                val currentCloudEnvironmentConfiguration = partnerEnvironmentConfiguration.getConfig()
                // Without a refresh token there is nothing to log out remotely
                val refreshToken = authenticationTokenRepository.getToken() ?: return
                authenticationRemoteSource.logout(LogoutRequestDataModel(partnerId, refreshToken))
                return
            }
        }
        val result = status()
        if (result.hasToken) return
        authenticationRemoteSource.clearSession()
    }

    override fun status(): SignOutResult {
        // A missing value becomes empty, so null and blank both give hasToken false.
        val globalAuthId = primitivePersistenceDataAccessor.getString(StringKey.GlobalAuthCloudEnvironmentId).orEmpty()
        return SignOutResult(hasToken = globalAuthId.isNotBlank())
    }

    override suspend fun stop() {
        // With no cleaner supplied, stop does nothing.
        signOutCleaner?.clean()
    }
}
