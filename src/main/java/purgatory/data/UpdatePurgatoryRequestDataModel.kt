/*
 * Mutable pair of a network id and the isPurgatoryOn switch.
 */
package purgatory.data

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

data class UpdatePurgatoryRequestDataModel(
    var networkId: NetworkAccessIdDataModel,
    var isPurgatoryOn: Boolean
)
