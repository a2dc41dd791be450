/*
 * Pairs a collection of device person models with a flex-location flag.
 */
package app.schedule2

import app.dorreren.DevicePersonModel

data class BelleTraDomainModel(
    val securityEvents: Collection<DevicePersonModel>,
    val isFlexLocation: Boolean
)
