package app.node.mapper2

import node.model.NodeSummaryDataModel

class AuthUrlBuilder {
    /**
     * Appends state, code and publicBaseUrl as query pairs, e.g. "a?x=1" gives "a?x=1&state=1&…".
     */
    fun buildAuthUrl(input: NodeSummaryDataModel) : String {
        return input.url + mapOf(
            "state" to "1",
            "code" to input.code,
            "publicBaseUrl" to input.publicBaseUrl,
        ).toList().joinToString(
            separator = "&",
            prefix = if (input.url.contains("?")) "&" else "?",
        ) { (k, v) -> "$k=$v" }
    }
}
