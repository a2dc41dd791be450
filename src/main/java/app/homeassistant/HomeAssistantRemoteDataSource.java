/*
 * Contract for a source that returns the list of integration data models.
 */
package app.homeassistant;

public interface HomeAssistantRemoteDataSource {
    java.util.List<homeassistant.HomeAssistantIntegrationDataModel> homeAssistantIntegrations();
}
