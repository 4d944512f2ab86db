/*
 * Defines six constant colour schemes, each built from six values that UiComponents.color turns
 * into longs. Callers read the public fields directly, and nothing is computed after construction.
 */
package unnamed;

public enum AmbientPalette {
    /**
     * Arguments follow the constructor order: background, foreground, highlight, shadow, accent,
     * text. In every constant the second and fourth values are the same, so foreground and shadow
     * always hold the same colour.
     */
    RAIN(
        UiComponents.color(4284776939L),
        UiComponents.color(4279902012L),
        UiComponents.color(4287339971L),
        UiComponents.color(4279902012L),
        UiComponents.color(4280625994L),
        UiComponents.color(4281218389L)
    ),
    FIREPLACE(
        UiComponents.color(4293418244L),
        UiComponents.color(4281145360L),
        UiComponents.color(4294615815L),
        UiComponents.color(4281145360L),
        UiComponents.color(4282196502L),
        UiComponents.color(4283248158L)
    ),
    FOREST(
        UiComponents.color(4282687864L),
        UiComponents.color(4279971359L),
        UiComponents.color(4283611016L),
        UiComponents.color(4279971359L),
        UiComponents.color(4280564778L),
        UiComponents.color(4281158197L)
    ),
    OCEAN(
        UiComponents.color(4278224846L),
        UiComponents.color(4278851881L),
        UiComponents.color(4282960612L),
        UiComponents.color(4278851881L),
        UiComponents.color(4279447372L),
        UiComponents.color(4279909724L)
    ),
    CAVE(
        UiComponents.color(4287790444L),
        UiComponents.color(4280031254L),
        UiComponents.color(4288449148L),
        UiComponents.color(4280031254L),
        UiComponents.color(4280951840L),
        UiComponents.color(4281872426L)
    ),
    NOISE(
        UiComponents.color(4288917700L),
        UiComponents.color(4278914579L),
        UiComponents.color(4290430418L),
        UiComponents.color(4278914579L),
        UiComponents.color(4279573025L),
        UiComponents.color(4280297263L)
    );

    /**
     * The fields are declared in a different order from the constructor parameters, so any edit to
     * a constant's arguments must follow the constructor, not this list.
     */
    public final long accent;
    public final long background;
    public final long foreground;
    public final long highlight;
    public final long shadow;
    public final long text;

    /**
     * Private, as for any enum, so only the six constants above exist.
     */
    private AmbientPalette(long background, long foreground, long highlight, long shadow, long accent, long text) {
        this.background = background;
        this.foreground = foreground;
        this.highlight = highlight;
        this.shadow = shadow;
        this.accent = accent;
        this.text = text;
    }
}
