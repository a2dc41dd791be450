package networkmapper

import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.wifinetwork.exception.NotImplementedDataException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.HttpStatusCode

/** Turns a server error of the primary/secondary networks call into the data layer's exception (501: not set up for the location yet). */
class DataToDomainExceptionMapper {
    fun toDataException(exception: ServerResponseException): Exception =
        if (exception.response.status == HttpStatusCode.NotImplemented) {
            NotImplementedDataException()
        } else {
            ErrorResponseApiException(exception.message, exception.response.status.value, exception.response.call.request.url.toString())
        }
}
