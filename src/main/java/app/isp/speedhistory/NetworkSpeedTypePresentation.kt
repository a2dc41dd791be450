package app.isp.speedhistory

/** Which speed of the ISP speed history is shown: download or upload (written for the build from its callers). */
enum class NetworkSpeedTypePresentation {
    Download,
    Upload
}
