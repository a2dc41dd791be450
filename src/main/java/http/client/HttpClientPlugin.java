/*
 * Plugin contract: build the plugin from a config block, key it by an AttributeKey, then install
 * it on an HttpClient.
 */
package http.client;

import app.context2.AttributeKey;

import io.ktor.client.HttpClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HttpClientPlugin<TConfig, TPlugin> {
    TPlugin createPlugin(Function1<? super TConfig, Unit> block);

    AttributeKey<TPlugin> getKey();

    void install(TPlugin plugin, HttpClient client);
}
