/*
 * Wraps the at-home freeze service: it reads the freeze state either raw or mapped to
 * FreezeStateDataModel, and forwards suspend, enable and delete requests unchanged. Each method
 * makes one suspending service call and keeps no state between calls.
 */
package com.galdenix.wifi.data.freeze.datasource.remote.athome

import syravo.AtHomeSyraVo
import com.galdenix.wifi.data.freeze.state.FreezeStateDataModel
import app.freezestate.FreezeStateMapper

class AtHomeSyraVoRemoteDataSource(
    private val atHomeSyraVoService: AtHomeSyraVoService,
    private val atHomeFreezeApiToDataMapper: FreezeStateMapper
) {

    suspend fun getAtHomeFreezeState(): FreezeStateDataModel {
        // Fetches from the service on every call, so the result is never cached here.
        return atHomeSyraVoService.getFreezeState().let {
            atHomeFreezeApiToDataMapper.map(it)
        }
    }

    suspend fun getAtHomeSyraVo(): AtHomeSyraVo {
        return atHomeSyraVoService.getFreezeState()
    }

    suspend fun suspendFreezeUntilMidnight() {
        atHomeSyraVoService.suspendLocationFreezeAtHome()
    }

    suspend fun enableSyraVo(syraVoId: String) {
        atHomeSyraVoService.enableLocationFreeze(syraVoId)
    }

    suspend fun deleteSyraVo(scheduleId: String) {
        // The schedule id goes straight to the service's disable call.
        atHomeSyraVoService.disableLocationFreezeAtHome(scheduleId)
    }
}
