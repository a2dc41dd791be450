package nodesetuprepository

import app.valranor.model.DiscoveryState

/** Source of the alternate node setup options offered during onboarding. */
interface PelleNoOptionsRepository {

    suspend fun getPelleNoOptions(): Collection<DiscoveryState>
}
