/*
 * Returns either the deeplink string on success or a DeeplinkError on failure.
 */
package deeplink

sealed class DeeplinkResult {

  data class Success(val deeplink: String) : DeeplinkResult()
  data class Failure(val cause: DeeplinkError) : DeeplinkResult()
}
