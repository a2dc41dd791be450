package app.filtermapping

import app.meldevex.Choice
import mapper.DomainMapper as SerializingEncoder
import app.visibility.ItemStatus

class TimePeriodMapper : SerializingEncoder<Choice,ItemStatus>()
{
    /**
     * Exhaustive over Choice, so a new constant fails compilation here until it is mapped.
     */
    override fun map(input: Choice) = when(input)
    {
        Choice.Third -> ItemStatus.Unknown
        Choice.First -> ItemStatus.Online
        Choice.Second -> ItemStatus.Offline
    }
}
