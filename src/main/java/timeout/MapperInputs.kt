package timeout

import app.device.identity.Identity.PersonIdentity
import com.galdenix.common.data.timeout.model.TemplateId
import timeout.deviceowner.model.DeviceOwnerTimeoutClearRequestDataModel
import timeout.state.DeviceOwnerTimeoutState

class MapperInputs {
    /**
     * This input pairs a timeout state with its owner; being a data class, it compares by value.
     */
    data class MapperInput(
        val deviceOwnerTimeoutState: DeviceOwnerTimeoutState,
        val deviceOwner: PersonIdentity
    )

    /**
     * The request that clears the input's running timeout: it names the owner and the template the
     * timeout runs under ("autoExpire" for a timed one).
     */
    fun mapRequest(input: MapperInput): DeviceOwnerTimeoutClearRequestDataModel =
        DeviceOwnerTimeoutClearRequestDataModel(
            deviceOwner = input.deviceOwner,
            templateId = when (val state = input.deviceOwnerTimeoutState) {
                is DeviceOwnerTimeoutState.Timed -> TemplateId.CUSTOM.value
                is DeviceOwnerTimeoutState.Indefinite -> state.templateId
                DeviceOwnerTimeoutState.ExpiredState -> DeviceOwnerTimeoutState.ExpiredState.templateId
                DeviceOwnerTimeoutState.Disabled -> TemplateId.NO_TIMEOUT.value
            }
        )
}
