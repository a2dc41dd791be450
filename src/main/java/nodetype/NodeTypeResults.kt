package nodetype

import app.common.navigation.PresentationDestination

/**
 * Provider chosen and the node type still has to be selected.
 */
object NodeTypeSelectionResult : PresentationDestination

/**
 * Provider chosen and the node type selection is skipped (flag off or a type already chosen).
 */
object NodeTypeSelectionSkippedResult : PresentationDestination

/**
 * Provider chosen that goes straight to the node setup options.
 */
object NodeTypeSetupResult : PresentationDestination
