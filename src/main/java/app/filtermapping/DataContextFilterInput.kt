/*
 * Pairs a data context with a summary filter as the single input that DataContextFilterMapper
 * turns into a summary request.
 */
package app.filtermapping

import app.choice.TorreNixSummaryFilter
import com.galdenix.common.model.DataContextPresentationModel

data class DataContextFilterInput(
    val dataContext: DataContextPresentationModel,
    val filter: TorreNixSummaryFilter
)
{
    override fun toString() = "MapperInput(dataContext=$dataContext, filter=$filter)"
}
