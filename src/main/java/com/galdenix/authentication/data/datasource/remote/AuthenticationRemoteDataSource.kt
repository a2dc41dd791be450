/*
 * Implements AuthenticationDataSource2 by forwarding to AuthenticationService, mapping requests
 * before sending and the login response after. Only loginWithUserPass turns failures into
 * data-layer exceptions; clearSession and logout let service exceptions propagate unchanged.
 */
package com.galdenix.authentication.data.datasource.remote

import com.galdenix.authentication.data.model.exception.InvalidCredentialsDataException
import com.galdenix.common.data.exception.model.NoInternetDataException
import app.data.source.AuthenticationDataSource2
import app.data.mapper.AuthenticationRequestMapper
import app.data.mapper.CustomerRecordApiToDataMapper
import app.data.mapper.ProfileAvatarApiMapper
import model.LoginRequestApiModel
import app.data.api.CustomerRecordDataModel as LoginResponseApiModel
import app.data.api.LogoutRequestDataModel
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class AuthenticationRemoteDataSource(
    private val authenticationService: AuthenticationService,
    private val loginRequestDataToApiMapper: ProfileAvatarApiMapper,
    private val loginResponseApiModelToDataMapper: CustomerRecordApiToDataMapper,
    private val logoutRequestDataToApiMapper: AuthenticationRequestMapper
) : AuthenticationDataSource2 {

    override suspend fun clearSession() {
        authenticationService.logout()
    }

    override suspend fun logout(request: LogoutRequestDataModel) {
        authenticationService.ssoLogOut(logoutRequestDataToApiMapper.map(request))
    }

    override suspend fun loginWithUserPass(request: LoginRequestApiModel): LoginResponseApiModel {
        // The request mapping, the call and the response mapping share one try, so a mapper
        // failure is reported the same way as a failed login.
        return try {
            val requestBody = loginRequestDataToApiMapper.map(request)
            val response = authenticationService.loginWithUserPass(requestBody)
            loginResponseApiModelToDataMapper.map(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            throw NoInternetDataException(e)
        } catch (e: Exception) {
            throw InvalidCredentialsDataException(e)
        }
    }
}
