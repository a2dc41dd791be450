package brandingsource

import branding.MappedOutput

/** The partner branding the app starts with, read from the partner environment configuration. */
interface PartnerBrandingStateProvider {
    fun getBrandingState(): MappedOutput
}
