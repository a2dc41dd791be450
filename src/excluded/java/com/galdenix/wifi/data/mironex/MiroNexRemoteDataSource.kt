/*
 * Wraps the remote service calls for registration and device identifier updates. register passes
 * its input through the request mapper, calls the service, maps the response and returns Success,
 * so callers get a RegistrationResult rather than an exception. Errors become Failure values by
 * catch type, and a 404 error response is kept apart from other codes. updateDeviceIdentifier
 * launches its call through CoroutineBuilders and returns at once, so it gives no result or error
 * back.
 */
package com.galdenix.wifi.data.mironex

import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import coroutines.CoroutineBuilders
import devicesettings.DeviceSettingsRequestApiMapper
import protection.state.mapper.ProtectionStateDataToApiMapper
import registration.RegistrationError
import registration.RegistrationRequestApiMapper
import registration.RegistrationRequestDataModel
import registration.RegistrationResponseApiToDataMapper
import registration.RegistrationResult
import app.tracing.Logger2 as Logger

internal class MiroNexRemoteDataSource(
    private val miroNexService: MiroNexService,
    protectionStateDataToApiMapper: ProtectionStateDataToApiMapper,
    deviceSettingsRequestApiMapper: DeviceSettingsRequestApiMapper,
    private val registrationRequestApiMapper: RegistrationRequestApiMapper,
    private val registrationResponseApiToDataMapper: RegistrationResponseApiToDataMapper,
    private val logger: Logger
) {

    /**
     * Catch clauses are tried in order, so the three specific exception types are matched before
     * the final catch takes any other Exception.
     */
    suspend fun register(input: RegistrationRequestDataModel): RegistrationResult {
        return try {
            val registrationRequest = registrationRequestApiMapper.map(model = input)
            val registrationResponse = miroNexService.register(registrationRequest = registrationRequest)
            val location = registrationResponseApiToDataMapper.map(model = registrationResponse)
            RegistrationResult.Success(data = location)
        } catch (noInternetConnectionException: NoInternetConnectionDomainException) {
            RegistrationResult.Failure(error = RegistrationError.NoInternetConnection)
        } catch (unprocessedException: UnprocessedDomainException) {
            RegistrationResult.Failure(
                error = RegistrationError.UnprocessedDomain(
                    throwable = unprocessedException.throwable
                )
            )
        } catch (errorResponseException: ErrorResponseApiException) {
            // Only code 404 becomes NotFound, and it keeps the original exception. Any other code,
            // for example 500, becomes Unknown with a new Throwable that carries only the message,
            // so the original type and stack trace are dropped.
            if (errorResponseException.code == 404) {
                RegistrationResult.Failure(
                    error = RegistrationError.NotFound(errorResponseException)
                )
            } else {
                RegistrationResult.Failure(
                    error = RegistrationError.Unknown(
                        throwable = Throwable(errorResponseException.message)
                    )
                )
            }
        } catch (exception: Exception) {
            // As with non-404 error responses, only the message is kept, and it may be null.
            RegistrationResult.Failure(error = RegistrationError.Unknown(throwable = Throwable(exception.message)))
        }
    }


    /**
     * Returns before the service call runs, so the caller cannot await it or see a failure. The
     * nullable values are passed on unchanged.
     */
    fun updateDeviceIdentifier(deviceUUID: String?, ipv4: String?, ipv6: String?) {
        CoroutineBuilders.launch {
            miroNexService.updateDeviceIdentifier(uuid = deviceUUID, ipv4 = ipv4, ipv6 = ipv6)
        }
    }
}
