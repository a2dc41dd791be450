package location

/**
 * The location's authorizations kept on the phone (DetectNodesDataRepository takes one and reads nothing from it;
 * the authorized pod count comes from the cloud).
 */
class LocationAuthorizationLocalDataSource
