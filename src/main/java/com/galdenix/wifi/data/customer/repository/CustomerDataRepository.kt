/*
 * Implements the customer repository by joining a remote customer data source with a local
 * customer cache, mapping domain models to request models on the way out and customer data back to
 * domain models on the way in. Fetching or signing up a customer saves the returned record to the
 * cache before mapping it. Reads such as partnerId, userEmail and cloudNotificationUserId take the
 * first value the cache flow emits. The stored user id ties the two together: currentCustomer
 * needs an id written earlier by setUserId or storeSession, and throws without one.
 */
package com.galdenix.wifi.data.customer.repository

import deeplink.DeepLinkConfigurationAccessor
import accessor.PersonProfileAccessorInterface
import app.util.map.AnalyticsEvent3 as UserPropertiesEvent
import cloudconfig.CloudConfigurationAccessor
import cloudenvironment.CloudEnvironmentConfigurationAccessor
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.domain.customer.exception.IllegalCreateCustomerDomainException
import customerdata.CustomerSource
import app.person.model2.CustomerDomainModel
import customerrepository.CustomerRepository
import deeplink.DefaultDeepLinkConfigurationAccessor
import email.validation.EmailValidationState
import email.validation.ResendEmailRequestDomainModel
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import locationprofile.LocationProfileProvider
import app.data.mapper.CustomerToDomainMapper as CustomerDataToDomainModelMapper
import mapper.DeepLinkDataToDomainModelMapper
import mapper.EmailAndPasswordSignUpRequestDomainToDataMapper
import mapper.ResendEmailRequestDomainToDataMapper
import app.config.PartnerIdTracker as CloudConfigurationPartnerReporter
import app.accounttype.AccountTypeLabelMapper as ToStringMapper
import com.galdenix.wifi.data.customer.remote.CustomerRemoteDataSource
import analytics.AnalyticsReporter
import app.onboarding.domain.SignUpWithUsernameAndPasswordRequestDomainModel as EmailAndPasswordSignUpRequestDomainModel

/**
 * An implementation of [CustomerRepository].
 */
class CustomerDataRepository(
    private val customerRemoteDataSource: CustomerRemoteDataSource,
    private val emailAndPasswordSignUpRequestDomainToDataMapper: EmailAndPasswordSignUpRequestDomainToDataMapper,
    private val resendEmailRequestDomainToDataMapper: ResendEmailRequestDomainToDataMapper,
    private val customerDataToDomainModelMapper: CustomerDataToDomainModelMapper,
    private val locationProfileProvider: LocationProfileProvider,
    private val personProfileAccessor: PersonProfileAccessorInterface,
    deepLinkDataToDomainModelMapper: DeepLinkDataToDomainModelMapper,
    private val personProfileModelToStringMapper: ToStringMapper,
    private val partnerCloudConfigurationRefresherDataSource: CloudConfigurationPartnerReporter,
    private val cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val customerSource: CustomerSource,
    private val globalAnalyticsReporter: AnalyticsReporter
) : CustomerRepository {

    /**
     * Fixed to the default accessor object rather than injected, so sign-up and resend requests
     * always take their redirect URI and mode from it.
     */
    private val deepLinkConfigurationAccessor: DeepLinkConfigurationAccessor = DefaultDeepLinkConfigurationAccessor

    /**
     * Fetches the customer, reports its partner id, caches it, then maps it. Any failure in these
     * steps, including reporting or saving, goes through mapException; a cancellation is rethrown
     * as it is. A reporting failure stops the customer from being cached.
     */
    override suspend fun customer(customerId: String): CustomerDomainModel = try {
        val customer = customerRemoteDataSource.customer(customerId).also {
            partnerCloudConfigurationRefresherDataSource.reportPartnerId(it.partnerId)
        }
        // Caching comes before mapping, so a failure in the mapper still leaves the fetched
        // customer in the cache.
        customerSource.setCustomer(customer)
        customerDataToDomainModelMapper.map(customer)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw e.mapException()
    }

    /**
     * Unlike customer(), only UnprocessedDomainException is translated here; every other failure,
     * including IO errors, reaches the caller unchanged.
     */
    override suspend fun createUser(request: EmailAndPasswordSignUpRequestDomainModel): CustomerDomainModel = try {
        val signUpRedirectUri = deepLinkConfigurationAccessor.signUpRedirectUri()
        // The person profile is sent as the label string the mapper produces, not as the model
        // itself.
        val personProfile = personProfileModelToStringMapper.toLabel(personProfileAccessor.personProfile())
        val emailSignUpInput = EmailAndPasswordSignUpRequestDomainToDataMapper.Input(
            request,
            locationProfileProvider,
            signUpRedirectUri,
            personProfile
        )
        val requestApiModel = emailAndPasswordSignUpRequestDomainToDataMapper.map(emailSignUpInput)
        // The new customer is cached as soon as sign-up returns, so later cache reads see it
        // without another fetch.
        val customer = customerRemoteDataSource.signUpCustomer(requestApiModel).also {
            customerSource.setCustomer(it)
        }
        customerDataToDomainModelMapper.map(customer)
    } catch (e: UnprocessedDomainException) {
        throw IllegalCreateCustomerDomainException(e.throwable)
    }

    /**
     * When the cache emits nothing or its first record is null, this falls back to a remote fetch
     * through currentCustomer. That fetch also caches the record, so a later call can be answered
     * from the cache. With no stored id it throws IllegalStateException.
     */
    override suspend fun partnerId(): String =
        customerSource.get().firstOrNull()?.partnerId ?: currentCustomer().partnerId

    /**
     * Always goes to the remote source; the result is neither cached nor passed through
     * mapException.
     */
    override suspend fun fetchCustomerRecord(
        customerId: String
    ): EmailValidationState = customerRemoteDataSource.emailState(customerId)

    /**
     * Returns null both when the cache has no record and when the cached record has no userId.
     */
    override suspend fun cloudNotificationUserId(): String? =
        customerSource.get().firstOrNull()?.userId

    override suspend fun userEmail(): String? = customerSource.get().firstOrNull()?.email

    override suspend fun setUserId(
        userId: String
    ) {
        // The id is stored locally before it is reported to analytics, so a reporting failure
        // still leaves it stored.
        customerSource.setUserId(userId)
        globalAnalyticsReporter.setUserId(userId)
        // Property keys are cut to at most 24 characters.
        globalAnalyticsReporter.setUserProperties(
            UserPropertiesEvent(
                "customerId".take(24) to userId,
                "deployment".take(24) to cloudEnvironmentConfigurationAccessor.getCloudConfiguration().name
            )
        )
    }

    /**
     * Kept with the cached customer record, where userEmail() reads it.
     */
    override suspend fun setEmail(email: String) = customerSource.setUserEmail(email)

    /**
     * The customer id is the same stored user id that setUserId and storeSession write.
     */
    override suspend fun getCustomerId(): String? = customerSource.getUserId()

    override suspend fun storeSession(
        customerId: String
    ) {
        // Writes the same id slot as setUserId but skips the analytics user id and user
        // properties.
        customerSource.setUserId(customerId)
    }

    override suspend fun clearSession(
        customerId: String
    ) {
        customerSource.unInitialize()
    }

    override suspend fun refreshCloudConfiguration() {
        partnerCloudConfigurationRefresherDataSource.reportPartnerId("YOUR_PARTNER_ID")
    }

    override suspend fun completeSignUp(
        request: ResendEmailRequestDomainModel
    ) {
        // The redirect URI and mode both come from the fixed deep-link accessor, and mode is read
        // after URI.
        val emailRedirectUri = deepLinkConfigurationAccessor.emailRedirectUri()
        val emailRedirectMode = deepLinkConfigurationAccessor.emailRedirectMode()
        val input = ResendEmailRequestDomainToDataMapper.Input(
            request,
            emailRedirectUri,
            emailRedirectMode
        )
        val requestApiModel = resendEmailRequestDomainToDataMapper.map(input)
        // Failures from the resend call reach the caller unmapped.
        customerRemoteDataSource.resendEmail(requestApiModel)
    }

    /**
     * Each call goes through customer(), so it fetches remotely and re-caches every time. For
     * example, a stored id "abc" leads to customer("abc").
     */
    suspend fun currentCustomer(): CustomerDomainModel = getCustomerId()
        ?.let { customer(customerId = it) }
        ?: throw IllegalStateException("Customer id not found")

    /**
     * Both an IOException and an existing NoInternetConnectionDomainException become a new
     * NoInternetConnectionDomainException wrapping the original. UnauthorizedAccessDomainException
     * passes through unchanged, and anything unrecognised becomes UnknownDomainException, so
     * callers only see DomainException subtypes from customer(), apart from a cancellation.
     */
    private fun Exception.mapException(): DomainException = when (this) {
        is IOException,
        is NoInternetConnectionDomainException -> NoInternetConnectionDomainException(this)
        is ErrorResponseApiException -> ErrorResponseDomainException(this, code)
        is UnauthorizedAccessDomainException -> this
        else -> UnknownDomainException(this)
    }
}
