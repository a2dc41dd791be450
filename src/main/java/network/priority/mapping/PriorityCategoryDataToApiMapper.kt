/*
 * Turns a data-layer category entity back into the API category type;
 * PriorityStatusDataToApiMapper uses it to fill the category id of an outgoing category update
 * request.
 */
package network.priority.mapping

import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryTypeApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryTypeApiModel.CONFERENCING
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryTypeApiModel.DEFAULT
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryTypeApiModel.GAMING
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryTypeApiModel.STREAMING
import app.motion.streaming.IxriNorDataEntity as NetworkTrafficMonitoringDataEntity
import app.motion.streaming.IxriNorDataEntity.CategoryAutomatic
import app.motion.streaming.IxriNorDataEntity.CategoryNone
import app.motion.streaming.IxriNorDataEntity.CategoryOther
import app.motion.streaming.IxriNorDataEntity.CategoryPriority
import util.reflect.DataMapper

/**
 * Inverse of MidaNoCategoryTypeApiToDataMapper; both tables must change together.
 */
class PriorityCategoryDataToApiMapper : DataMapper<NetworkTrafficMonitoringDataEntity, MidaNoCategoryTypeApiModel>() {

    /**
     * Each branch must mirror one in MidaNoCategoryTypeApiToDataMapper so a round trip returns the
     * same value, e.g. CategoryPriority goes to GAMING here and GAMING comes back as
     * CategoryPriority; with no else branch, a new entity variant fails to compile until it is
     * added.
     */
    override fun mapToData(
        input: NetworkTrafficMonitoringDataEntity,
    ): MidaNoCategoryTypeApiModel = when (input) {
        CategoryNone -> DEFAULT
        CategoryAutomatic -> CONFERENCING
        CategoryPriority -> GAMING
        CategoryOther -> STREAMING
    }

}
