/*
 * Tracks candidate document keys in the set held in documents and, on commit, passes every key
 * that isReferenced rejects to removeAll on the database's ViewModelLazy. reset installs a fresh
 * HashSet; add, markDirty, toggle and onRemoved feed it, and onRemoved also drops the removed
 * target and its references from the database's DataTransferType. All three fields are plain
 * Objects cast on each use, so what state and documents hold depends on the constructor and on
 * setSource. interpolate reuses state as a frame holder and returns getValue, which hands back
 * documents.
 */
package app.animation;

import app.runtime.ConnectionMediumDataToDomainMapper;
import app.runtime.ConnectionType;
import app.runtime.DataTransferType;
import app.runtime.ReferenceSource;
import app.runtime.ReferenceTracker;
import app.runtime.RemovedTarget;
import app.runtime.ViewModelLazy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import model.DocumentKey;

public class DocumentKeySet implements ReferenceTracker {
	public Object state;
	public Object documents;
	public Object database;
	
	@Override
	public final void commit() {
		// The ViewModelLazy is read once, before the loop, and receives a single batch removal
		// after it.
		ViewModelLazy tracked = ((com.google.firebase.firestore.local.d_2) this.database).g;
		ArrayList<DocumentKey> list = new ArrayList<>();
		Iterator<DocumentKey>
		iterator = ((Set<DocumentKey>) this.documents).iterator();
		
		// Unreferenced keys go into a separate list so the set is not changed while it is being
		// iterated.
		for (; iterator.hasNext(); ) {
			DocumentKey key = iterator.next();
			boolean b = !this.isReferenced(key);
			if (b) {
				list.add(key);
			}
		}
		
		tracked.removeAll(list);
		
		// documents is null afterwards, so reset must run before add, remove, toggle, markDirty or
		// onRemoved use the set again.
		this.documents = null;
	}
	
	@Override
	public final void onRemoved(RemovedTarget target) {
		com.google.firebase.firestore.local.d_2 d2 = (com.google.firebase.firestore.local.d_2) this.database;
		
		DataTransferType connectionData = d2.e;
		int targetId = target.targetId;
		Iterator<DocumentKey>
		keys = connectionData.references.referencesForId(targetId).iterator();
		
		DocumentKey key;

		// Every key the removed target referenced becomes a candidate, to be checked at the next
		// commit.
		while (keys.hasNext()) {
			key = keys.next();
			((Set<DocumentKey>) this.documents).add(key);
		}
		
		// The target and its references are dropped only after their keys are copied, since the
		// copy reads the references for this id.
		connectionData.targets.remove(target.target);
		connectionData.references.removeReferencesForId(target.targetId);
	}
	
	public final Object interpolate(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
		AuthenticationDataSourceProvider lottieValueCallback = (AuthenticationDataSourceProvider) this.state;
		// Throws NullPointerException when state is null, as it is after the database-only
		// constructor.
		Objects.requireNonNull(lottieValueCallback);
		lottieValueCallback.startValue = startValue;
		lottieValueCallback.endValue = endValue;
		lottieValueCallback.interpolatedProgress = interpolatedProgress;
		return this.getValue(lottieValueCallback);
	}
	
	// A key counts as referenced when a target, a queued reference or the pinned source holds it.
	public final boolean isReferenced(DocumentKey key) {
		com.google.firebase.firestore.local.d_2 d2 = (com.google.firebase.firestore.local.d_2)
			this.database;
		boolean c = d2.e.references.contains(key);
		if (c) {
			return true;
		}
		
		Iterator<ConnectionType> iterator =
			((com.google.firebase.firestore.local.d_2) this.database)
				.b.values().iterator();
		
		ConnectionType connectionValues;
		ConnectionMediumDataToDomainMapper mapper;
		boolean found = false;

		while (iterator.hasNext()) {
			connectionValues = iterator.next();
			Objects.requireNonNull(connectionValues);
			// Only the first entry that d returns for this probe is compared; a match needs that
			// entry's key to equal the one sought.
			mapper = new ConnectionMediumDataToDomainMapper(key, 0);

			com.google.firebase.database.collection.c_2.a_2<ConnectionMediumDataToDomainMapper>
			entries = (com.google.firebase.database.collection.c_2.a_2<ConnectionMediumDataToDomainMapper>)
				connectionValues.references.d(mapper);
			
			if (entries.hasNext() && entries.next().key.equals(key)) {
				found = true;
				break;
			}
		}
		
		if (found) {
			return true;
		} else {
			// A null state skips this last check, so the key then counts as unreferenced.
			ReferenceSource source = (ReferenceSource) this.state;
			
			if (source != null && source.contains(key)) {
				return true;
			}
			
			return false;
		}
		
	}
	
	public DocumentKeySet() {
		this.state = new AuthenticationDataSourceProvider<>();
		this.documents = null;
	}
	
	/**
	 * Leaves state and documents null, so reset must run before any set method works.
	 */
	public DocumentKeySet(com.google.firebase.firestore.local.d_2 database) {
		this.database = database;
	}
	
	public DocumentKeySet(Object documents) {
		this.state = new AuthenticationDataSourceProvider<>();
		this.documents = documents;
	}
	
	@Override
	public final void toggle(DocumentKey key) {
		// Referenced keys leave the candidate set and unreferenced ones join it, so commit only
		// weighs keys that were unreferenced at their last toggle.
		if (this.isReferenced(key)) {
			((Set<DocumentKey>) this.documents).remove(key);
		} else {
			((Set<DocumentKey>) this.documents).add(key);
		}
	}
	
	@Override
	public final void reset() {
		this.documents = new HashSet<>();
	}
	
	@Override
	public final void add(DocumentKey key) {
		((Set<DocumentKey>) this.documents).add(key);
	}
	
	@Override
	public final long getSequenceNumber() {
		// Returns -1 whatever the tracker holds.
		return -1;
	}
	
	@Override
	public final void remove(DocumentKey key) {
		((Set<DocumentKey>) this.documents).remove(key);
	}
	
	@Override
	public final void setSource(ReferenceSource source) {
		this.state = source;
	}
	
	@Override
	public final void markDirty(DocumentKey key) {
		((Set<DocumentKey>) this.documents).add(key);
	}
	
	public Object getValue(AuthenticationDataSourceProvider frameInfo) {
		return (Object) this.documents;
	}
}
