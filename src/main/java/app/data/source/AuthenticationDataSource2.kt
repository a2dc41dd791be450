package app.data.source

import app.data.api.CustomerRecordDataModel
import app.data.api.LogoutRequestDataModel
import model.LoginRequestApiModel

/** The cloud side of signing in and out (implemented by AuthenticationRemoteDataSource). */
interface AuthenticationDataSource2 {
    suspend fun clearSession()
    suspend fun logout(request: LogoutRequestDataModel)
    suspend fun loginWithUserPass(request: LoginRequestApiModel): CustomerRecordDataModel
}
