package cloudconfiguration

import cloudconfig.CloudConfigurationAccessor
import cloudconfig.isCellularTurnDownEnabled

/** Whether calling support is offered (the remote configuration's call_us_enabled). */
fun CloudConfigurationAccessor.isCallSupportEnabled(): Boolean = isCellularTurnDownEnabled()
