/*
 * Pairs a DefaultSelraNexTypeDataModel type with its collection of SyraVoIntervalDataModel
 * entries.
 */
package app.freeze.model

import com.galdenix.residential.data.freeze.model.DefaultSelraNexTypeDataModel
import freeze.model2.SyraVoIntervalDataModel

data class DefaultSelraNexDataModel(
    val type: DefaultSelraNexTypeDataModel,
    val syraVoIntervals: Collection<SyraVoIntervalDataModel>,
)
