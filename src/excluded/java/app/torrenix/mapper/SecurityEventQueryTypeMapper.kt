/*
 * Converts the domain query type into a presentation level: LOW becomes Low, HIGH becomes Medium
 * and VERY_HIGH becomes High.
 */
package app.torrenix.mapper

import app.meldevex.Level2
import app.mapping4.PresentationMapper
import com.galdenix.torrenix.domain.model.SecurityEventQueryType

internal class SecurityEventQueryTypeMapper : PresentationMapper<SecurityEventQueryType, Level2>() {

    override fun map(input: SecurityEventQueryType): Level2 {
        return when (input) {
            SecurityEventQueryType.LOW -> Level2.Low
            SecurityEventQueryType.HIGH -> Level2.Medium
            SecurityEventQueryType.VERY_HIGH -> Level2.High
        }
    }
}
