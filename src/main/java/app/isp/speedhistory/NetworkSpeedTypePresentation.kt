package app.isp.speedhistory

/** Which speed of the ISP speed history is shown: download or upload. */
enum class NetworkSpeedTypePresentation {
    Download,
    Upload
}
