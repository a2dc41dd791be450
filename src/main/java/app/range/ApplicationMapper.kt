/*
 * Converts an application API model to its data model, keeping the id and name and reducing the
 * score list to one average.
 */
package app.range

import com.galdenix.networktraffic.monitoring.datasource.remote.model.IxriNorApplicationApiModel
import mapper.DomainMapper
import ixrinor.IxriNorApplicationDataModel

class ApplicationMapper : DomainMapper<IxriNorApplicationApiModel, IxriNorApplicationDataModel>() {

    override fun map(input: IxriNorApplicationApiModel): IxriNorApplicationDataModel {
        // For example, scores [4.0, 5.0] give 4.5. Any score outside FloatRangeBounds.range
        // throws, while an empty list passes all() and averages to NaN.
        return IxriNorApplicationDataModel(
            id = input.id,
            name = input.name,
            qualityScore = input.usageStatistics.scores
                .takeIf { it.all { score -> score in FloatRangeBounds.range } }
                ?.average()
                ?.toFloat()
                ?: error("Score values are out of the required 0-5 range: ${input.usageStatistics.scores}")
        )
    }
}
