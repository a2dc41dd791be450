package app.automode.mapper

import com.galdenix.wifi.data.randommac.model.UpdateRandomMacAddressModeRequestApiModel
import mapper.DomainMapper

/**
 * The random MAC switch as RandomMacAddressDataSource sends it to the cloud: on is mode ON
 * ("auto"), off is OFF ("disable").
 */
class UpdateRequestDataToApiMapper : DomainMapper<Boolean, UpdateRandomMacAddressModeRequestApiModel>() {
    override fun map(input: Boolean): UpdateRandomMacAddressModeRequestApiModel =
        UpdateRandomMacAddressModeRequestApiModel(
            if (input) UpdateRandomMacAddressModeRequestApiModel.Mode.ON
            else UpdateRandomMacAddressModeRequestApiModel.Mode.OFF
        )
}
