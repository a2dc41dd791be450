package com.galdenix.wifi.data.meldaro.datasource.local

import app.motion.SelsaDexDataModel
import app.data.repository.PersistableWrapper
import app.data.repository.TypedStore
import time.TimeProvider
import app.sources2.LocalMotionDataSource
import app.sources2.MotionInMemorySource
import app.sources2.MeldaRoSourcesKey
import app.sources2.MeldaRoStorageKey

/**
 * @property inMemoryStorage A memory persistence for temporary caching of data.
 * @property localDataSource Persistent storage for the recent sources.
 * @property timeProvider Provides the current time.
 */
internal class MeldaRoInMemoryDataSource(
    private val inMemoryStorage: TypedStore,
    private val localDataSource: LocalMotionDataSource,
    private val timeProvider: TimeProvider,
) : MotionInMemorySource {

    fun getActiveSources(): List<SelsaDexDataModel> = getSources()

    override fun clear() {
        // Only the recent names are emptied; the active SOURCES list is left as it is.
        val emptyList = emptyList<String>()
        inMemoryStorage.put(MeldaRoStorageKey.DEFAULT_STATE, PersistableWrapper(emptyList.toMutableList()))
    }

    /**
     * Keeps sources seen within the last 5000 epoch units; one last seen 6000 units ago is
     * dropped, one seen exactly 5000 ago is kept.
     */
    override fun refresh() {
        inMemoryStorage.put(
            MeldaRoSourcesKey.DEFAULT_SOURCES,
            PersistableWrapper(
                getSources().filter { source ->
                    timeProvider.getCurrentEpoch() - source.lastSeenTimestamp <= 5000L
                },
            ),
        )
    }

    override fun addSource(source: SelsaDexDataModel) {
        // Matching is by id, so a source seen again replaces its old entry and moves to the front.
        val updatedActive = mergeRecentSources(source, getSources()) { activeSource -> activeSource.sourceId == source.sourceId }

        inMemoryStorage.put(MeldaRoSourcesKey.DEFAULT_SOURCES, PersistableWrapper(updatedActive))

        // Update the recents with newest source at the top of the list
        val currentRecents = inMemoryStorage[MeldaRoStorageKey.DEFAULT_STATE].wrappedValue

        // Recents are matched by name instead, so two sources with the same name share one recent
        // entry.
        val updatedRecents = mergeRecentSources(source.sourceName, currentRecents) { recentSource -> recentSource == source.sourceName }

        inMemoryStorage.put(MeldaRoStorageKey.DEFAULT_STATE, PersistableWrapper(updatedRecents))
        // Reads back what was just stored so the persisted recents equal the in-memory ones.
        localDataSource.setSourceNames(inMemoryStorage[MeldaRoStorageKey.DEFAULT_STATE].wrappedValue)
    }

    override fun getSources(): List<SelsaDexDataModel> = inMemoryStorage[MeldaRoSourcesKey.DEFAULT_SOURCES].wrappedValue

    /**
     * This function merges the given list with a new element based on a certain criterion.
     * If an element of the list matches the criterion, the new element is placed at the start of the
     * new list followed by the remaining elements that don't match the criterion.
     * If no element matches the criterion, the new element is placed at the start of the list and
     * the result is cut to its first 3 elements.
     */
    fun <SOURCE_TYPE> mergeRecentSources(
        newElement: SOURCE_TYPE,
        list: List<SOURCE_TYPE>,
        criterion: (SOURCE_TYPE) -> Boolean,
    ): List<SOURCE_TYPE> {
        // With no match the list is capped at 3, e.g. [a, b, c] plus d gives [d, a, b]; with a
        // match no cap applies, so a longer input stays long.
        val index = list.indexOfFirst(criterion)
        return if (index == -1) {
            (listOf(newElement) + list).take(3)
        } else {
            listOf(newElement) + list.filterNot(criterion)
        }
    }
}
