/*
 * Coroutine context element that receives uncaught exceptions and passes each one, tagged
 * "RealImageLoader", to f_2.a together with the loader's logger.
 */
package image.coil;

import c3.f_2;
import c3.p;

import coil.RealImageLoader;

import ik1.a0_2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Forwards uncaught coroutine exceptions to the image loader's logger.
 */
public final class CoilExceptionHandler extends AbstractCoroutineContextElement implements a0_2 {
   public final RealImageLoader loader;

   public CoilExceptionHandler(RealImageLoader loader) {
      super(a0_2.a_2.b);
      this.loader = loader;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      p logger = this.loader.getLogger();
      // Without a logger the exception is dropped here and nothing else happens.
      if (logger != null) {
         f_2.a(logger, "RealImageLoader", exception);
      }

   }
}
