package net.jalvovia

import com.auth0.android.request.internal.i_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import dl1.r_2
import dl1.s_2
import dl1.u_2
import dl1.w_2
import dl1.x_2
import dl1.z_2
import java.util.concurrent.TimeUnit

class HttpClient : ConnectionMediumDataToDomainMapper {
    private val defaultHeaders = mapOf<String, String>()
    private val gson = i_2.b
    /**
     * Built once and shared by every execute call on this instance.
     */
    private val okHttpClient = w_2(w_2.a_2().apply {
        b(10, TimeUnit.SECONDS)
        d(10, TimeUnit.SECONDS)
    })

    /**
     * Executes an HTTP request to the specified URL and returns the server response.
     *
     * @param url     The URL to send the request to.
     * @param options The request options including method, parameters, and headers.
     * @return The server response containing the status code, response body, and headers.
     */
    override fun execute(
        url: String,
        options: RequestOptions
    ): ServerResponse {
        val parsedUrl = s_2.k.c(url)
        val requestBuilder = x_2.a_2()
        // For GET, only String-valued parameters become query parameters; any other values are
        // silently dropped.
        val querySb = parsedUrl.f().apply {
            when {
                options.method is HttpMethod.Get -> {
                    options.parameters
                        .filter { it.value is String }
                        .mapValues { it.value as String }
                        .map { param ->
                            c(param.key, param.value)
                        }
                    requestBuilder.f(
                        options.method.toString(),
                        null
                    )
                }
                else -> {
                    // Every non-GET method sends all parameters, whatever their type, as a JSON
                    // body; the query string is left unchanged.
                    val jsonBody =
                        gson.l(options.parameters)
                    val body = z_2.a.a(
                        jsonBody,
                        JSON_MEDIA_TYPE
                    )

                    requestBuilder.f(
                        options.method.toString(), body
                    )
                }
            }
        }

        // Header names and values are trimmed and validated before use
        val headers = (defaultHeaders + options.headers)
            .map { (key, value) ->
                val name = key.trim()
                val trimmedValue = value.trim()
                r_2.c.a(name)
                r_2.c.b(trimmedValue, name)
                listOf(name, trimmedValue)
            }.let {
                // Flattened into alternating name and value entries, for example name1, value1,
                // name2, value2.
                r_2(it.flatten().toTypedArray())
            }
        requestBuilder.apply {
            a = querySb.d()
            e(headers)
        }
        val response = FirebasePerfOkHttpClient.execute(
            okHttpClient.b(requestBuilder.b())
        )
        val statusCode = response.e
        // Throws NullPointerException if this value is null.
        val body = response.h!!.a()
        val responseHeaders = response.g.g()

        return ServerResponse(statusCode, body, responseHeaders)
    }

    companion object {
        /**
         * JSON bodies are always declared as UTF-8.
         */
        val JSON_MEDIA_TYPE = u_2.d.a("application/json; charset=utf-8")
    }
}
