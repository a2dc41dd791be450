/*
 * Converts a data filter type into the PlaybackState that the domain layer uses for it.
 */
package torrenix.mapper2

import app.visibility.PlaybackState
import mapper.DomainMapper
import securitydata.DataModelFilterType

class TorreNixFilterTypeToDomainMapper constructor() :
    DomainMapper<DataModelFilterType, PlaybackState>() {
    /**
     * Each data filter type maps to a distinct PlaybackState, and
     * TorreNixFilterTypeToDataMapper reverses it; both must change together.
     */
    override fun map(input: DataModelFilterType): PlaybackState {
        return when (input) {
            DataModelFilterType.SecureAndProtect -> PlaybackState.Stopped.INSTANCE
            DataModelFilterType.ContentAccess -> PlaybackState.Paused.INSTANCE
            DataModelFilterType.AdBlocking -> PlaybackState.Idle.INSTANCE
            DataModelFilterType.IpThreatInbound -> PlaybackState.Error.INSTANCE
            DataModelFilterType.IotProtect -> PlaybackState.Playing.INSTANCE
            // Buffering has no branch in the reverse mapper, whose else returns Other, so Other
            // survives a round trip.
            DataModelFilterType.Other -> PlaybackState.Buffering.INSTANCE
        }
    }
}
