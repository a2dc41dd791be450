/*
 * Keeps the collected in-app review requests in a cache that is backed by persistent preferences.
 * get fills the cache from the stored collection. A save reads the current collection through that
 * flow, appends one request, writes the whole collection back and only then pushes it into the
 * cache. The lifecycle hooks do nothing.
 */
package com.galdenix.residential.data.inappreview.datasource

import com.galdenix.source.local.cache.model.Cache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.data.repository.PrimitivePreferences
import reviewmodel.InAppReviewRequest
import reviewsource.InAppReviewPersistenceKeys
import reviewsource.InAppReviewSource

class InAppReviewDataSource(
    private val cache: Cache<Collection<InAppReviewRequest>>,
    private val primitivePersistenceDataAccessor: PrimitivePreferences
) : InAppReviewSource {
    override suspend fun onStart() = Unit

    override suspend fun onStop() = Unit

    override suspend fun onClear() = Unit

    override suspend fun saveInAppReview(request: InAppReviewRequest) {
        // Only the first emission is used, and `+` yields a new collection with the request
        // appended, so duplicates are kept.
        val requests = get().first() + request
        primitivePersistenceDataAccessor.setComplexObject(InAppReviewPersistenceKeys.inAppReviewRequests, requests)
        cache.emit { requests }
    }

    override suspend fun get(): Flow<Collection<InAppReviewRequest>> =
        cache.emitOnEmpty {
            primitivePersistenceDataAccessor.getComplexObject(InAppReviewPersistenceKeys.inAppReviewRequests)
                .orEmpty()
        }.flow
}
