package app.network.request

/** A cloud environment: the host the client calls, its name and its cluster. */
interface Environment {
    val cluster: Cluster
    val name: String
    val host: String
}
