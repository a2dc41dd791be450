package app.zalsatix.state

/**
 * The names offered when naming a pod, in the order they are shown.
 */
interface NodeNamesProvider {
    fun getSuggestedNodeNames(): Collection<String>
}
