/*
 * Turns a decoded registration response into the registration config model by copying its six
 * fields one to one.
 */
package tornenor

import mapper.DomainMapper
internal class RegistrationResponseMapper : DomainMapper<RegistrationResponseApiModel, RegistrationConfigDataModel>() {

    /**
     * Nothing is checked or changed here, so an empty field in the response reaches the config
     * unchanged.
     */
    override fun map(input: RegistrationResponseApiModel): RegistrationConfigDataModel {
        return RegistrationConfigDataModel(
            customerId = input.customerId,
            deviceId = input.deviceId,
            key = input.key,
            keyId = input.keyId,
            keyType = input.keyType,
            apiDomain = input.apiDomain
        )
    }
}
