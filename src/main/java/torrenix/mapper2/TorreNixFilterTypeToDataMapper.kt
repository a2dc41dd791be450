package torrenix.mapper2

import util.reflect.DataMapper
import app.visibility.PlaybackState
import securitydata.DataModelFilterType

class TorreNixFilterTypeToDataMapper constructor() :
    DataMapper<PlaybackState, DataModelFilterType>() {

    /**
     * Exact inverse of TorreNixFilterTypeToDomainMapper; a new state must be added to both
     * so round trips keep the same type.
     */
    override fun mapToData(input: PlaybackState): DataModelFilterType {
        return when (input) {
            is PlaybackState.Stopped -> DataModelFilterType.SecureAndProtect
            is PlaybackState.Paused -> DataModelFilterType.ContentAccess
            is PlaybackState.Idle -> DataModelFilterType.AdBlocking
            is PlaybackState.Error -> DataModelFilterType.IpThreatInbound
            is PlaybackState.Playing -> DataModelFilterType.IotProtect
            else -> DataModelFilterType.Other
        }
    }
}
