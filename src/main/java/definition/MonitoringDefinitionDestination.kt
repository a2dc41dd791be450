package definition

import app.common.navigation.PresentationDestination

/** The network monitoring information (definition) sheet, opened from the details screen's app bar. */
object MonitoringDefinitionDestination : PresentationDestination
