package mapper

/**
 * Maps a pod's claim answer to its claiming result (StartNodeClaimingUseCaseImpl takes one and calls nothing on
 * it).
 */
class ClaimNodeResponseToNodeClaimingResponseMapper
