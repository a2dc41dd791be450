package vf0

/** Records that the app asked for an in-app review (implemented by app.startup.SessionStartTask). */
interface SubmitInAppReviewRequestRepository {
    suspend fun execute()
}
