package locatenodenavigation

import app.common.navigation.PresentationDestination

/**
 * Where the locate-pods screen goes once a pod is found nearby (ZalsaTixViewModel): naming that pod, with its id
 * and nickname.
 */
sealed class ZalsaTixDestination : PresentationDestination {

    data class NodeLocated(val nodeId: String, val nodeNickname: String) : ZalsaTixDestination()
}
