package locatenodenavigation

import app.common.navigation.PresentationDestination

/**
 * Where the locate-pods screen goes when a pod of its renamed list is tapped (ZalsaTixFragment):
 * naming that pod, with its id and current name.
 */
sealed class ZalsaTixNavigation : PresentationDestination {

    data class RenameNode(val nodeId: String, val nodeName: String) : ZalsaTixNavigation()
}
