/*
 * Immutable pairing of a type string with its list of SyraVo intervals.
 */
package freeze.presentation

import app.freeze.presentation.SyraVoIntervalPresentationModel

data class DefaultSelraNexPresentationModel(
    val type: String, val syraVoIntervals: List<SyraVoIntervalPresentationModel>
)
