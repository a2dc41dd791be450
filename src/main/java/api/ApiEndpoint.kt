/*
 * Names six HTTP methods, one object each; toString gives the object's simple name, such as
 * "Post".
 */
package api

/** The HTTP method of a request. */
sealed class ApiEndpoint {
    object Get : ApiEndpoint()
    object Post : ApiEndpoint()
    object Put : ApiEndpoint()
    object Patch : ApiEndpoint()
    object Delete : ApiEndpoint()
    object Head : ApiEndpoint()

    override fun toString(): String = this::class.simpleName.orEmpty()
}
