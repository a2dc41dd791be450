package superpodrepository

import kotlinx.coroutines.flow.Flow
import onboarding.claim.ConnectionStatus

/** How the super pods are coming online, as it changes. */
interface WaitingForTelreTiaRepository {
    suspend fun getState(): Flow<ConnectionStatus>
}
