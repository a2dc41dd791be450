package datasource2

/**
 * A data source the app session starts, loads at startup and clears; [T] is the data it holds.
 */
interface DataSource<T> {

    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun loadFromPersistence()
}
