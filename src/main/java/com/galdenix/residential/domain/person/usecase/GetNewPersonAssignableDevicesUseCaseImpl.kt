package com.galdenix.residential.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import app.device.models.AssignableDeviceDomainModel
import app.network.access.AssignableDeviceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import newperson.domain.NewPersonPrimaryAssignableDevicesDomainModel
import repository.NewPersonInfoRepository

/**
 * Default implementation that combines assignable device repository data
 * with the new person name from [NewPersonInfoRepository].
 */
class GetNewPersonAssignableDevicesUseCaseImpl(
    private val newPersonInfoRepository: NewPersonInfoRepository,
    private val assignableDeviceRepository: AssignableDeviceRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNewPersonAssignableDevicesUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): NewPersonPrimaryAssignableDevicesDomainModel {
        // Collect the assignable devices from the repository flow (the last emission wins),
        // then fetch the current new person name and zip the two results together.
        return collector().apply {
            // collect returns only when the flow completes; an endless flow would suspend here
            // forever.
            assignableDeviceRepository.assignableDevices().collect(this)
        }.run {
            // The person name is read after collection finishes, so it reflects the repository
            // state at that moment.
            NewPersonPrimaryAssignableDevicesDomainModel(
                devices = assignableDevices,
                personName = newPersonInfoRepository.getNewPersonInfo().name
            )
        }
    }

    /**
     * Keeps the latest emission of the assignable devices flow as a list.
     */
    private class collector : FlowCollector<Collection<AssignableDeviceDomainModel>> {
        /**
         * Stays uninitialized until the first emission; reading it after a flow that emitted
         * nothing throws UninitializedPropertyAccessException.
         */
        lateinit var assignableDevices: List<AssignableDeviceDomainModel>

        override suspend fun emit(value: Collection<AssignableDeviceDomainModel>) {
            // Each emission replaces the previous list, so only the last emitted collection is
            // kept.
            assignableDevices = value.toList()
        }
    }
}
