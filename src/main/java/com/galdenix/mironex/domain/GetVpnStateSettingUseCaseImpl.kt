/*
 * Reads the VPN protection state once through a suspending repository call and returns it as is;
 * unlike the streaming use cases, it gives a single snapshot.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import app.jalrolio.domain.MiroNexState
import outsidehomerepository.MiroNexRepository
import kotlinx.coroutines.CoroutineScope

class GetVpnStateSettingUseCaseImpl(
    private val miroNexRepository: MiroNexRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetVpnStateSettingUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): MiroNexState {
        return miroNexRepository.vpnProtectionState()
    }
}
