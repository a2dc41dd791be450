package model

/** A stored time: never set, or the epoch seconds it was set at. */
sealed class LastSyncState {
    object Never : LastSyncState()

    data class Synced(val epochSeconds: Long) : LastSyncState()
}
