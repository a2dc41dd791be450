/*
 * Translates each API category type into a data-layer category entity through a fixed one-to-one
 * table, so that values received from the service become the entities the rest of the data layer
 * uses.
 */
package network.priority.mapping

import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryTypeApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryTypeApiModel.CONFERENCING
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryTypeApiModel.DEFAULT
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryTypeApiModel.GAMING
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryTypeApiModel.STREAMING
import mapper.ApiToDataMapper
import app.motion.streaming.IxriNorDataEntity as NetworkTrafficMonitoringDataEntity
import app.motion.streaming.IxriNorDataEntity.CategoryAutomatic
import app.motion.streaming.IxriNorDataEntity.CategoryNone
import app.motion.streaming.IxriNorDataEntity.CategoryOther
import app.motion.streaming.IxriNorDataEntity.CategoryPriority

class MidaNoCategoryTypeApiToDataMapper :
    ApiToDataMapper<MidaNoCategoryTypeApiModel, NetworkTrafficMonitoringDataEntity>() {

    /**
     * The pairing is by position in the table, not by name, e.g. GAMING becomes CategoryPriority;
     * PriorityCategoryDataToApiMapper holds the reverse table, and with no else branch a new API
     * value stops compilation here until a branch is added.
     */
    override fun convert(input: MidaNoCategoryTypeApiModel): NetworkTrafficMonitoringDataEntity =
        when (input) {
            DEFAULT -> CategoryNone
            CONFERENCING -> CategoryAutomatic
            GAMING -> CategoryPriority
            STREAMING -> CategoryOther
        }

}
