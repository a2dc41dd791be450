/*
 * Holds name/value pairs that fill {name} placeholders in a path template. params, pairs and
 * parameters all return the same array.
 */
package app.network.request

import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.source.network.configuration.model.IllegalPathParameterDataException

class PathParams(
    vararg val pathParams: Pair<String, String?>,
) {
    val params: Array<out Pair<String, String?>> get() = pathParams

    val pairs: Array<out Pair<String, String?>> get() = pathParams

    val parameters: Array<out Pair<String, String?>> get() = pathParams

    /**
     * Pairs are applied in order to the path built so far. A pair whose placeholder is absent is
     * skipped, so its value may be null. Example: users/{id} with (id, 42) gives users/42.
     */
    internal fun applyPathParams(pathTemplate: String): String {
        var apiPath = pathTemplate
        pathParams.forEach {
            val param = "{${it.first}}"
            if (apiPath.contains(param)) {
                // A placeholder that is present but has a null or blank value fails. The message
                // lambda throws UnauthorizedAccessDomainException, wrapping the key and the
                // original template.
                require(it.second.isNullOrBlank().not()) {
                    throw UnauthorizedAccessDomainException(
                        throwable = IllegalPathParameterDataException(
                            key = it.first,
                            parametrizedPath = pathTemplate,
                        )
                    )
                }
                // replace swaps every occurrence, and the non-null assertion holds because of the
                // check above.
                apiPath = apiPath.replace(oldValue = param, newValue = it.second!!)
            }
        }
        return apiPath
    }

    fun asList() = pathParams.asList()

    override fun toString(): String {
        return pathParams.fold("") { acc, pair -> "$acc$pair" }
    }
}
