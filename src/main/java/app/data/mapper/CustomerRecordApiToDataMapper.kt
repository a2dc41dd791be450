/*
 * Converts the login API response into the customer record data model, handing the nested customer
 * to the injected customer mapper.
 */
package app.data.mapper

import app.data.api.CustomerRecordDataModel
import app.data.api.LoginResponse
import mapper.DomainMapper
// 180 days in milliseconds, used when the response has no time to live
private const val DEFAULT_AUTH_TOKEN_EXPIRY_DURATION = 15552000000L

class CustomerRecordApiToDataMapper(
    private val customerApiToDataMapper: SsoSignInCustomerDataMapper
) : DomainMapper<LoginResponse, CustomerRecordDataModel>() {

    /**
     * The time to live is turned from seconds into milliseconds, so 3600 becomes 3600000; when it
     * is null the default constant is used instead.
     */
    override fun map(input: LoginResponse) = CustomerRecordDataModel(
        authToken = input.authToken,
        authTokenExpiryMilliseconds = input.timeToLiveSeconds?.times(1000) ?: DEFAULT_AUTH_TOKEN_EXPIRY_DURATION,
        userId = input.userId,
        customer = customerApiToDataMapper.map(input.customer)
    )
}
