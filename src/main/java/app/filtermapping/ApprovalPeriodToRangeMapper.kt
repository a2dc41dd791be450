package app.filtermapping

import app.schedule2.TimeWindow
import com.galdenix.torrenix.presentation.guardevents.model.ApprovalPeriodPresentationModel
import mapper.DomainMapper
import java.time.LocalDate
import java.time.ZoneId

/**
 * The approval period picked for a remote connection as the domain's time window: the end of today on the phone's
 * clock, or thirty days from now (the data layer adds the thirty days to the time given).
 */
class ApprovalPeriodToRangeMapper(
    private val now: () -> Long = System::currentTimeMillis
) : DomainMapper<ApprovalPeriodPresentationModel, TimeWindow>() {

    override fun map(input: ApprovalPeriodPresentationModel): TimeWindow = when (input) {
        ApprovalPeriodPresentationModel.EndOfDay -> TimeWindow.EndOfDay(
            LocalDate.now(ZoneId.systemDefault()).plusDays(1).atStartOfDay(ZoneId.systemDefault())
                .toInstant().toEpochMilli() - 1
        )
        ApprovalPeriodPresentationModel.ThirtyDays -> TimeWindow.ThirtyDays(now())
    }
}
