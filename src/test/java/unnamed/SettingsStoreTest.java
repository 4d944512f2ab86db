/*
 * Checks that settings written to SettingsStore are read back by a new store and how it parses
 * plan strings; it also tests several flow and coroutine helpers and the blending of palettes into
 * a mix. first() runs a flow to its first value inside runBlocking on the test thread. read()
 * takes the status of a newly built store, and planOf() writes a raw plan string and returns the
 * plan that a new store reads from it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStoreTest {
    static Object first(Flow<?> flow) throws InterruptedException {
        // FlowKt.first fails with NoSuchElementException on an empty flow and passes on what the
        // flow throws.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(flow, c));
    }

    static SettingsState read() throws InterruptedException {
        return (SettingsState) first(new SettingsStore(RuntimeEnvironment.getApplication()).status);
    }

    static Plan planOf(String stored) throws InterruptedException {
        new SettingsStore(RuntimeEnvironment.getApplication()).put(Keys.PLAN, stored);
        return read().plan;
    }

    @Test
    public void changedSettingsSurviveANewStore() throws Exception {
        // Before any write the volume is its default 0.7.
        assertEquals(0.7f, read().volume, 0f);
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
        store.put(Keys.VOLUME, 0.3f);
        store.put(Keys.MODE, AppMode.AMBIENT.name());
        // Runs a settings view-model update task directly, with null receiver and continuation;
        // the chime check below expects it to have switched the chime off.
        new SettingUpdateTask(new SettingsViewModel(store), false, null, 0).invoke(null, null);
        SettingsState after = read();
        assertEquals(0.3f, after.volume, 0f);
        assertEquals(AppMode.AMBIENT, after.mode);
        assertFalse(after.chimeEnabled);
        // Settings that were not written keep their defaults, here 25 focus minutes.
        assertEquals(25, after.focusMinutes);
    }

    @Test
    public void planStringIsParsedAsWritten() throws Exception {
        // Parsing trace: F200 is capped to 120 and b90 (lower case, after a space) to a 60-minute
        // break; x, F, Fx and Q5 are dropped; F0 is raised to 1; the ; LOOP suffix, in any case,
        // makes the plan loop.
        assertEquals(new Plan(Arrays.asList(new FocusStep(120), new BreakStep(60), new FocusStep(1)), true),
                planOf("F200, b90,x,F,Fx,Q5,F0; LOOP"));
        // 14 valid steps are cut to the first 12.
        assertEquals(12, planOf("F1,F1,F1,F1,F1,F1,F1,F1,F1,F1,F1,F1,B1,F1").steps.size());
        // A plan of break steps only falls back to Plan.DEFAULT, even with ;loop.
        assertEquals(Plan.DEFAULT, planOf("B5,B10;loop"));
        // An empty string also gives Plan.DEFAULT.
        assertEquals(Plan.DEFAULT, planOf(""));
        Plan plan = new Plan(Arrays.asList(new FocusStep(50), new BreakStep(10)), true);
        // encode writes a string that parses back to an equal plan.
        assertEquals(plan, planOf(SettingsStore.encode(plan)));
    }

    @Test
    public void readFailureRethrowsItsException() {
        IllegalStateException failure = new IllegalStateException("disk gone");
        // Wraps a one-value flow whose value is a ReadFailure; reading it must throw the wrapped
        // exception itself, with its message.
        Flow<Object> flow = new DelegatingFlow(1, FlowKt.flowOf(new ReadFailure(failure)));
        assertEquals("disk gone", assertThrows(IllegalStateException.class, () -> first(flow)).getMessage());
    }

    /**
     * Emits one list holding an active entry per palette; with no palettes the list is empty.
     */
    static Flow<Object> mixOf(Palette... palettes) {
        List<ActiveEntry> entries = new ArrayList<>();
        for (Palette p : palettes) {
            entries.add(new ActiveEntry(new Track(p)));
        }
        return new DelegatingFlow(0, FlowKt.flowOf(entries));
    }

    @Test
    public void palettesBlendIntoOneMixWithTheFartherTone() throws Exception {
        Palette dark = new Palette(0xFF000000L, 0xFF202020L, 0xFF0000FFL, 0xFF00FF00L, 0xFF101010L);
        Palette light = new Palette(0xFFFFFFFFL, 0xFFE0E0E0L, 0xFF0000FFL, 0xFF00FFFFL, 0xFF303030L);
        // Both blended gradient ends are mid grey (0x80), a shade nearer white: the dark tone wins.
        assertEquals(Tone.Default, ((Mix) first(mixOf(dark, light))).getTone());
        // An empty mix has nothing to blend and is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> first(mixOf()));
    }

    @Test
    public void blockFlowEmitsThroughItsCollector() throws Exception {
        // The block is handed a ChannelCollector and returns the result of its last emit.
        Flow<Object> flow = new DelegatingFlow(3, (Function2<ChannelCollector, Continuation<? super Unit>, Object>) (ch, c) -> {
            ch.emit(1, c);
            return ch.emit(2, c);
        });
        // Collecting gives the emitted values in order.
        assertEquals(Arrays.asList(1, 2), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.toList(flow, new ArrayList<>(), c)));
    }

    @Test
    public void producerWritesTheStateInTheCallersContext() throws Exception {
        Object[] box = new Object[1];
        // A state backed by a one-element array, so the test can see what the producer writes.
        MutableState<Object> state = new MutableState<Object>() {
            public Object getValue() { return box[0]; }
            public void setValue(Object value) { box[0] = value; }
        };
        // Slot 0 gets the caller's context, slot 1 the producer scope's.
        CoroutineContext[] seen = new CoroutineContext[2];
        // The producer writes through its scope, which passes the write on to state.
        ProducerCollector producer = new ProducerCollector((scope, c) -> {
            seen[1] = scope.getCoroutineContext();
            scope.setValue("ready");
            return Unit.INSTANCE;
        }, state, null, 0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            seen[0] = scope.getCoroutineContext();
            // Invoked with the runBlocking scope, so the producer should run in that same context.
            return producer.invoke(scope, c);
        });
        assertEquals("ready", box[0]);
        // The producer scope holds the very same context object as the caller.
        assertSame(seen[0], seen[1]);
    }
}
