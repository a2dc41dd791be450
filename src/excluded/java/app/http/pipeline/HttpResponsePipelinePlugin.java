/*
 * Defines a five-phase pipeline whose phases run in the order Before, State, Monitoring, Engine
 * and Receive. The phase objects are shared statics passed to the base constructor, so every
 * instance uses the same phase identities.
 */
package app.http.pipeline;

import io.ktor.client.request.a_2;

import pipelines.Pipeline;
import pipelines.PipelinePhase;

public final class HttpResponsePipelinePlugin extends Pipeline<Object, a_2> {

    public final boolean enabled;

    public static final PipelinePhase beforePhase = new PipelinePhase("Before");

    public static final PipelinePhase statePhase = new PipelinePhase("State");

    public static final PipelinePhase monitoringPhase = new PipelinePhase("Monitoring");

    public static final PipelinePhase enginePhase = new PipelinePhase("Engine");

    public static final PipelinePhase receivePhase = new PipelinePhase("Receive");

    public static final class Companion {
    }

    public HttpResponsePipelinePlugin() {
        this(false);
    }

    /**
     * The phase order comes from the argument order to the base constructor. The enabled flag is
     * fixed here and returned by isEnabled, and the no-argument constructor passes false.
     */
    public HttpResponsePipelinePlugin(boolean enabled) {
        super(beforePhase, statePhase, monitoringPhase, enginePhase, receivePhase);
        this.enabled = enabled;
    }

    public static final Companion key = new Companion();

    @Override
    public final boolean isEnabled()
    {
        return enabled;
    }
}
