/*
 * Bridges the random MAC address setting between a remote service and the app's state type, using
 * one mapper for each direction. No state is held, so every read and every write goes to the
 * service.
 */
package com.galdenix.wifi.data.randommac

import com.galdenix.wifi.data.randommac.remote.RandomMacAddressService
import randommacsource.RandomMacAddressSource
import app.automode.mapper.AutoSelectionMapper
import app.automode.mapper.UpdateRequestDataToApiMapper
import randommacstate.RandomMacAddressState as RandomMacAddressMode

class RandomMacAddressDataSource(
    private val randomMacAddressService: RandomMacAddressService,
    private val randomMacAccessModeApiToDataMapper: AutoSelectionMapper,
    private val updateRandomMacAccessModeRequestDataToApiMapper: UpdateRequestDataToApiMapper
) : RandomMacAddressSource {
    override suspend fun getState(): RandomMacAddressMode {
        val modeApiModel = randomMacAddressService.fetchRandomMacAddressMode()
        return randomMacAccessModeApiToDataMapper.map(modeApiModel)
    }

    override suspend fun setEnabled(isOn: Boolean) {
        // The boolean is turned into a request model first, because the service takes only the API
        // model.
        val updateRequestApiModel = updateRandomMacAccessModeRequestDataToApiMapper.map(isOn)
        randomMacAddressService.updateRandomMacAddressMode(updateRequestApiModel)
    }
}
