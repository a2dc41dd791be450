/*
 * Defines a five-phase pipeline ordered Before, State, Transform, Render and Send. It is built the
 * same way as the response pipeline but has its own static phase objects.
 */
package app.http.pipeline;

import io.ktor.client.request.a_2;

import pipelines.Pipeline;
import pipelines.PipelinePhase;

public final class RequestPipelinePlugin extends Pipeline<Object, a_2> {

    public final boolean enabled;

    public static final PipelinePhase beforePhase = new PipelinePhase("Before");

    public static final PipelinePhase statePhase = new PipelinePhase("State");

    public static final PipelinePhase transformPhase = new PipelinePhase("Transform");

    public static final PipelinePhase renderPhase = new PipelinePhase("Render");

    public static final PipelinePhase sendPhase = new PipelinePhase("Send");

    public static final class Companion
    {
    }


    public RequestPipelinePlugin() {
        this(false);
    }

    /**
     * The argument order to the base constructor sets the phase order. The enabled flag cannot
     * change after construction and defaults to false.
     */
    public RequestPipelinePlugin(boolean enabled) {
        super(beforePhase, statePhase, transformPhase, renderPhase, sendPhase);
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled()
    {
        return enabled;
    }

    public static final Companion key = new Companion();

}
