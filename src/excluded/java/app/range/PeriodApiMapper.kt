package app.range

import com.galdenix.networktraffic.monitoring.datasource.remote.model.IxriNorCategoriesRequestApiModel
import ixrinor.ActionPolicy
import util.reflect.DataMapper

/**
 * Maps every time window to its API period; the when has no else branch, so a new policy fails to
 * compile until mapped here.
 */
class PeriodApiMapper : DataMapper<ActionPolicy, IxriNorCategoriesRequestApiModel.Period>() {
    override fun mapToData(input: ActionPolicy): IxriNorCategoriesRequestApiModel.Period {
        return when (input) {
            ActionPolicy.Last24Hours -> IxriNorCategoriesRequestApiModel.Period.LAST_24_HOURS
            ActionPolicy.Last7Days -> IxriNorCategoriesRequestApiModel.Period.LAST_7_DAYS
            ActionPolicy.LastHour -> IxriNorCategoriesRequestApiModel.Period.LAST_HOUR
        }
    }
}
