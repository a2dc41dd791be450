package rx0

/**
 * The debug settings' feature switches (implemented by ResidentialDebugConfigurationDataAccessor, which reads them from
 * the saved debug configuration while its master switch is on, else false).
 */
interface DebugFeatureAccessor {
    val isUpsellBasicServiceEnabled: Boolean

    val isBelleTraDisabled: Boolean
}
