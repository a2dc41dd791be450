package com.galdenix.wifi.data.customer.remote

import account.EmailStateApiModel
import app.signup.model.ResendEmailRequestDataModel as LoginRequestApiModel
import app.signup.model.EmailAndPasswordSignUpRequestDataModel as SignUpRequestData
import com.galdenix.common.data.customer.exception.UnknownCustomerDataException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.customer.CustomerService
import http.HttpStatusResult
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.statement.bodyAsText
import json.JsonCoder
import app.data.mapper.SsoSignInCustomerDataMapper as PrioritizationMapper
import account.CustomerModel
import repository.CustomerRepository
import app.deeplink.signup.NotificationSettingsApiMapper
import app.deeplink.signup.PersonApiModelMapper
import app.deeplink.signup.UnsupportedPersonMapper
import email.validation.EmailValidationState

/**
 * A data source for retrieving user data from the remote source.
 */
class CustomerRemoteDataSource(
    private val customerService: CustomerService,
    private val emailAndPasswordSignUpRequestDataToApiModelMapper: PersonApiModelMapper,
    private val customerApiToDataModelMapper: PrioritizationMapper,
    magicLinkSignUpRequestDataToApiModelMapper: UnsupportedPersonMapper,
    private val resendEmailRequestDataToApiModelMapper: NotificationSettingsApiMapper,
    private val jsonCoder: JsonCoder
) : CustomerRepository {

    /**
     * Gets the [EmailValidationState] for the provided [email] using [customerService].
     *
     * @param email the [String] representing user's email to be checked.
     *
     * @see [CustomerService.checkEmailExists]
     *
     * @return the [EmailValidationState] result for the provided [email].
     *
     * @throws [UnknownCustomerDataException] if the [customerService] returns an error for the provided [email].
     */
    override suspend fun emailState(email: String): EmailValidationState {
        // Both catches below fill body and statusCode, so a non-2xx reply is classified by the
        // same status mapping as a normal one.
        var body: String
        var statusCode: Int
        try {
            val response = customerService.exists(email)
            body = response.bodyAsText()
            statusCode = response.status.value
        } catch (exception: ClientRequestException) {
            body = exception.message
            statusCode = exception.response.status.value
        } catch (exception: ErrorResponseApiException) {
            body = exception.message
            statusCode = exception.code
        }
        // Only a success result parses the body as JSON; failure bodies are only passed on as
        // exception messages.
        return when (val result = HttpStatusResult.from(statusCode)) {
            HttpStatusResult.Success -> {
                val emailStateApiModel = jsonCoder.decode<EmailStateApiModel>(body)
                // An existing account maps to PendingState and an unknown one to EmptyState, not
                // the other way round.
                if (emailStateApiModel.exists) {
                    EmailValidationState.PendingState
                } else {
                    EmailValidationState.EmptyState
                }
            }

            is HttpStatusResult.Failure -> when (result.code) {
                // A 404 from the check is treated as a valid address rather than an error.
                404 -> EmailValidationState.ValidState
                // A 422 keeps the rejected email inside NotValidState for the caller to show.
                422 -> EmailValidationState.NotValid(email)
                else -> {
                    // Any other failure code, such as 500, becomes UnknownCustomerDataException
                    // carrying the raw body.
                    throw UnknownCustomerDataException(body)
                }
            }

            else -> {
                // Results that are neither Success nor Failure also throw, so every path ends in a
                // state or an exception.
                throw UnknownCustomerDataException(body)
            }
        }
    }

    /**
     * Gets a [CustomerModel] for the provided [email] from [customerService].
     *
     * @param email the [String] representing the user's email address.
     *
     * @see [CustomerService.getCustomer]
     *
     * @return the [CustomerModel] result for the provided [email].
     */
    override suspend fun customer(email: String): CustomerModel =
        customerApiToDataModelMapper.map(customerService.getCustomer(email))

    /**
     * Resends an email to the provided [request] email using [customerService].
     *
     * @param request the [LoginRequestApiModel] representing the requested information to resend the email.
     *
     * @see [CustomerService.resendEmailVerification]
     */
    override suspend fun resendEmail(request: LoginRequestApiModel) {
        // Nothing is returned; a failed resend surfaces only as an exception thrown by the service
        // call.
        customerService.resendEmailVerification(
            resendEmailRequestDataToApiModelMapper.transform(request)
        )
    }

    /**
     * Signs up a new customer using the [request] data.
     *
     * @param request the [SignUpRequestData] representing the requested information to signUp the customer.
     *
     * @return the [CustomerModel] result of the signUp.
     */
    override suspend fun signUpCustomer(request: SignUpRequestData): CustomerModel =
        customerApiToDataModelMapper.map(
            customerService.createCustomer(
                emailAndPasswordSignUpRequestDataToApiModelMapper.transform(
                    request
                )
            )
        )
}
