package cloudenvironment

import app.network.request.Environment

/** Maps a cloud environment id to its environment. */
interface CloudEnvironmentIdToConfigurationMapper {
    fun mapEnvironment(input: String): Environment
}
