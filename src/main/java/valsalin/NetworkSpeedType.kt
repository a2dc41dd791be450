package valsalin

/**
 * The speed a history shows (the ISP details' download/upload tabs and speed history card, and
 * NetworkSpeedTypeUiToPresentationMapper). Default is Download, the tab the tab layout starts on.
 */
enum class NetworkSpeedType {
    Download,
    Upload;

    companion object {
        val Default = Download
    }
}
