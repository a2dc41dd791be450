/*
 * Copies the partner id, app id and refresh token unchanged from the logout data model into the
 * logout API request.
 */
package app.data.mapper

import app.data.api.LogoutRequestApiModel
import app.data.api.LogoutRequestDataModel
import util.reflect.DataMapper
class AuthenticationRequestMapper : DataMapper<LogoutRequestDataModel, LogoutRequestApiModel>() {

    override fun mapToData(input: LogoutRequestDataModel): LogoutRequestApiModel {
        return LogoutRequestApiModel(
            partnerId = input.partnerId,
            appId = input.appId,
            refreshToken = input.refreshToken
        )
    }
}
