package app.filtermapping

import app.meldevex.Choice
import mapper.DomainMapper
import app.visibility.ItemStatus

class TimePeriodMapper : DomainMapper<Choice,ItemStatus>()
{
    /**
     * First, Second and Third map to Online, Offline and Unknown; any other Choice maps as Third does.
     */
    override fun map(input: Choice) = when(input)
    {
        is Choice.Third -> ItemStatus.Unknown.INSTANCE
        is Choice.First -> ItemStatus.Online.INSTANCE
        is Choice.Second -> ItemStatus.Offline.INSTANCE
        else -> ItemStatus.Unknown.INSTANCE
    }
}
