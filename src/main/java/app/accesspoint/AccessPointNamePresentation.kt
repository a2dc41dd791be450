/*
 * Access point name tagged as verified or not; each subclass overrides the shared name, so callers
 * read it without checking the case.
 */
package app.accesspoint

sealed class AccessPointNamePresentation(
  open val currentAccessPointName: String
) {
  data class NotVerified(
    override val currentAccessPointName: String
  ) : AccessPointNamePresentation(currentAccessPointName)

  data class Verified(
    override val currentAccessPointName: String
  ) : AccessPointNamePresentation(currentAccessPointName)
}
