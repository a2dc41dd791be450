package outage.presentation

/** Which history the outage card loaded last, the 30-day counts or the yearly durations. */
enum class SolleRelLoadingState {
    Last30DaysLoading,
    YearlyLoading
}
