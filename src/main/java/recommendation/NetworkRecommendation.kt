package recommendation

/**
 * The network recommendation the home and settings screens offer, one dialog per state.
 */
sealed class NetworkRecommendation {
    object NoneState : NetworkRecommendation()
    object AddWpa2State : NetworkRecommendation()
    object ManualRecommendation : NetworkRecommendation()
    object AddWpa3State : NetworkRecommendation()
    object AddWpa3CaveatsState : NetworkRecommendation()
    object DismissedState : NetworkRecommendation()
}
