/*
 * Routes a FreezeSubject to one of three SyraVoRepository instances and passes each freeze-state
 * value from that repository to onStateChange. The call suspends while it collects, so the
 * callback can run many times before the call returns.
 */
package com.galdenix.wifi.domain.freeze.state

import app.domain.repository.CoroutineDispatchers
import app.freeze2.FreezeSubject
import freezerepository.SyraVoRepository
import app.freeze.model2.SyraVo

class GetFreezeStateUseCaseImpl(
    private val deviceSyraVoRepository: SyraVoRepository,
    private val personSyraVoRepository: SyraVoRepository,
    private val atHomeSyraVoRepository: SyraVoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetFreezeStateUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: FreezeSubject,
        onStateChange: (SyraVo) -> Unit
    ) {
        when (request) {
            is FreezeSubject.Device -> {
                // Devices are looked up by MAC address, and people below by person id.
                deviceSyraVoRepository.getFreezeState(request.macAddress).collect {
                    onStateChange(it)
                }
            }

            is FreezeSubject.Person -> {
                personSyraVoRepository.getFreezeState(request.personId).collect {
                    onStateChange(it)
                }
            }

            // Matched by equality rather than by type, and its own value is the key.
            FreezeSubject.UnspecifiedSubject -> {
                atHomeSyraVoRepository.getFreezeState(request.value).collect {
                    onStateChange(it)
                }
            }

        }
    }
}
