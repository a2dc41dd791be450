package wifimotionhistory

import com.galdenix.common.data.meldaro.model.MeldaRoStateTypeApiModel
import kotlinx.serialization.Serializable

/** The state of one entry of the motion history at [timestamp] (epoch seconds), for the summary mappers and MeldaRoService. */
@Serializable
data class MeldaRoHistoryState(val state: MeldaRoStateTypeApiModel, val timestamp: Long)
