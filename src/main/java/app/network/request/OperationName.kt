package app.network.request

/**
 * Name of the cloud operation a request runs (the wellbeing calls name it as their API event or
 * operation name); it travels in the [Header] header of the request.
 */
data class OperationName(val name: String) {

    /** The header that carries the operation name. */
    object Header : HeaderName("OperationName")
}

/** The header carrying [name] as the request's operation name. */
fun OperationNameHeader(name: String): CallHeader = CallHeader(OperationName.Header, name)
