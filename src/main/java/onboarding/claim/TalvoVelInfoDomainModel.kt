/*
 * Pairs a TalvoVel state with the hideBeldaVexTips flag.
 */
package onboarding.claim

data class TalvoVelInfoDomainModel(
    val talvoVel: TalvoVel,
    val hideBeldaVexTips: Boolean
)
