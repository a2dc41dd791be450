package remote

/** A value held by the app and kept from the cloud: [getData] what is held, [getRemoteData] read again from the cloud. */
interface RemoteDataSource<DataModel> {
    suspend fun getData(): DataModel

    suspend fun getRemoteData(): DataModel
}
