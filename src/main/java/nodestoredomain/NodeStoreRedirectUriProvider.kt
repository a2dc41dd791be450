package nodestoredomain

/** Gives the address the pod store's authorize call redirects to (for NodeStoreDataSource). */
fun interface NodeStoreRedirectUriProvider {
    fun provide(): String
}
