package com.tordevia.ambio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppMode;
import unnamed.BreakStep;
import unnamed.ComposeView;
import unnamed.Composer;
import unnamed.CompositionLocalMap;
import unnamed.ConstraintsScope;
import unnamed.ConstraintsUtil;
import unnamed.Density;
import unnamed.FocusStep;
import unnamed.MixerUiState;
import unnamed.Phase;
import unnamed.Plan;
import unnamed.PlanStep;
import unnamed.TimerConfig;
import unnamed.TimerStepsContent;
import unnamed.TimerStopped;
import unnamed.UiNode;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    private ComposeView view;

    @Before
    public void launch() throws Exception {
        view = ShowScreen.launch();
    }

    private UiNode screen() {
        ShowScreen.idle();
        return view.getRootNode();
    }

    private void click(String text) {
        screen().find(text).click();
    }

    /** Waits for work done off the main looper (stores, repositories) to come back to the screen. */
    private void await(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertEquals(true, shown.getAsBoolean());
    }

    @Test
    public void showsModeSelectorDialControlsAndGrid() {
        UiNode root = screen();
        assertEquals(true, root.find("Timer").props.get("selected"));
        assertEquals(false, root.find("Ambient").props.get("selected"));
        assertNotNull(root.find("25:00"));
        assertNotNull(root.find("Start"));
        assertNotNull(root.find("Edit plan"));
        assertNotNull(root.find("Choose sounds"));
        assertEquals("IconButton", root.find("Settings").role);
    }

    @Test
    public void ambientSwapsThePanel() {
        click("Ambient");
        UiNode root = screen();
        assertEquals(true, root.find("Ambient").props.get("selected"));
        assertNotNull(root.find("Volume"));
        assertNotNull(root.find("Play"));
        assertNull(root.find("Edit plan"));
    }

    @Test
    public void startTurnsIntoPause() {
        click("Start");
        assertNotNull(screen().find("Pause"));
        assertNull(screen().find("Start"));
    }

    @Test
    public void aSoundPickedJoinsTheMix() throws Exception {
        click("Choose sounds");
        UiNode rain = screen().find("Rain");
        assertEquals(false, rain.props.get("checked"));
        rain.click();
        await(() -> Boolean.TRUE.equals(screen().find("Rain").props.get("checked")));
        assertNull(screen().find("Rain 0%"));
        click("Done");
        assertNull(screen().find("Rain"));
    }

    @Test
    public void aSettingsSwitchStoresItsValue() throws Exception {
        click("Settings");
        assertEquals(true, screen().find("Chime").children.get(0).props.get("checked"));
        screen().find("Chime").children.get(0).click();
        await(() -> Boolean.FALSE.equals(screen().find("Chime").children.get(0).props.get("checked")));
    }

    @Test
    public void labelsPlanStepsOnlyForLongPlans() {
        Plan plan = new Plan(Arrays.asList(new FocusStep(25), new BreakStep(5), new FocusStep(25), new BreakStep(5)), false);
        assertNotNull(dial(new PlanStep(plan, 2, 0)).find("Focus 2 of 2"));
        assertNotNull(dial(new PlanStep(plan, 1, 0)).find("Break"));
        assertNull(dial(new PlanStep(Plan.DEFAULT, 0, 0)).find("Focus 1 of 1"));
    }

    /** The screen content alone, for a state with this plan step. */
    private UiNode dial(PlanStep step) {
        List<Object> none = List.of();
        MixerUiState s = new MixerUiState(AppMode.TIMER, none, none, Phase.FOCUS, Phase.FOCUS, none, TimerStopped.INSTANCE, step,
                TimerConfig.FOCUS_25, 25, 5, 0, Plan.DEFAULT, null, 0.7f, false, false, false, true, true, true, false);
        Composer c = new Composer();
        c.locals = new CompositionLocalMap(Map.of(android.content.Context.class, RuntimeEnvironment.getApplication()));
        c.compose((k, changed) -> new TimerStepsContent(s, e -> Unit.INSTANCE, true, () -> Unit.INSTANCE, () -> Unit.INSTANCE)
                .invoke(new ConstraintsScope(new Density(1f), ConstraintsUtil.of(400, 800)), k, 0));
        return c.root;
    }
}
