package app.presentation.monitoring

import app.common.navigation.PresentationDestination

/** The network monitoring awareness enablement, opened by its deep link. */
object EnableMonitoringAwarenessPresentationDestination : PresentationDestination
