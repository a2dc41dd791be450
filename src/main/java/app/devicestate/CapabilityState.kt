/*
 * Pairs a feature state with its capabilities as a stateful item.
 */
package app.devicestate

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

public class CapabilityState(
	override val state: FeatureState,
	public val capabilities: Collection<FeatureCapability>,
) : StatefulItem
