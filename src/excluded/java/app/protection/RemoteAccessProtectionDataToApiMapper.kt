package app.protection

import app.security.model2.SecurityEventSortData
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionConfigurationApiModel
import util.reflect.DataMapper

class RemoteAccessProtectionDataToApiMapper : DataMapper() {

    override fun map(input: Any): RemoteAccessProtectionConfigurationApiModel {
        // Any input other than SecurityEventSortData throws ClassCastException. With no else
        // branch, adding a SecurityEventSortData value stops this compiling.
        return when (input as SecurityEventSortData) {
            SecurityEventSortData.SyncModeTwo -> RemoteAccessProtectionConfigurationApiModel.EnabledBlockAllConnections
            SecurityEventSortData.SyncModeThree -> RemoteAccessProtectionConfigurationApiModel.EnabledBlockHighRiskConnections
            SecurityEventSortData.SyncModeOne -> RemoteAccessProtectionConfigurationApiModel.Disabled
        }
    }
}
