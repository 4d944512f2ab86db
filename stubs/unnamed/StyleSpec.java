// Stand-in for Material's SwitchColors.
package unnamed;

public final class StyleSpec {
    public static final StyleSpec DEFAULT = new StyleSpec();
}
