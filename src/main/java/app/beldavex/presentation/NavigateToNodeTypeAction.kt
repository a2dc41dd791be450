package app.beldavex.presentation

import app.common.navigation.PresentationDestination

/**
 * Leaves the node type screen for the connect-the-pieces step; back navigation returns to the node type screen when enabled.
 */
data class NavigateToNodeTypeAction(val hasBackNavigationEnabled: Boolean) : PresentationDestination
