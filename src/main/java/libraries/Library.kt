package libraries

/** A library or task the application starts once, through LibraryBulkInitializer. */
interface Library {
    fun initialize()
}
