/*
 * Builds repository-layer objects from collaborators the caller supplies. These cover
 * authentication tokens, sign-in email links, password expiration and security event owners. Each
 * function makes one constructor call with named arguments, so every call yields a new instance
 * and the module holds no shared state.
 */
package app.injection2

import accesstokens.AccessTokenDataMapper
import accesstokens.AccessTokenDomainToUiMapper
import app.domain.usecase.AccountRepository
import app.mapper5.PasswordExpirationStateMapper
import com.galdenix.authentication.domain.usecase.MagicLinkForSignInEmailSender
import com.galdenix.torrenix.data.repository.SecurityEventOwnerDataRepository
import personlocal.PersonLocalSource
import authtokensource.AuthenticationTokenLocalSource
import authtoken.AuthenticationTokenRepository
import authtokendata.AuthenticationTokenDataRepository
import locationsource.CurrentLocationSource
import customer.CustomerRepository
import devicesource.DeviceSource
import personsource.PersonSource
import provider.Provider
import securityeventowner.SecurityEventOwnerRepository

object RepositoryModule : Provider {

    /**
     * Returns the data-backed implementation through the AuthenticationTokenRepository interface.
     * It combines the local token source with the two token mappers.
     */
    fun createAuthenticationTokenProvider(
        authenticationTokenLocalSource: AuthenticationTokenLocalSource,
        authenticationTokenInformationDomainToDataMapper: AccessTokenDataMapper,
        accessTokenDataToDomainMapper: AccessTokenDomainToUiMapper
    ): AuthenticationTokenRepository = AuthenticationTokenDataRepository(
        authenticationTokenLocalSource = authenticationTokenLocalSource,
        authenticationTokenInformationDomainToDataMapper = authenticationTokenInformationDomainToDataMapper,
        accessTokenDataToDomainMapper = accessTokenDataToDomainMapper
    )

    /**
     * The account repository is handed to the constructor's authenticationSupportRepository
     * parameter. The result is the concrete sender class, not an interface.
     */
    fun createMagicLinkForSignInEmailSender(
        authenticationSupportRepository: AccountRepository,
        customerRepository: CustomerRepository
    ): MagicLinkForSignInEmailSender =
        MagicLinkForSignInEmailSender(
            authenticationSupportRepository = authenticationSupportRepository,
            customerRepository = customerRepository
        )

    fun createPasswordExpirationStateMapper() = PasswordExpirationStateMapper()

    /**
     * Combines the person, device, local person and current location sources into one owner
     * repository, exposed only through its interface.
     */
    fun createSecurityEventOwnerRepository(
        personSource: PersonSource,
        deviceSource: DeviceSource,
        personLocalSource: PersonLocalSource,
        currentLocationSource: CurrentLocationSource
    ): SecurityEventOwnerRepository = SecurityEventOwnerDataRepository(
        personSource = personSource,
        deviceSource = deviceSource,
        personLocalSource = personLocalSource,
        currentLocationSource = currentLocationSource
    )
}
