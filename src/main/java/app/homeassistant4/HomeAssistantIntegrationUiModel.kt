/*
 * Holds an integration item, its integrated flag, and the string and colour resource ids for its
 * status.
 */
package app.homeassistant4

public data class HomeAssistantIntegrationUiModel(public val homeAssistantApplication: IntegrationItem, public val isIntegrated: Boolean, public val integrationStatusResourceId: Int, public val integrationStatusColorResourceId: Int) {
    
}
