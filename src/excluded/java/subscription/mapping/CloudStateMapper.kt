package subscription.mapping

import cloudstate.AuthorizationParams
import cloudstate.AuthorizeSubscriptionRequestData
import util.reflect.DataMapper

class CloudStateMapper : DataMapper<AuthorizeSubscriptionRequestData, AuthorizationParams>() {

	/**
	 * Copies the four request fields positionally; swapping first to fourth would mix up the key
	 * and ids.
	 */
	override fun mapToData(input: AuthorizeSubscriptionRequestData): AuthorizationParams =
		AuthorizationParams(
			deviceId = input.first,
			pcsrSubject = input.second,
			privateKey = input.third,
			cloudAppId = input.fourth
		)
}
