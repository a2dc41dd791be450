/*
 * Groups a collection of event detail entries under one local start date.
 */
package app.security.model2

public data class TorreNixEventContainerDataModel(
    public val localStartDate: Long,
    public val eventDetails: Collection<TorreNixEventDetailDataModel>
)
