package app.freeze6

import app.common.mapper2.UiMapper
import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel

/**
 * 입력된 12시간제 시간을 24시간제로 변환하는 매퍼
 * 12-hour 시간(hour + period)을 24-hour 시간으로 변환합니다.
 * - AM: 0-11 범위 유지
 * - PM: 12-23 범위로 변환
 * 
 * 예시:
 * - (2, AM) → 2
 * - (2, PM) → 14
 * - (0, AM) → 0
 * - (12, PM) → 12
 */
class TwelveHourToTwentyFourHourPeriodMapper :
    UiMapper<TwelveHourToTwentyFourHourPeriodMapper.MapperInput, Int>() {
    
    data class MapperInput(
        val hour: Int,
        val period: TwelveHourPeriodPresentationModel
    )
    
    /**
     * Hour 12 folds to 0 through the modulo, so (12, AM) gives 0 and (12, PM) gives 12; any period
     * other than AM is treated as PM.
     */
    override fun mapInput(input: MapperInput): Int {
        return input.run {
            hour % 12 + if (period == TwelveHourPeriodPresentationModel.AM) 0 else 12
        }
    }
}
