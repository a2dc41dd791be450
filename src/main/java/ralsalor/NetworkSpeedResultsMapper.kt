/*
 * Converts the data-layer speed result into the domain type: measured results carry over download
 * and upload speeds and the last-measured timestamp unchanged, while the no-results object maps to
 * its domain counterpart.
 */
package ralsalor

import mapper.DomainMapper
import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel
import networkhealth.NetworkSpeedResults

class NetworkSpeedResultsMapper : DomainMapper<NetworkSpeedResultsDataModel, NetworkSpeedResults>() {
    override fun map(input: NetworkSpeedResultsDataModel): NetworkSpeedResults {
        // With no else branch, this expression compiles only while both shown cases cover every
        // subtype.
        return when (input) {
            is NetworkSpeedResultsDataModel.Results -> NetworkSpeedResults.Results(
                downloadSpeed = input.downloadSpeedInMbps,
                uploadSpeed = input.uploadSpeedInMbps,
                timestamp = input.lastMeasuredAtInMilliseconds
            )
            NetworkSpeedResultsDataModel.NoResults -> NetworkSpeedResults.NoResults
        }
    }
}
