package com.galdenix.torrenix.data.repository

import repository.ClearSecurityEventsRepository

/**
 * STAND-IN for the first commit's TorreNixDataRepository in its ClearSecurityEventsRepository role:
 * that class needs TorreNixRemoteDataSource and a service call (clearEvents) that are in neither
 * tree, so deleting the event data fails here and the screen shows its error.
 */
class UnavailableSecurityEventsDeletion : ClearSecurityEventsRepository {

    override suspend fun deleteSecurityEvents() {
        throw UnsupportedOperationException("Deleting security event data is not in the build")
    }
}
