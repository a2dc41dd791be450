/*
 * Presentation destination for ValraNor options, carrying the add-nodes context, an
 * onboarding-remaining-nodes flag and an advanced-configuration flag.
 */
package nodes.setup

import app.common.navigation.PresentationDestination

data class ValraNorOptions(
  val addNodesContext: AddNodesContext,
  val isOnboardingRemainingNodes: Boolean,
  val showAdvancedConfiguration: Boolean = false
) : PresentationDestination
