package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

public class LibraryPiecesTest {
    private static ScatterSet setOf(Object... xs) {
        ScatterSet s = new ScatterSet();
        for (Object x : xs) s.add(x);
        return s;
    }

    @Test
    public void childApplyMergesIntoParentAndFailsOnceParentApplied() {
        MutableSnapshot parent = new MutableSnapshot(Snapshots.newId(), SnapshotIdSet.EMPTY, null, null);
        long pid = parent.id, cid = Snapshots.newId();
        ChildTask child = new ChildTask(cid, parent.invalid, null, null, parent);
        parent.invalid = parent.invalid.set(cid);
        int pin = child.pinningHandle;
        ScatterSet mod = setOf("x");
        child.modified = mod;
        assertSame(ApplySuccess.INSTANCE, child.apply());
        assertSame(mod, parent.modified);
        assertNull(child.modified);
        assertTrue(parent.id > cid && Snapshots.open.get(parent.id) && !Snapshots.open.get(cid));
        assertTrue(parent.previousIds.get(pid) && parent.previousIds.get(cid));
        assertFalse(parent.invalid.get(cid));
        assertArrayEquals(new int[] {pin}, parent.previousPinnedSnapshots);
        child.dispose(); // deactivates the parent only once: a second call would throw
        assertEquals(0, parent.nested);

        ChildTask second = new ChildTask(Snapshots.newId(), parent.invalid, null, null, parent);
        second.modified = setOf("y");
        second.apply();
        assertEquals(setOf("x", "y"), parent.modified);
        ChildTask empty = new ChildTask(Snapshots.newId(), parent.invalid, null, null, parent);
        int emptyPin = empty.pinningHandle;
        empty.apply(); // nothing modified: its pin is released, not handed over
        assertFalse(Snapshots.pins.containsKey(emptyPin));
        assertTrue(Snapshots.pins.containsKey(pin));
        parent.apply();
        assertFalse(Snapshots.pins.containsKey(pin));

        ChildTask late = new ChildTask(Snapshots.newId(), parent.invalid, null, null, parent);
        ApplyResult r = late.apply();
        assertSame(late, ((ApplyFailure) r).snapshot);
        late.dispose();
        late.dispose();
        assertEquals(0, parent.nested);
    }

    @Test
    public void keySetOperationsOnScatterSet() {
        ScatterSet s = new ScatterSet();
        ScatterMapKeySet keys = new ScatterMapKeySet(s);
        for (int i = 0; i < 20; i++) assertTrue(keys.add(i));
        assertFalse(keys.add(3));
        assertEquals(31, s.elements.length);
        assertEquals(5, s.metadata.length);
        assertFalse(keys.addAll(Arrays.asList(1, 2)));
        assertTrue(keys.addAll(Arrays.asList(1, 20)));
        List<Integer> evens = new ArrayList<>();
        for (int i = 0; i <= 20; i += 2) evens.add(i);
        assertTrue(keys.retainAll(evens));
        assertFalse(keys.retainAll(evens));
        assertEquals(11, keys.size());
        assertTrue(keys.containsAll(evens));
        assertFalse(keys.contains(1));
        int seen = 0;
        for (Iterator it = keys.iterator(); it.hasNext(); seen++) {
            if ((Integer) it.next() > 10) it.remove();
        }
        assertEquals(11, seen);
        assertTrue(keys.removeAll(Arrays.asList(0, 99)));
        assertFalse(keys.remove(0));
        Object[] arr = keys.toArray();
        Arrays.sort(arr);
        assertArrayEquals(new Object[] {2, 4, 6, 8, 10}, arr);
        assertEquals(5, keys.toArray(new Integer[0]).length);
        ScatterMapKeySet other = new ScatterMapKeySet(setOf(10, 8, 6, 4, 2));
        assertEquals(other, keys);
        assertEquals(new HashSet<>(Arrays.asList(2, 4, 6, 8, 10)).hashCode(), keys.hashCode());
        assertTrue(keys.add(0));
        assertNotEquals(other, keys);
    }

    @Test
    public void unsafeUpdaterCasAndClaim() {
        UnsafeStateUpdater u = new UnsafeStateUpdater();
        FutureBase f = new FutureBase();
        assertTrue(u.casValue(f, null, "v"));
        assertFalse(u.casValue(f, null, "w"));
        assertEquals("v", f.i);
        FutureListener l = new FutureListener(() -> { }, Runnable::run);
        assertTrue(u.casListeners(f, null, l));
        assertSame(l, u.claimListeners(f));
        assertSame(FutureListener.TOMBSTONE, u.claimListeners(f));
        WaiterNode w = new WaiterNode(null);
        u.setWaiterThread(w, Thread.currentThread());
        u.setWaiterNext(w, WaiterNode.TOMBSTONE);
        assertSame(Thread.currentThread(), w.a);
        assertTrue(u.casWaiters(f, null, w));
        assertFalse(u.casWaiters(f, null, w));
        assertSame(w, u.claimWaiters(f));
        assertSame(WaiterNode.TOMBSTONE, f.k);
    }

    @Test
    public void memoizingSupplierRetriesAfterFailure() {
        int[] calls = {0};
        MemoizingSupplier m = new MemoizingSupplier(() -> {
            if (calls[0]++ == 0) throw new IllegalStateException();
            return "v";
        });
        assertThrows(IllegalStateException.class, m::get);
        assertEquals("v", m.get());
        assertEquals("v", m.get());
        assertEquals(2, calls[0]);
        assertEquals("Suppliers.memoize(<supplier that returned v>)", m.toString());
    }

    @Test
    public void throwHelpersVariantsAndCallbacks() {
        StreamParser ts = (StreamParser) new ThrowHelpers(17).createParsers()[0];
        assertEquals(1, ts.mode);
        assertSame(StreamConfigs.DEFAULT, ts.config);
        assertSame(ReaderOptions.DEFAULT, ts.readerFactory.options);
        assertTrue(new ThrowHelpers(3).createParsers()[0] instanceof StreamHeaderParser);
        assertTrue(new ThrowHelpers(2).createParsers()[0] instanceof ContainerParser);
        ThrowHelpers dflt = new ThrowHelpers(new SourceToken());
        assertTrue(dflt.createParsers()[0] instanceof DefaultParser);
        assertNotSame(dflt.createParsers(), dflt.createParsers());
        assertEquals(2.5, dflt.apply(2.5), 0);
        boolean[] released = {false};
        dflt.accept(new ResourceEntry(() -> released[0] = true));
        assertTrue(released[0]);
        FlagSet flags = new FlagSet(4);
        EventSet[] got = {null};
        dflt.invoke(new PlayerEventListener() {
            @Override
            public void onEvents(EventSet events) {
                got[0] = events;
            }
        }, flags);
        assertSame(flags, got[0].flags);
        assertEquals("id=5", assertThrows(IllegalStateException.class, () -> ThrowHelpers.throwIllegalStateSuffixed(5, "id=")).getMessage());
        Throwable cause = new Exception();
        assertSame(cause, assertThrows(RuntimeException.class, () -> ThrowHelpers.throwRuntimeWithCause("a", "b", cause)).getCause());
    }

    @Test
    public void chunkIndexSeeksAndDuration() {
        ChunkIndex c = new ChunkIndex(new int[] {10, 20, 30}, new long[] {0, 10, 30}, new long[] {1000, 1000, 1500}, new long[] {0, 1000, 2000});
        assertEquals(3500, c.getDurationUs());
        SeekPoints before = new ChunkIndex(new int[] {1}, new long[] {5}, new long[] {10}, new long[] {100}).getSeekPoints(50);
        assertEquals(100, before.first.timeUs);
        assertSame(before.first, before.second);
        SeekPoints mid = c.getSeekPoints(1500);
        assertEquals(10, mid.first.position);
        assertEquals(30, mid.second.position);
        assertEquals(1000, c.getSeekPoints(1000).second.timeUs);
        assertEquals(2000, c.getSeekPoints(9000).second.timeUs);
    }

    @Test
    public void valueClassesEqualsHashAndText() {
        CommentFrame a = new CommentFrame("eng", "d", null), b = new CommentFrame("eng", "d", null);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new CommentFrame("eng", "d", "t"));
        assertEquals("COMM: language=eng, description=d, text=null", a.toString());

        long rgb = 3L << 32;
        assertEquals(31 * (31 * "sRGB".hashCode() + Long.hashCode(rgb)) + 0, space(0, rgb, "sRGB").hashCode());
        assertEquals(space(0, rgb, "sRGB"), space(0, rgb, "sRGB"));
        assertEquals("sRGB (id=0, model=Rgb)", space(0, rgb, "sRGB").toString());
        assertThrows(IllegalArgumentException.class, () -> space(64, rgb, "x"));
        assertThrows(IllegalArgumentException.class, () -> space(0, rgb, ""));

        float[] v = {1, 2, 3, Float.NaN, 5, -0f};
        CurveTo c = new CurveTo(v[0], v[1], v[2], v[3], v[4], v[5]);
        assertEquals(c, new CurveTo(1, 2, 3, Float.NaN, 5, -0f));
        assertNotEquals(c, new CurveTo(1, 2, 3, Float.NaN, 5, 0f));
        assertEquals(Arrays.hashCode(v) - 887503681, c.hashCode()); // data-class hash = Arrays.hashCode - 31^6
        assertEquals("CurveTo(x1=1.0, y1=2.0, x2=3.0, y2=NaN, x3=5.0, y3=-0.0)", c.toString());
    }

    private static ColorSpace space(int id, long model, String name) {
        return new ColorSpace(id, model, name) {
            public float getMinValue(int c) { return 0; }
            public float getMaxValue(int c) { return 1; }
            public float getLuminance(float a, float b, float d) { return 0; }
            public long convert(float a, float b, float d, float e, ColorSpace s) { return 0; }
            public long fromXyz(float x, float y, float z) { return 0; }
        };
    }

    @Test
    public void opExecutionMessageKeepsLast50StackLines() {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 120; i++) lines.add("l" + i);
        Exception cause = new Exception();
        OpExecutionException e = new OpExecutionException(new Result(1), null, new StackFrames(lines), 7, cause);
        assertEquals("Failed to execute op number 7:\n" + String.join("\n", lines.subList(70, 120)), e.getMessage());
        assertSame(cause, e.getCause());
        assertEquals("Failed to execute op number 7:\nl0", new OpExecutionException(null, null, new StackFrames(lines.subList(0, 1)), 7, cause).getMessage());
    }

    @Test
    public void providerFactoryInjectsOrDefers() {
        int[] provided = {0};
        ProviderSource src = new ProviderSource() {
            public Component component() { return h -> h.value = "injected"; }
            public Object provide(int id) { provided[0]++; return id; }
        };
        ProviderFactory injecting = new ProviderFactory(src, 0);
        assertEquals("injected", ((ValueHolder) injecting.invoke()).value);
        assertNotSame(injecting.invoke(), injecting.invoke());
        DeferredProvider d = (DeferredProvider) new ProviderFactory(src, 1).invoke();
        assertEquals(0, provided[0]);
        assertEquals(10, d.get());
        assertEquals(10, d.get());
        assertEquals(1, provided[0]);
    }

    @Test
    public void dispatcherKind0CancelsPressesAndKind2AsWritten() {
        PressableNode node = new PressableNode();
        node.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        node.interactionSource = new ArrayList<>();
        List<PressRecord> presses = new ArrayList<>();
        for (int k = 0; k < 10; k++) {
            presses.add(new PressRecord());
            node.keyPresses.put(k, presses.get(k));
        }
        node.pressInteraction = new PressRecord();
        presses.add(node.pressInteraction);
        ActionDispatcher onEnabled = new ActionDispatcher(1, node, PressableNode.class, "onEnabled", "onEnabled(Z)V", 0, 0);
        assertSame(Unit.INSTANCE, onEnabled.invoke(true));
        assertTrue(node.active);
        onEnabled.invoke(false);
        for (PressRecord p : presses) assertTrue(p.cancelled);
        assertEquals(11, node.interactionSource.size());
        assertTrue(node.keyPresses.isEmpty());
        assertNull(node.pressInteraction);
        assertFalse(node.active);

        ObserverRegistry registry = new ObserverRegistry();
        ActionDispatcher notify = new ActionDispatcher(1, registry, ObserverRegistry.class, "notify", "notify()V", 0, 2);
        assertSame(Unit.INSTANCE, notify.invoke(null));
        registry.observers.put("a", new RegisteredObserver());
        assertThrows(NullPointerException.class, () -> notify.invoke(null)); // slip: `getClass(); throw null;`
    }
}
