/*
 * Turns a SecurityEventSortData into the matching RemoteAccessProtectionConfigurationApiModel with
 * one when expression over its runtime subtype, and throws for any subtype without a mapping.
 */
package app.protection

import app.security.model2.SecurityEventSortData
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionConfigurationApiModel
import util.reflect.DataMapper

class RemoteAccessProtectionDataToApiMapper : DataMapper<SecurityEventSortData, RemoteAccessProtectionConfigurationApiModel>() {

    /**
     * SyncModeTwo yields EnabledBlockAllConnections, SyncModeThree yields
     * EnabledBlockHighRiskConnections and SyncModeOne yields Disabled; a new subtype needs its own
     * branch, or callers get the exception.
     */
    override fun mapToData(input: SecurityEventSortData): RemoteAccessProtectionConfigurationApiModel {
        // A SecurityEventSortData of another type throws.
        return when (input) {
            is SecurityEventSortData.SyncModeTwo -> RemoteAccessProtectionConfigurationApiModel.EnabledBlockAllConnections
            is SecurityEventSortData.SyncModeThree -> RemoteAccessProtectionConfigurationApiModel.EnabledBlockHighRiskConnections
            is SecurityEventSortData.SyncModeOne -> RemoteAccessProtectionConfigurationApiModel.Disabled
            else -> throw IllegalArgumentException("No remote access mode for $input")
        }
    }
}
