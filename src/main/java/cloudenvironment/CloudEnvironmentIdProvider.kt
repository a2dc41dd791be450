package cloudenvironment

/** Gives the stored cloud environment id. */
interface CloudEnvironmentIdProvider {
    val cloudEnvironmentId: String
}
