/*
 * Tests that build library helper objects directly, setting their public fields by hand instead of
 * going through the app. Each test checks results that the helper's own logic must give for those
 * inputs, such as merged snapshot state, set contents, CAS outcomes, parcel replies, seek points,
 * messages and cancelled presses.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import java.util.*;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void childApplyMergesIntoParentAndFailsOnceParentApplied() {
        MutableSnapshot parent = new MutableSnapshot(Snapshots.newId(), SnapshotIdSet.EMPTY, null, null);
        long cid = Snapshots.newId();
        NestedMutableSnapshot child = new NestedMutableSnapshot(cid, parent.invalid, null, null, parent);
        // The parent records the child's id as invalid before the child applies; the asserts below
        // check that apply removes it again.
        parent.invalid = parent.invalid.set(cid);
        ScatterSet mod = child.modified = new ScatterSet();
        mod.add("x");
        // A successful apply hands the child's modified set to the parent as is. It gives the
        // parent a new id above the child's, records the child's id in previousIds and removes it
        // from the open set.
        assertSame(ApplySuccess.INSTANCE, child.apply());
        assertSame(mod, parent.modified);
        assertTrue(parent.id > cid && parent.previousIds.get(cid) && !parent.invalid.get(cid) && !Snapshots.open.get(cid));
        child.dispose();
        // Once the parent has applied, a later nested snapshot fails to apply, and disposing it
        // twice still leaves the nested count at 0.
        parent.apply();
        NestedMutableSnapshot late = new NestedMutableSnapshot(Snapshots.newId(), parent.invalid, null, null, parent);
        assertTrue(late.apply() instanceof ApplyFailure);
        late.dispose();
        late.dispose();
        assertEquals(0, parent.nested);
    }

    @Test
    public void keySetOperations() {
        ScatterMapKeySet keys = new ScatterMapKeySet(new ScatterSet());
        for (int i = 0; i < 20; i++) keys.add(i);
        assertEquals(5, keys.builder.metadata.length);
        // retainAll keeps 0, 2, 4, 6, 12 and 14, and the iterator then drops 12 and 14. removeAll
        // drops 0, ignores 99 and still reports a change, leaving {2, 4, 6}.
        assertTrue(keys.retainAll(Arrays.asList(0, 2, 4, 6, 12, 14)));
        for (Iterator it = keys.iterator(); it.hasNext(); ) if ((Integer) it.next() > 8) it.remove();
        assertTrue(keys.removeAll(Arrays.asList(0, 99)));
        ScatterMapKeySet other = new ScatterMapKeySet(new ScatterSet());
        other.addAll(Arrays.asList(6, 4, 2));
        // Equality and hashCode follow the Set contract, so the insertion order 6, 4, 2 does not
        // matter and the hash equals a java.util.Set's.
        assertEquals(other, keys);
        assertEquals(Set.of(2, 4, 6).hashCode(), keys.hashCode());
    }

    @Test
    public void unsafeCasAndClaim() {
        UnsafeStateUpdater u = new UnsafeStateUpdater();
        FutureBase f = new FutureBase();
        // casValue succeeds only while the current value is the expected one: null to "v" works,
        // and a second null to "w" fails.
        assertTrue(u.casValue(f, null, "v"));
        assertFalse(u.casValue(f, null, "w"));
        WaiterNode w = new WaiterNode(null);
        assertTrue(u.casWaiters(f, null, w));
        // Claiming returns the current waiter head and leaves TOMBSTONE in its place. With no
        // listeners the claim returns null and still installs the listener TOMBSTONE.
        assertSame(w, u.claimWaiters(f));
        assertSame(WaiterNode.TOMBSTONE, f.k);
        assertNull(u.claimListeners(f));
        assertSame(FutureListener.TOMBSTONE, f.j);
    }

    @Test
    public void libraryCopiesDoWhatTheirCodeSays() throws Exception {
        RemoteSessionProxy proxy = new RemoteSessionProxy();
        // The fake binder checks the interface token and answers each call with its own
        // transaction code, so 37 back from getIntResult is the code it used. Code 28 instead gets
        // a non-null flag of 1 followed by a ParcelableInfo.
        proxy.remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("android.support.v4.media.session.IMediaSession");
                reply.writeNoException();
                reply.writeInt(code == 28 ? 1 : code);
                if (code == 28) new ParcelableInfo(15, 7).writeToParcel(reply, 0);
                return true;
            }
        };
        assertEquals(37, proxy.getIntResult());
        assertEquals(7, proxy.getParcelableInfo().currentVolume);

        ChunkIndex c = new ChunkIndex(new int[] {1, 2}, new long[] {0, 10}, new long[] {1000, 1500}, new long[] {500, 1500});
        // Chunks start at 500 and 1500 µs at offsets 0 and 10. A time of 100 lies before the first
        // chunk and gets 500 as its second point, while 900 lies between the chunks and gets the
        // next chunk's offset, 10.
        assertEquals(500, c.getSeekPoints(100).second.timeUs);
        assertEquals(10, c.getSeekPoints(900).second.position);

        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 120; i++) lines.add("l" + i);
        String msg = new OpExecutionException(new Result(1), null, new StackFrames(lines), 7, null).getMessage();
        // With 120 stack lines the message keeps only the last 50, l70 to l119, after the op
        // number.
        assertEquals("Failed to execute op number 7:\n" + String.join("\n", lines.subList(70, 120)), msg);

        assertTrue(new ThrowHelpers(3).createParsers()[0] instanceof StreamHeaderParser);

        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // The intersection cast makes the lambda serializable, so the supplier survives a round
        // trip through Java serialization and still yields "v".
        new java.io.ObjectOutputStream(bytes).writeObject(new MemoizingSupplier((java.util.function.Supplier & java.io.Serializable) () -> "v"));
        Object copy = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("v", ((MemoizingSupplier) copy).get());
    }

    @Test
    public void dispatcherKind0CancelsPresses() {
        PressableNode node = new PressableNode();
        node.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        node.interactionSource = new ArrayList<>();
        for (int k = 0; k < 10; k++) node.keyPresses.put(k, new PressRecord());
        // The press for key 9 is kept so the test can check that it was cancelled.
        PressRecord key = (PressRecord) node.keyPresses.values[node.keyPresses.findIndex(9)];
        node.pressInteraction = new PressRecord();
        new ActionDispatcher(1, node, PressableNode.class, "e", "e(Z)V", 0, 0).invoke(false);
        assertTrue(key.cancelled && node.keyPresses.isEmpty() && node.pressInteraction == null);
        // Ten key presses plus the pointer press give the 11 entries added to the interaction
        // list.
        assertEquals(11, node.interactionSource.size());
    }
}
