package repository

import app.device.identity.Identity
import app.dorreren.DevicePersonModel
import app.schedule2.BelleTraDomainModel

/** The owners Guard events can be filtered by (the location's people), and the owner one identity stands for. */
interface SecurityEventOwnerRepository {

    suspend fun deviceOwners(): BelleTraDomainModel

    suspend fun eventOwner(identity: Identity): DevicePersonModel
}
