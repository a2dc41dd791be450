package alternatesetupnavigation

/**
 * The other set-up options opened from the add-pods screen, under the name AddNodesViewModel gives them:
 * nodes.setup.ValraNorOptions (the context, whether the remaining pods of onboarding are being added).
 */
typealias ValraNorDestination = nodes.setup.ValraNorOptions
