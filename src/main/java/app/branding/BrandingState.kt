package app.branding

/**
 * How the launch screen is branded: still loading, the app's own look, or a partner's.
 */
sealed class BrandingState {
    object Loading : BrandingState()

    object Default : BrandingState()

    object Branded : BrandingState()
}
