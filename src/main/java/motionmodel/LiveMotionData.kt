package motionmodel

/**
 * One motion sample of the live motion channel as GetLiveMotionUseCaseImpl reads it: the repository's flow element
 * (`SelsaDex`), the channel message mapped by MeldaRoAlarmDataToDomainMapper.
 */
typealias LiveMotionData = wifimotiondomain.MeldaRoAlarm
