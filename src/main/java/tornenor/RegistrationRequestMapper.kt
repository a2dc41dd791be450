/*
 * Turns a registration request data model into its serializable API form by copying the fields one
 * to one.
 */
package tornenor

import util.reflect.DataMapper

internal class RegistrationRequestMapper : DataMapper<RegistrationRequestDataModel, RegistrationRequestApiModel>() {
    /**
     * Arguments are positional, so reordering the API model's constructor parameters would
     * silently shift values between fields.
     */
    override fun mapToData(input: RegistrationRequestDataModel): RegistrationRequestApiModel =
        RegistrationRequestApiModel(
            input.lanIpv4,
            input.lanIpv6,
            input.operatingSystemVersion,
            input.deviceName,
            input.softwareVersion,
            input.macAddress
        )
}
