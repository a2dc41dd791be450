package app.data.repository

/**
 * Contains the unique key for retrieving and saving the raw authorized nodes count to persistence
 */
sealed class AuthorizedNodesCountKey {
    /**
     * Every subclass shares this single key, so all instances read and write the same stored
     * count.
     */
    val key = "AUTHORIZED_NODES_COUNT_KEY"
    /**
     * -1 is the value returned when no count is stored, distinct from a real count of zero.
     */
    val defaultValue = -1

    object AuthorizedNodesCount : AuthorizedNodesCountKey()
}
