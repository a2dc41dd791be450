package nodestoredomain

/** Gives the address the pod store's authorize call redirects to. Written from its caller (NodeStoreDataSource). */
fun interface NodeStoreRedirectUriProvider {
    fun provide(): String
}
