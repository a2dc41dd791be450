package com.galdenix.torrenix.data.repository

import repository.ClearSecurityEventsRepository

/**
 * STAND-IN for TorreNixDataRepository in its ClearSecurityEventsRepository role: no service call
 * deletes the event data (clearEvents), so deleting it fails here and the screen shows its error.
 */
class UnavailableSecurityEventsDeletion : ClearSecurityEventsRepository {

    override suspend fun deleteSecurityEvents() {
        throw UnsupportedOperationException("Deleting security event data is not in the build")
    }
}
