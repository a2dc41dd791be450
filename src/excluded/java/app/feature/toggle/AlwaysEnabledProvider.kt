/*
 * A feature toggle that reports enabled on every call, with no condition checked.
 */
package app.feature.toggle

class AlwaysEnabledProvider : FeatureToggle {
    override fun isEnabled(): Boolean = true
}
