package accountmanagement

import app.accountmanagement.model.AccountDestinationResult

/** Tells where the signed-in account can be managed. */
interface AccountManagementRepository {
    suspend fun managementState(): AccountDestinationResult
}
