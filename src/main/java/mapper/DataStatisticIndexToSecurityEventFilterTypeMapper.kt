package mapper

import com.galdenix.torrenix.domain.model.SecurityEventFilterType

/** A Guard events filter's type (TorreNixEventFilter.type, 1 to 5) as the filter type of the events asked for. */
class DataStatisticIndexToSecurityEventFilterTypeMapper {

    fun map(input: Int): SecurityEventFilterType = when (input) {
        2 -> SecurityEventFilterType.AD_BLOCKING
        3 -> SecurityEventFilterType.ONLINE_PROTECTION
        4 -> SecurityEventFilterType.CONTENT_ACCESS
        5 -> SecurityEventFilterType.ANOMALY_DETECTION
        else -> SecurityEventFilterType.NONE
    }
}
