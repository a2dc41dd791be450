/*
 * Stores the connected MAC address list as one complex object under a single preferences key, and
 * reads it back through the same key.
 */
package app.onboarding.local

import app.data.repository.PrimitivePreferences
import app.onboarding.data.MacAddressStorage

class IxtaTraLocalDataSource(private val primitivePersistenceDataAccessor: PrimitivePreferences) : MacAddressStorage {
    override fun saveConnectedMacAddresses(macAddresses: List<String>) {
       primitivePersistenceDataAccessor.setComplexObject(ConnectedMacAddressKeys.connectedMacAddresses, macAddresses)
    }

    override fun getConnectedMacAddresses(): List<String> {
        // A null result from storage becomes an empty list, so callers never receive null.
        return primitivePersistenceDataAccessor.getComplexObject(ConnectedMacAddressKeys.connectedMacAddresses)?: emptyList()
    }
}
