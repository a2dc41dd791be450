package reviewsource

import app.data.repository.KeyedValue
import reviewmodel.InAppReviewRequest

/** Where the in-app review requests are stored. */
object InAppReviewPersistenceKeys {
    val inAppReviewRequests = object : KeyedValue<List<InAppReviewRequest>>("in_app_review_requests", null) {}
}
