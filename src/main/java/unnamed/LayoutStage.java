/*
 * Lists the lookahead and regular measurement and placement stages of layout.
 */
package unnamed;

public enum LayoutStage {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement
}
