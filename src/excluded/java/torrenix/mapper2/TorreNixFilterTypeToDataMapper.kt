package torrenix.mapper2

import util.reflect.DataMapper
import app.visibility.PlaybackState
import eventdata.DataModelFilterType

class TorreNixFilterTypeToDataMapper constructor() :
    DataMapper<PlaybackState, DataModelFilterType>() {

    /**
     * Exact inverse of TorreNixFilterTypeToDomainMapper; a new state must be added to both
     * so round trips keep the same type.
     */
    override fun mapToData(input: PlaybackState): DataModelFilterType {
        return when (input) {
            PlaybackState.Stopped -> DataModelFilterType.Secure
            PlaybackState.Paused -> DataModelFilterType.ParentalControls
            PlaybackState.Idle -> DataModelFilterType.AdBlocking
            PlaybackState.Error -> DataModelFilterType.IpThreatInbound
            PlaybackState.Playing -> DataModelFilterType.IotProtect
            PlaybackState.Buffering -> DataModelFilterType.None
        }
    }
}
