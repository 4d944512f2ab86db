/*
 * Robolectric tests that launch the main screen through ShowScreen and drive it by clicking nodes
 * found by their text. find() pumps the main looper, and starts any requested service, before each
 * lookup, so each assertion sees the state after the preceding click. dial() instead composes
 * TimerStepsContent directly from a hand-built MixerUiState, so one dial can be checked without
 * the rest of the screen.
 */
package com.tordevia.ambio;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    ComposeView view;

    @Before
    public void launch() throws Exception {
        view = ShowScreen.launch();
    }

    UiNode find(String text) {
        ShowScreen.idle();
        return view.getRootNode().find(text);
    }

    @Test
    public void showsSelectorDialControlsAndGrid() {
        assertEquals(true, find("Timer").props.get("selected"));
        assertEquals(false, find("Ambient").props.get("selected"));
        // The dial prints minutes and seconds: 25 minutes is 1,500,000 ms, giving 1,500,000 /
        // 60,000 = 25 and 1500 % 60 = 0, so "25:00".
        assertNotNull(find("25:00"));
        assertNotNull(find("Forest 0%"));
        find("Start").click();
        assertNotNull(find("Pause"));
    }

    @Test
    public void ambientSwapsThePanel() {
        find("Ambient").click();
        assertEquals(true, find("Ambient").props.get("selected"));
        assertNotNull(find("Volume"));
        // The "25/5" preset label belongs to the timer panel, so it is gone once the Ambient panel
        // is shown.
        assertNull(find("25/5"));
    }

    @Test
    public void aSoundPickedJoinsTheMix() {
        // Clicking a grid cell opens the picker. Picking Forest checks it and removes the "Forest
        // 0%" cell, and Done closes the picker.
        find("Rain 70%").click();
        find("Forest").click();
        assertTrue(Boolean.TRUE.equals(find("Forest").props.get("checked")));
        assertNull(find("Forest 0%"));
        find("Done").click();
        assertNull(find("Forest"));
    }

    @Test
    public void aSettingsSwitchStoresItsValue() {
        find("Settings").click();
        // The row's first child is its switch. A single click leaves it off, so it started on.
        find("Chime").children.get(0).click();
        assertTrue(Boolean.FALSE.equals(find("Chime").children.get(0).props.get("checked")));
    }

    @Test
    public void plansOfTwoStepsGetNoLabel() {
        assertNull(dial(new PlanStep(Plan.DEFAULT, 0, 0)).find("Focus 1 of 1"));
    }

    @Test
    public void theDialFollowsARunningPlan() {
        // The − button is each row's first child. Focus goes 25, 20, 15, 10, 5 and down once more,
        // and break goes 5 to 1, so the one-minute idles below can finish each step.
        for (int m = 25; m > 1; m -= 5) find("Focus " + m + " min").children.get(0).click();
        for (int m = 5; m > 1; m--) find("Break " + m + " min").children.get(0).click();
        // The + button, the second child, raises rounds from 0 to 2, which gives the "of 2" in the
        // step labels.
        find("Rounds 0").children.get(1).click();
        find("Rounds 1").children.get(1).click();
        find("Start").click();
        assertNotNull(find("Focus 1 of 2"));
        // Advancing the main looper's clock by a minute lets the countdown reach the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNotNull(find("Break"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNotNull(find("Focus 2 of 2"));
    }

    UiNode dial(PlanStep step) {
        List<Object> none = List.of();
        MixerUiState s = new MixerUiState(AppMode.TIMER, none, none, Phase.FOCUS, Phase.FOCUS, none, TimerStopped.INSTANCE, step,
                TimerConfig.FOCUS_25, 25, 5, 0, Plan.DEFAULT, null, 0.7f, false, false, false, true, true, true, false);
        Composer c = new Composer();
        // TimerStepsContent resolves strings through UiElements.context, so the composer needs the
        // application Context in its locals.
        c.locals = new CompositionLocalMap(Map.of(android.content.Context.class, RuntimeEnvironment.getApplication()));
        // Density 1 makes dp and px equal inside the 400 by 800 constraints.
        c.compose((k, ch) -> new TimerStepsContent(s, e -> Unit.INSTANCE, true, () -> Unit.INSTANCE, () -> Unit.INSTANCE)
                .invoke(new ConstraintsScope(new Density(1f), ConstraintsUtil.of(400, 800)), k, 0));
        return c.root;
    }
}
