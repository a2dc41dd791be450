/*
 * Groups one device's identity, display assets, person assignment and enablement state into a
 * single immutable value with structural equality.
 */
package app.jalrolio.domain

import com.galdenix.wifi.domain.mironex.model.MiroNexEnablementStateDomainModel

data class MiroNexDeviceDomainModel(
    val name: String,
    val macAddress: String,
    val isCurrentDevice: Boolean,
    val iconResourceName: String,
    val personImageUrl: String,
    val personAssignment: PersonAssignment,
    val miroNexEnablementState: MiroNexEnablementStateDomainModel
)
