/*
 * Bundles one person's domain settings with the global notification switch for the item mapper.
 */
package app.notifications.presentation

import people.notification.domain.DorneNixDomainModel

data class MapperInput(
    val person: DorneNixDomainModel,
    val isGlobalNotificationEnabled: Boolean
)
