package torrenix.mapper2

import mapper.DomainMapper
import app.security.model2.SecurityEventTypeDataModel
import app.dorreren.DomainEventType

/**
 * Maps each data-layer event type to the domain value of the same name; it mirrors
 * DomainEventTypeToDataMapper, and both must stay in step.
 */
class SecurityEventTypeToDomainMapper : DomainMapper<SecurityEventTypeDataModel, DomainEventType>() {
    override fun map(input: SecurityEventTypeDataModel): DomainEventType {
        // No else branch, so a new SecurityEventTypeDataModel value fails compilation here until
        // it is mapped.
        return when (input) {
            SecurityEventTypeDataModel.First -> DomainEventType.First
            SecurityEventTypeDataModel.Second -> DomainEventType.Second
            SecurityEventTypeDataModel.Third -> DomainEventType.Third
            SecurityEventTypeDataModel.Fourth -> DomainEventType.Fourth
            SecurityEventTypeDataModel.Fifth -> DomainEventType.Fifth
            SecurityEventTypeDataModel.Sixth -> DomainEventType.Sixth
            SecurityEventTypeDataModel.Seventh -> DomainEventType.Seventh
            SecurityEventTypeDataModel.Eighth -> DomainEventType.Eighth
            SecurityEventTypeDataModel.Ninth -> DomainEventType.Ninth
            SecurityEventTypeDataModel.Tenth -> DomainEventType.Tenth
            SecurityEventTypeDataModel.Eleventh -> DomainEventType.Eleventh
            SecurityEventTypeDataModel.Twelfth -> DomainEventType.Twelfth
            SecurityEventTypeDataModel.Thirteenth -> DomainEventType.Thirteenth
            SecurityEventTypeDataModel.Fourteenth -> DomainEventType.Fourteenth
            SecurityEventTypeDataModel.Fifteenth -> DomainEventType.Fifteenth
            SecurityEventTypeDataModel.Sixteenth -> DomainEventType.Sixteenth
            SecurityEventTypeDataModel.Seventeenth -> DomainEventType.Seventeenth
        }
    }
}
