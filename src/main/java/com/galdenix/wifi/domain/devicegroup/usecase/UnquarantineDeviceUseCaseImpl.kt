/*
 * Takes a device out of quarantine by handing a complete request to the unquarantine repository. A
 * complete request is passed through unchanged. A partial request is first filled in from the
 * device repository. For that, the device must be reported as quarantined with a non-empty
 * blacklist, and the first blacklist entry supplies the hostname. Each failed check surfaces as
 * QuarantineDeviceUseCaseException.
 */
package com.galdenix.wifi.domain.devicegroup.usecase

import com.galdenix.wifi.domain.devicegroup.usecase.exception.QuarantineDeviceUseCaseException
import app.device.models.DeviceDomainModel
import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import kotlinx.coroutines.CoroutineScope
import quarantine.QuarantineDeviceRequestDomainModel
import quarantinerepository.UnquarantineDeviceRepository

class UnquarantineDeviceUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val unquarantineRepository: UnquarantineDeviceRepository,
    private val deviceRepository: DeviceRepository
) : UnquarantineDeviceUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: QuarantineDeviceRequestDomainModel,
        coroutineScope: CoroutineScope
    ) {
        when (request) {
            is QuarantineDeviceRequestDomainModel.PartialQuarantineDeviceRequestDomainModel -> {
                val device = deviceRepository.getDevice(request.macAddress)
                // The device must currently be quarantined; any other access mode
                // is reported as a use case exception here.
                val blacklist = (device.accessMode as? DeviceDomainModel.AccessMode.Quarantined)?.blacklist
                    ?: throw QuarantineDeviceUseCaseException("Device is not quarantined. Unable to un-quarantine device.")
                // An empty blacklist has no hostname to copy, so it is rejected before any request
                // is built.
                if (blacklist.isNotEmpty()) {
                    try {
                        // Only the first blacklist entry supplies the hostname: with entries for
                        // hosts a and b, the hostname is a. MAC address, remaining time frame and
                        // reason are copied from the partial request.
                        val quarantineDeviceRequestDomainModel = QuarantineDeviceRequestDomainModel.CompleteQuarantineDeviceRequestDomainModel(
                            hostname = blacklist.first().hostname,
                            macAddress = request.macAddress,
                            remainingTimeFrame = request.remainingTimeFrame,
                            reason = request.reason
                        )
                        unquarantineRepository.unquarantineDevice(quarantineDeviceRequestDomainModel)
                    } catch (throwable: NoSuchElementException) {
                        // Any NoSuchElementException raised while building the request or during
                        // the repository call is rethrown as the use case exception.
                        throw QuarantineDeviceUseCaseException("Blacklist contains no entries to un-quarantine device.")
                    }
                } else {
                    throw QuarantineDeviceUseCaseException("Blacklist hostname is empty. Unable to un-quarantine device.")
                }
            }

            is QuarantineDeviceRequestDomainModel.CompleteQuarantineDeviceRequestDomainModel -> {
                // Complete requests already carry a hostname, so they skip the device lookup and
                // blacklist checks.
                unquarantineRepository.unquarantineDevice(request)
            }
        }
    }
}
