/*
 * Pairs a remote URL with its path type as a value.
 */
package app.core

data class RemotePath (
    val pathType: PathType,
    val remoteUrl: String
)
