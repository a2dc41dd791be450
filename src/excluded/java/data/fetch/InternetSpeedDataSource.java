/*
 * Declares one asynchronous fetch that takes a Kotlin continuation and yields a Flow2 of
 * FlexConnectedDeviceDomainModel collections.
 */
package data.fetch;

import java.util.Collection;

import kotlin.coroutines.Continuation;

import drasano.FlexConnectedDeviceDomainModel;
import flow.Flow2;

public abstract interface InternetSpeedDataSource
{
	public abstract Object fetchItems(Continuation<? super Flow2<? extends Collection<FlexConnectedDeviceDomainModel>>> continuation);
}
