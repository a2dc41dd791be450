/*
 * Reduces a device security model to its privateMode flag and drops every other field.
 */
package presentation.torrenix.mapper

import app.domain.security.DeviceSecurityModel
import app.mapping4.PresentationMapper

class DeviceSecurityIdMapper : PresentationMapper<DeviceSecurityModel, Boolean>() {
    override fun map(input: DeviceSecurityModel): Boolean = input.privateMode
}
