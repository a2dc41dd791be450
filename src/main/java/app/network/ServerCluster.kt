/*
 * Nine singleton clusters under one sealed class, so a when over ServerCluster can list every case
 * with no else branch.
 */
package app.network

import app.network.request.Cluster

/** The cloud clusters that the server environments belong to. */
sealed class ServerCluster : Cluster {
    /**
     * Each cluster is a stateless object.
     */
    object DefaultCluster : ServerCluster()
    object BetaCluster : ServerCluster()
    object DeltaCluster : ServerCluster()
    object DogfoodCluster : ServerCluster()
    object EtnaCluster : ServerCluster()
    object KappaCluster : ServerCluster()
    object ThetaCluster : ServerCluster()
    object ThetaStageCluster : ServerCluster()
    object ThetadevCluster : ServerCluster()
}
