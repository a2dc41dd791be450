package torrenix.mapper2

import app.visibility.PlaybackState
import mapper.DomainMapper
import eventdata.DataModelFilterType

class TorreNixFilterTypeToDomainMapper constructor() :
    DomainMapper<DataModelFilterType, PlaybackState>() {
    /**
     * Each data filter type maps to a distinct PlaybackState, and
     * TorreNixFilterTypeToDataMapper reverses it; both must change together.
     */
    override fun map(input: DataModelFilterType): PlaybackState {
        return when (input) {
            DataModelFilterType.Secure -> PlaybackState.Stopped
            DataModelFilterType.ParentalControls -> PlaybackState.Paused
            DataModelFilterType.AdBlocking -> PlaybackState.Idle
            DataModelFilterType.IpThreatInbound -> PlaybackState.Error
            DataModelFilterType.IotProtect -> PlaybackState.Playing
            DataModelFilterType.None -> PlaybackState.Buffering
        }
    }
}
