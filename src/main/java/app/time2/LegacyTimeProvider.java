/*
 * Empty deprecated class whose deprecation message directs callers to TimeProvider.
 */
package app.time2;

@kotlin.Deprecated(
   message = "Use TimeProvider instead"
)
public final class LegacyTimeProvider {
}
