package mapper

/**
 * Pairs a feature's state with its feature configuration; handed to the feature state source.
 */
class FeatureStateToFeatureConfigurationMapper
