package models

/**
 * An item that lists sort by its key, largest first (ui.providers.ReverseCount*Comparator).
 */
abstract class SortableItem(@JvmField val sortKey: Long)
