package valsalin

/**
 * Written for the build from its callers (the ISP details' download/upload tabs and speed history
 * card, and NetworkSpeedTypeUiToPresentationMapper): the speed a history shows. Default is
 * Download, the tab the tab layout starts on.
 */
enum class NetworkSpeedType {
    Download,
    Upload;

    companion object {
        val Default = Download
    }
}
