/*
 * Declares the customer operations the app needs against the cloud record and the stored session.
 * The interface holds no logic, so every behaviour comes from its implementation.
 */
package customerrepository

import app.onboarding.domain.SignUpWithUsernameAndPasswordRequestDomainModel
import app.person.model2.CustomerDomainModel
import email.validation.EmailValidationState
import email.validation.ResendEmailRequestDomainModel

/** The signed-in customer: its record in the cloud and its session (implemented by CustomerDataRepository). */
interface CustomerRepository {
    suspend fun customer(customerId: String): CustomerDomainModel
    suspend fun createUser(request: SignUpWithUsernameAndPasswordRequestDomainModel): CustomerDomainModel
    suspend fun partnerId(): String
    /**
     * Answers with the e-mail validation state rather than with the record itself.
     */
    suspend fun fetchCustomerRecord(customerId: String): EmailValidationState
    suspend fun cloudNotificationUserId(): String?
    suspend fun userEmail(): String?
    suspend fun setUserId(userId: String)
    suspend fun setEmail(email: String)
    /**
     * The result is nullable, so callers must handle having no id.
     */
    suspend fun getCustomerId(): String?
    suspend fun storeSession(customerId: String)
    /**
     * Like storeSession, it takes the customer id explicitly instead of reading it from storage.
     */
    suspend fun clearSession(customerId: String)
    suspend fun refreshCloudConfiguration()
    suspend fun completeSignUp(request: ResendEmailRequestDomainModel)
}
