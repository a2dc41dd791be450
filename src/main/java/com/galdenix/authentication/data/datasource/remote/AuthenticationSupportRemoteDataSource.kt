/*
 * Calls AuthenticationSupportService for customer creation, magic-link sign-in, token verification
 * and password reset. Any input is converted to an API model by an injected mapper before the
 * call, and responses are converted back afterwards. Failures are translated in each method, not
 * in one place: HTTP 401 becomes UnauthorizedAccessDataException where it is handled, I/O failures
 * become no-internet exceptions, and other errors become
 * UnknownAuthenticationSupportDataException. The methods share no mutable state, so they can be
 * called in any order.
 */
package com.galdenix.authentication.data.datasource.remote

import com.galdenix.authentication.data.model.exception.UnknownAuthenticationSupportDataException
import com.galdenix.common.data.exception.model.NoInternetDataException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.exception.UnauthorizedAccessDataException
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import account.CustomerModel
import java.io.IOException
import app.data.mapper.CreateCustomerRequestApiMapper
import app.data.mapper.ResetPasswordRequestMapper
import app.data.mapper.SessionDurationMapper
import app.data.mapper.SignUpCompleteMapper
import app.data.mapper.SsoSignInCustomerDataMapper
import app.data.api.CreateCustomerRequestDataModel as CreatePasswordlessCustomerRequestDataModel
import app.data.api.PasswordlessLoginDataModel

class AuthenticationSupportRemoteDataSource(
    private val authenticationSupportService: AuthenticationSupportService,
    private val passwordlessLoginApiToDataMapper: SessionDurationMapper,
    private val customerApiToDataMapper: SsoSignInCustomerDataMapper,
    private val createPasswordlessCustomerRequestDataToApiMapper: CreateCustomerRequestApiMapper,
    private val emailToResetPasswordApiModelMapper: ResetPasswordRequestMapper,
    private val passwordlessLoginDataToApiMapper: SignUpCompleteMapper
) {

    /**
     * Maps the request, creates the customer and returns the mapped passwordless login; there is
     * no catch here, so service and network exceptions reach the caller unchanged.
     */
    suspend fun createPasswordlessCustomer(
        input: CreatePasswordlessCustomerRequestDataModel
    ): PasswordlessLoginDataModel {
        val response = authenticationSupportService
            .createCustomer(createPasswordlessCustomerRequestDataToApiMapper.map(input))
        // The return inside let leaves the function, so the elvis branch runs only when
        // passwordlessLogin is null, which is reported as an unknown error.
        response.passwordlessLogin?.let { passwordlessLogin ->
            return passwordlessLoginApiToDataMapper.map(passwordlessLogin)
        } ?: throw UnknownAuthenticationSupportDataException()
    }

    /**
     * The return type is inferred from passwordlessLoginApiToDataMapper, which also maps
     * createPasswordlessCustomer's result.
     */
    suspend fun sendMagicLinkForSignIn(
        email: String,
        profileType: ProfileTypeDataModel
    ) =
        try {
            val input = SignUpCompleteMapper.MapperInput(email, profileType)
            val response = authenticationSupportService.sendMagicLinkForSignIn(
                passwordlessLoginDataToApiMapper.map(input)
            )
            passwordlessLoginApiToDataMapper.map(response)
        } catch (exception: ErrorResponseApiException) {
            // Only status 401 becomes UnauthorizedAccessDataException; any other code, such as
            // 500, becomes UnknownAuthenticationSupportDataException, both wrapping the original
            // exception.
            throw if (exception.code == 401) {
                UnauthorizedAccessDataException(exception)
            } else {
                UnknownAuthenticationSupportDataException(exception)
            }
        } catch (exception: IOException) {
            // I/O failures here surface as the domain-layer NoInternetConnectionDomainException,
            // unlike resetPassword, which throws NoInternetDataException.
            throw NoInternetConnectionDomainException(exception)
        }

    /**
     * Only ErrorResponseApiException is caught, so an IOException from the service propagates
     * unwrapped.
     */
    suspend fun tokenVerification(): CustomerModel =
        try {
            customerApiToDataMapper.map(authenticationSupportService.tokenVerification())
        } catch (exception: ErrorResponseApiException) {
            when (exception.code) {
                401 -> throw UnauthorizedAccessDataException(exception)
                else -> throw UnknownAuthenticationSupportDataException(exception)
            }
        }

    suspend fun resetPassword(
        email: String,
        resetPasswordLink: String,
        profileType: ProfileTypeDataModel
    ) {
        try {
            authenticationSupportService.resetPassword(
                emailToResetPasswordApiModelMapper.map(
                    ResetPasswordRequestMapper.MapperInput(
                        email,
                        resetPasswordLink,
                        profileType
                    )
                )
            )
        } catch (exception: IOException) {
            throw NoInternetDataException(exception)
        } catch (exception: Exception) {
            throw UnknownAuthenticationSupportDataException(exception)
        }
    }
}
