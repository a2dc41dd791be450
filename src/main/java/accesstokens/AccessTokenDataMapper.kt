/*
 * Turns the domain token-information model into the data model, sending the access token through
 * the injected UiAccessTokenToDomainMapper and copying the expiry timestamp unchanged.
 */
package accesstokens

import util.reflect.DataMapper
import auth.domain.AuthenticationTokenInformationDomainModel
import auth.token.AuthenticationTokenInformationDataModel

class AccessTokenDataMapper(private val accessTokenDomainToDataMapper: UiAccessTokenToDomainMapper):DataMapper<Any, AuthenticationTokenInformationDataModel>() {

    override fun mapToData(input: Any): AuthenticationTokenInformationDataModel {
        // The parameter is typed Any, so input of any other type fails here with
        // ClassCastException.
        val authTokenDomainModel = (input as AuthenticationTokenInformationDomainModel)

        return AuthenticationTokenInformationDataModel(
            accessToken = accessTokenDomainToDataMapper.map(authTokenDomainModel.accessToken),
            tokenExpiresAtTimestamp = authTokenDomainModel.tokenExpiresAtTimestamp
        )
    }
}
