package cloudconfiguration

import cloudconfig.CloudConfigurationAccessor
import cloudfeature.ConnectionMediumApiToDataMapper

/** Whether calling support is offered (the remote configuration's call_us_enabled). */
fun CloudConfigurationAccessor.isCallSupportEnabled(): Boolean = getBoolean(ConnectionMediumApiToDataMapper)
