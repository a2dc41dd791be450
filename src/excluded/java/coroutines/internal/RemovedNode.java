package coroutines.internal;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedNode {

    @JvmField
    public final LockFreeLinkedListNode node;

    public RemovedNode(LockFreeLinkedListNode lockFreeLinkedListNode) {
        node = lockFreeLinkedListNode;
    }

    public String toString() {
        // Appends the node's string and a closing bracket to the builder that d_2.a returns for
        // the opening text.
        StringBuilder stringBuilder0 = android.support.v4.media.d_2.a("Removed[");
        stringBuilder0.append(node);
        stringBuilder0.append(']');
        return stringBuilder0.toString();
    }
}
