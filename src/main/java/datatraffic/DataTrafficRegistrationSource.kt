package datatraffic

import deeplink.DeeplinkResult
import deeplink.GetRegistrationDeeplinkRequestDataModel
import result.OperationResult

/** Registers the data-traffic client with the location: the cloud's registration deeplink and the client's session. */
interface DataTrafficRegistrationSource {

    suspend fun getRegistrationDeeplink(input: GetRegistrationDeeplinkRequestDataModel): DeeplinkResult

    suspend fun register(registrationDeepLink: String, locationIdentifier: String): OperationResult

    fun registeredLocationIdentifier(): String?
}
