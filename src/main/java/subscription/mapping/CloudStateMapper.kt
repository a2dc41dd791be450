/*
 * Builds a new AuthorizationParams that copies redirectUri, clientId, responseType, userInfo and
 * authorizationHeader from the input, so the result is a separate instance.
 */
package subscription.mapping

import billing.AuthorizationParams
import util.reflect.DataMapper

class CloudStateMapper : DataMapper<AuthorizationParams, AuthorizationParams>() {

	override fun mapToData(input: AuthorizationParams): AuthorizationParams =
		AuthorizationParams(
			redirectUri = input.redirectUri,
			clientId = input.clientId,
			responseType = input.responseType,
			userInfo = input.userInfo,
			authorizationHeader = input.authorizationHeader
		)
}
