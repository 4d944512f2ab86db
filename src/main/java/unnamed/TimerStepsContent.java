/*
 * Composable body, run inside a constraints-aware box, that builds the timer screen. It derives a
 * size class and dimensions from the available width and height. It then emits an outer column
 * holding a weighted box, the controls below it when the layout is not narrow, and a sound grid.
 * Inside the box, a scrolling column shows a header row with two icon buttons, a mode selector and
 * a centred column with the dial, an optional step label and two mode panels. A top fade overlay
 * appears once the content is scrolled. State is read from the captured MixerUiState, and every
 * action goes to onAction.
 */
package unnamed;

import com.tordevia.ambio.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TimerStepsContent implements Function3 {
    public final MixerUiState $state;
    public final Function1 $onAction;
    public final boolean $expanded;
    /**
     * Click handlers for the first and second header icon buttons.
     */
    public final Function0 $startSlot;
    public final Function0 $endSlot;

    public TimerStepsContent(MixerUiState state, Function1 onAction, boolean expanded, Function0 startSlot, Function0 endSlot) {
        this.$state = state;
        this.$onAction = onAction;
        this.$expanded = expanded;
        this.$startSlot = startSlot;
        this.$endSlot = endSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsScope boxWithConstraints = (ConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        boxWithConstraints.getClass();
        // When the caller left the scope's change bits open, they are filled in here: 4 when the
        // composer sees a changed scope, 2 when it does not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxWithConstraints) ? 4 : 2;
        }
        // The second argument is false only when the bits under mask 19 equal exactly 18. When the
        // body does not execute, the else branch jumps to the group end.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            Density density = boxWithConstraints.density;
            long constraints = boxWithConstraints.constraints;
            // An unbounded width becomes infinity, which is neither compact nor narrow and so gets
            // the largest sizes.
            float maxWidth = ConstraintsUtil.hasBoundedWidth(constraints)
                    ? density.toDp(ConstraintsUtil.maxWidth(constraints))
                    : Float.POSITIVE_INFINITY;
            float maxHeight = boxWithConstraints.getMaxHeight();
            // A width below 500 is narrow and also compact, 500 up to 600 is compact only, and 600
            // or more is wide.
            boolean compact = Dp.compare(maxWidth, 600.0f) < 0;
            boolean narrow = Dp.compare(maxWidth, 500.0f) < 0;
            // The dial size is the smaller of a cap for the size class and a share of the height.
            // Narrow at height 300 gives min(200, 165) = 165; wide at height 800 gives min(300,
            // 600) = 300.
            float dialSize = narrow ? Math.min(200.0f, maxHeight * 0.55f)
                    : compact ? Math.min(240.0f, maxHeight * 0.6f) : Math.min(300.0f, maxHeight * 0.75f);
            // Compact layouts use tighter padding and spacing and smaller buttons, and both
            // placements of the timer controls receive these same values.
            float verticalPadding = compact ? 12.0f : 24.0f;
            float spacing = compact ? 12.0f : 24.0f;
            float controlGap = compact ? 16.0f : 24.0f;
            float primarySize = compact ? 60.0f : 76.0f;
            float secondarySize = compact ? 40.0f : 48.0f;
            // The scroll state is remembered, so the position survives recomposition. It feeds
            // both the fade animation and the scroll modifier.
            ScrollState scrollState = Scrolling.rememberScrollState(composer);
            Modifier contentModifier = Sizing.FILL_MAX_SIZE;
            Modifier outerModifier = Layouts.padding(contentModifier, 0.0f, verticalPadding, 1);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            VerticalArrangement top = Arrangements.TOP;
            ColumnMeasurePolicy outerPolicy = Columns.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifiers.materializeModifier(composer, outerModifier);
            NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
            // Each start, create-or-reuse and setter block emits one layout node. It must be
            // closed by composer.end(true) in reverse order: row, center column, scroll column,
            // box, outer column.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            // The same setter sequence repeats for every node below: measure policy, locals, key
            // hash, init, then the materialized modifier.
            Updater.set(setMeasurePolicy, composer, outerPolicy);
            NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
            Updater.set(setLocals, composer, outerLocals);
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, Integer.valueOf(outerKeyHash));
            NodeInitializer initNode = UiNodeSetters.INIT_NODE;
            Updater.init(composer, initNode);
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            Updater.set(setModifier, composer, outerMaterialized);
            // Animates to 1 once the column can scroll back, and to 0 otherwise. The same value
            // drives the content layer and the top overlay.
            State fadeAlpha = Animations.animateFloatAsState(scrollState.canScrollBackward() ? 1.0f : 0.0f,
                    Layouts.tween(200, 6, null), composer, 3120, 20);
            // Weight 1 with fill makes the box take the outer column's leftover height, so
            // whatever the outer column emits after the box keeps its own size.
            WeightModifier weight = new WeightModifier(1.0f, true);
            MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.CENTER, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifiers.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, boxLocals);
            Updater.set(setKeyHash, composer, Integer.valueOf(boxKeyHash));
            Updater.init(composer, initNode);
            Updater.set(setModifier, composer, boxMaterialized);
            Alignments boxScope = Alignments.BOX_SCOPE;
            float alpha = ((Number) fadeAlpha.getValue()).floatValue();
            // At zero alpha no layer or fade drawing is added. Any positive value wraps the
            // content in a graphics layer drawn through FadeDraw.
            if (!(alpha <= 0.0f)) {
                Modifier layered = Layers.graphicsLayer(contentModifier, new LayerBlock(24));
                FadeDraw fade = new FadeDraw(alpha);
                contentModifier = layered.then(new DrawWithContentElement(fade));
            }
            Modifier scrollModifier = Scrolling.verticalScroll(contentModifier, scrollState);
            ColumnMeasurePolicy scrollPolicy = Columns.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int scrollKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap scrollLocals = composer.getCurrentCompositionLocalMap();
            Modifier scrollMaterialized = ComposedModifiers.materializeModifier(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, scrollPolicy);
            Updater.set(setLocals, composer, scrollLocals);
            Updater.set(setKeyHash, composer, Integer.valueOf(scrollKeyHash));
            Updater.init(composer, initNode);
            Updater.set(setModifier, composer, scrollMaterialized);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier rowModifier = Layouts.padding(Sizing.fillMaxWidth(modifier, 1.0f), 8.0f, 0.0f, 2);
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifiers.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, rowLocals);
            Updater.set(setKeyHash, composer, Integer.valueOf(rowKeyHash));
            Updater.init(composer, initNode);
            Updater.set(setModifier, composer, rowMaterialized);
            ComposableLambda startIcon = CommonUtils.START_ICON;
            ComposeSupport.iconButton(this.$startSlot, null, false, null, null, startIcon, composer, 1572864, 62);
            ComposableLambda endIcon = CommonUtils.END_ICON;
            ComposeSupport.iconButton(this.$endSlot, null, false, null, null, endIcon, composer, 1572864, 62);
            composer.end(true);
            MixerUiState state = this.$state;
            AppMode mode = state.mode;
            Function1 onAction = this.$onAction;
            // The mode callback is remembered and rebuilt only on first composition or when
            // onAction changes, so one instance is kept across recompositions.
            boolean actionChanged = composer.changed(onAction);
            Object modeCallback = composer.rememberedValue();
            EmptyValue empty = Composers.EMPTY;
            if (actionChanged || modeCallback == empty) {
                modeCallback = new ModeChangeHandler(6, onAction);
                composer.updateRememberedValue(modeCallback);
            }
            UiElements.modeSelector(mode, (Function1) modeCallback, Layouts.padding(modifier, !compact ? 32.0f : 16.0f, 0.0f, 2), composer, 0);
            Spacers.spacer(composer, Sizing.height(modifier, spacing));
            ColumnMeasurePolicy centerPolicy = Columns.columnMeasurePolicy(Arrangements.CENTER, centerHorizontally, composer, 54);
            int centerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap centerLocals = composer.getCurrentCompositionLocalMap();
            Modifier centerMaterialized = ComposedModifiers.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, centerPolicy);
            Updater.set(setLocals, composer, centerLocals);
            Updater.set(setKeyHash, composer, Integer.valueOf(centerKeyHash));
            Updater.init(composer, initNode);
            Updater.set(setModifier, composer, centerMaterialized);
            PlanStep timerRun = state.activeSession;
            // Only label steps of plans longer than two steps or repeating plans.
            if (timerRun != null) {
                Plan plan = timerRun.plan;
                // A two-step plan that does not loop shows no label, while a plan of three or more
                // steps, or any looping plan, does.
                if (plan.steps.size() <= 2 && !plan.looping) {
                    timerRun = null;
                }
            } else {
                timerRun = null;
            }
            String stepLabel;
            if (timerRun == null) {
                // Each branch opens a replace group with its own key and closes it before going
                // on, so the composer can tell which branch produced its slots.
                composer.startReplaceGroup(75404294);
                composer.end(false);
                stepLabel = null;
            } else {
                Plan plan = timerRun.plan;
                composer.startReplaceGroup(75404295);
                TimerStep step = timerRun.get();
                if (step instanceof FocusStep) {
                    composer.startReplaceGroup(-596122118);
                    int stepIndex = timerRun.index;
                    // The focus number counts focus steps among the first index + 1 steps. For
                    // Focus, Break, Focus, Break at index 2 that gives 2, out of a total of 2.
                    List passedSteps = CollectionsKt.take(plan.steps, stepIndex + 1);
                    int focusIndex;
                    if (passedSteps.isEmpty()) {
                        focusIndex = 0;
                    } else {
                        Iterator iterator = passedSteps.iterator();
                        focusIndex = 0;
                        while (iterator.hasNext()) {
                            // A count that wraps past Integer.MAX_VALUE turns negative and throws
                            // instead of showing a wrong number.
                            if (iterator.next() instanceof FocusStep && ++focusIndex < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    List steps = plan.steps;
                    int focusCount;
                    if (steps.isEmpty()) {
                        focusCount = 0;
                    } else {
                        Iterator iterator = steps.iterator();
                        focusCount = 0;
                        while (iterator.hasNext()) {
                            if (iterator.next() instanceof FocusStep && ++focusCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    stepLabel = UiElements.formattedString(R.string.timer_step_focus_of,
                            new Object[]{Integer.valueOf(focusIndex), Integer.valueOf(focusCount)}, composer);
                    composer.end(false);
                } else {
                    // A step that is neither a focus nor a break step ends in
                    // WhenBranches.noMatch, and invoke returns null there.
                    if (!(step instanceof BreakStep)) {
                        composer.startReplaceGroup(-596124163);
                        composer.end(false);
                        WhenBranches.noMatch();
                        return null;
                    }
                    composer.startReplaceGroup(-596117993);
                    stepLabel = UiElements.stringResource(R.string.timer_step_break, composer);
                    composer.end(false);
                }
                composer.end(false);
            }
            TimerState timer = state.timerStatus;
            AppMode currentMode = state.mode;
            boolean running = state.playing;
            // stepLabel is null when there is no session or the plan is short and not looping. The
            // dial's minute value falls back to 25 when the selected plan has no steps.
            TimerStep firstStep = (TimerStep) CollectionsKt.firstOrNull(state.selectedPlan().steps);
            TimerDial.timerDial(timer, currentMode, running, firstStep != null ? firstStep.minutes() : 25, null, stepLabel, dialSize, composer, 0);
            Spacers.spacer(composer, Sizing.height(modifier, spacing));
            // Each panel is visible only in its own mode. It enters with a fade and vertical
            // expand and leaves with a fade and vertical shrink, all on tweens of 300. The final
            // ModePanelContent argument, 0 or 1, is the only difference between the two contents.
            Layouts.animatedVisibility(mode == AppMode.TIMER, null,
                    Transitions.fadeIn(Layouts.tween(300, 6, null), 2).plus(Transitions.expandVertically(Layouts.tween(300, 6, null), 14)),
                    Transitions.fadeOut(Layouts.tween(300, 6, null), 2).plus(Transitions.shrinkVertically(Layouts.tween(300, 6, null), 14)),
                    null, ComposeSupport.rememberLambda(1358039528, new ModePanelContent(state, onAction, compact, 0), composer), composer, 1600518);
            Layouts.animatedVisibility(mode == AppMode.AMBIENT, null,
                    Transitions.fadeIn(Layouts.tween(300, 6, null), 2).plus(Transitions.expandVertically(Layouts.tween(300, 6, null), 14)),
                    Transitions.fadeOut(Layouts.tween(300, 6, null), 2).plus(Transitions.shrinkVertically(Layouts.tween(300, 6, null), 14)),
                    null, ComposeSupport.rememberLambda(-2061105761, new ModePanelContent(state, onAction, compact, 1), composer), composer, 1600518);
            // Closes the centre column, so the controls in the narrow branch below still sit
            // inside the scrolling column.
            composer.end(true);
            // Narrow layouts put the controls inside the scrolling column so they scroll with the
            // dial; other layouts place them under the box in the later branch. Exactly one of the
            // two places emits them in each composition.
            if (narrow) {
                composer.startReplaceGroup(1022609486);
                Spacers.spacer(composer, Sizing.height(modifier, spacing));
                CommonUtils.timerControls(state, onAction, compact, primarySize, secondarySize, controlGap, null, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1023095752);
                composer.end(false);
            }
            composer.end(true);
            // The overlay is a later child of the box, aligned to its top centre, and reads the
            // same fadeAlpha as the content layer.
            CommonUtils.fadeOverlay(((Number) fadeAlpha.getValue()).floatValue(), boxScope.align(modifier, Alignments.TOP_CENTER), composer, 0);
            composer.end(true);
            if (!narrow) {
                composer.startReplaceGroup(-775343143);
                Spacers.spacer(composer, Sizing.height(modifier, controlGap));
                CommonUtils.timerControls(state, onAction, compact, primarySize, secondarySize, controlGap, null, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-774932796);
                composer.end(false);
            }
            Spacers.spacer(composer, Sizing.height(modifier, controlGap));
            // The grid lists the items of the selected phase. Its callback is remembered on
            // onAction in the same way as the mode callback.
            List items = state.itemsFor(state.selectedPhase);
            boolean itemsChanged = composer.changed(onAction);
            Object itemCallback = composer.rememberedValue();
            if (itemsChanged || itemCallback == empty) {
                itemCallback = new ItemActionHandler(10, onAction);
                composer.updateRememberedValue(itemCallback);
            }
            UiComponents.soundGrid(items, (Function0) itemCallback, Sizing.fillMaxWidth(modifier, 1.0f), this.$expanded, composer, 384);
            composer.end(true);
        } else {
            // When the body is skipped, the nodes emitted earlier are kept as they are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
