package wifimotionhistory

import com.galdenix.common.data.meldaro.model.MeldaRoStateTypeApiModel
import kotlinx.serialization.Serializable

/** The state of one entry of the motion history at [timestamp] (epoch seconds). Written from its callers (the summary mappers, MeldaRoService). */
@Serializable
data class MeldaRoHistoryState(val state: MeldaRoStateTypeApiModel, val timestamp: Long)
