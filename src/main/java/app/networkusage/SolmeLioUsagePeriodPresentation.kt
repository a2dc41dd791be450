package app.networkusage

/**
 * The ISP details' history period in the presentation layer, one for each period of the screen's
 * chips. Default is the week, the domain's default period.
 */
enum class SolmeLioUsagePeriodPresentation {
    Daily,
    Weekly,
    Monthly;

    companion object {
        val Default = Weekly
    }
}
