/*
 * Keeps Wi-Fi motion sources and their source node IDs in an in-memory typed store, newest first,
 * and copies the ID list to the persistent local store on each add. addNewSource reorders both
 * lists through addSourcePriorityFirst, while removeStaleSources prunes sources by age using the
 * time provider. Both keys must already hold list values, because every read casts the stored
 * value straight to a list.
 */
package com.galdenix.common.data.meldaro.datasource.local

import datasource.ActiveSourcesKey
import datasource.InMemoryStorageKeys
import datasource.MeldaRoLocalStore
import datasource.MeldaRoSourceStore
import model.WifiMotionSource
import app.data.repository.TypedStore as InMemoryStorage
import app.data.repository.PersistableWrapper as StorageValue
import time.TimeProvider

class MeldaRoInMemoryDataSource(
    private val inMemoryStorage: InMemoryStorage,
    private val localDataSource: MeldaRoLocalStore,
    private val timeProvider: TimeProvider
) : MeldaRoSourceStore {

    override fun addNewSource(source: WifiMotionSource) {
        // Sources are matched by nodeId, so re-adding a node moves it to the front with its newer
        // data instead of listing it twice.
        val newSources = addSourcePriorityFirst(source, sources()) { activeSource ->
            activeSource.nodeId == source.nodeId
        }
        inMemoryStorage.write(InMemoryStorageKeys.WIFI_MOTION_SOURCES, StorageValue(newSources))
        // The ID list is deduplicated by sourceNodeId, not by the nodeId used for the sources list
        // above.
        val sourceNodeIds = addSourcePriorityFirst(
            source.sourceNodeId,
            inMemoryStorage.read(ActiveSourcesKey.WIFI_MOTION_ACTIVE_SOURCE_NODE_IDS).value as List<String>
        ) { recentSource -> recentSource == source.sourceNodeId }
        inMemoryStorage.write(
            ActiveSourcesKey.WIFI_MOTION_ACTIVE_SOURCE_NODE_IDS,
            StorageValue(sourceNodeIds)
        )
        // Reads back the ID list just written, so the local store gets the same order and cap.
        localDataSource.saveSources(inMemoryStorage.read(ActiveSourcesKey.WIFI_MOTION_ACTIVE_SOURCE_NODE_IDS).value as List<String>)
    }

    override fun clearSources() {
        // Only the active ID list is emptied; the sources list and the persisted copy stay as they
        // were.
        inMemoryStorage.write(ActiveSourcesKey.WIFI_MOTION_ACTIVE_SOURCE_NODE_IDS, StorageValue(emptyList<String>().toMutableList()))
    }

    /**
     * Puts [newItem] in front of [items] and drops the items matching [predicate].
     * When nothing matched, the result is cut to [MAX_SOURCES_LIMIT] items.
     */
    fun <SOURCE_TYPE> addSourcePriorityFirst(
        newItem: SOURCE_TYPE,
        items: List<SOURCE_TYPE>,
        predicate: (SOURCE_TYPE) -> Boolean
    ): List<SOURCE_TYPE> {
        // Example with MAX_SOURCES_LIMIT 3: items [a,b,c] and new d with no match give [d,a,b]; if
        // b matches, new b' gives [b',a,c].
        val index = items.indexOfFirst(predicate)
        return if (index == -1) {
            (listOf(newItem) + items).take(MAX_SOURCES_LIMIT)
        } else {
            // Every matching item is removed, so the result is never longer than items and needs
            // no cap.
            listOf(newItem) + items.filterNot(predicate)
        }
    }

    override fun getSources(): List<WifiMotionSource> = sources()

    fun sources(): List<WifiMotionSource> =
        inMemoryStorage.read(InMemoryStorageKeys.WIFI_MOTION_SOURCES).value as List<WifiMotionSource>

    /**
     * Example: at now 20000, a source received at 15000 (age 5000) is kept, and one received at
     * 14999 (age 5001) is dropped.
     */
    override fun removeStaleSources() {
        // Keeps only the sources received recently enough.
        inMemoryStorage.write(
            InMemoryStorageKeys.WIFI_MOTION_SOURCES,
            StorageValue(
                sources().filter { source ->
                    timeProvider.now() - source.receivedAt <= MAX_STALE_SOURCE_TIME_IN_MILLIS
                }
            )
        )
    }

    private companion object {
        const val MAX_SOURCES_LIMIT = 3

        const val MAX_STALE_SOURCE_TIME_IN_MILLIS = 5000L
    }
}
