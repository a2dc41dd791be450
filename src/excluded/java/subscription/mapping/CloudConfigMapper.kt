/*
 * Maps a CloudConfigInput to a CloudConfig built from the input's first value alone.
 */
package subscription.mapping

import cloudstate.CloudConfig
import cloudstate.CloudConfigInput
import mapper.DomainMapper as DependencyProvider
class CloudConfigMapper : DependencyProvider<CloudConfigInput, CloudConfig>() {

	override fun map(input: CloudConfigInput) = CloudConfig(input.first)
}
