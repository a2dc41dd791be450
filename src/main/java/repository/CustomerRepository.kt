/*
 * Suspending calls on customer records: the validation state and the customer of an e-mail
 * address, re-sending an e-mail, and e-mail and password sign-up, which returns a CustomerModel.
 */
package repository

import account.CustomerModel
import app.signup.model.EmailAndPasswordSignUpRequestDataModel
import app.signup.model.ResendEmailRequestDataModel
import email.validation.EmailValidationState

/** The customer records of the cloud (implemented by CustomerRemoteDataSource). */
interface CustomerRepository {
    suspend fun emailState(email: String): EmailValidationState
    suspend fun customer(email: String): CustomerModel
    suspend fun resendEmail(request: ResendEmailRequestDataModel)
    suspend fun signUpCustomer(request: EmailAndPasswordSignUpRequestDataModel): CustomerModel
}
