package app.range

import com.galdenix.networktraffic.monitoring.datasource.remote.model.IxriNorCategoriesRequestApiModel
import ixrinor.ActionPolicy
import util.reflect.DataMapper

/**
 * Maps each time window to its API period; any other policy maps to the last hour.
 */
class PeriodApiMapper : DataMapper<ActionPolicy, IxriNorCategoriesRequestApiModel.Period>() {
    override fun mapToData(input: ActionPolicy): IxriNorCategoriesRequestApiModel.Period {
        return when (input) {
            is ActionPolicy.ActionPolicyTwo -> IxriNorCategoriesRequestApiModel.Period.LAST_24_HOURS
            is ActionPolicy.ActionPolicyThree -> IxriNorCategoriesRequestApiModel.Period.LAST_7_DAYS
            else -> IxriNorCategoriesRequestApiModel.Period.LAST_HOUR
        }
    }
}
