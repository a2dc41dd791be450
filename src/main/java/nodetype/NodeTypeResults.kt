package nodetype

import app.common.navigation.PresentationDestination

/** Provider picked and the node type still has to be selected. */
object NodeTypeSelectionResult : PresentationDestination

/** Provider picked and the node type selection is skipped (flag off or a type already picked). */
object NodeTypeSelectionSkippedResult : PresentationDestination

/** Provider picked that goes straight to the node setup options. */
object NodeTypeSetupResult : PresentationDestination
