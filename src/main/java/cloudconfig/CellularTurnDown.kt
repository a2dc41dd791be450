package cloudconfig

import cloudfeature.ConnectionMediumApiToDataMapper

/**
 * Whether the remote configuration offers calling support (`call_us_enabled`): the cellular connection-state
 * mapper takes it as the call-support flag of its no-service states.
 */
fun CloudConfigurationAccessor.isCellularTurnDownEnabled(): Boolean = getBoolean(ConnectionMediumApiToDataMapper)
