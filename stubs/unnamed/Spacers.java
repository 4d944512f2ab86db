// Stand-in for Compose's Spacer.
package unnamed;

public final class Spacers {
    public static void spacer(Composer composer, Modifier modifier) {
        ComposeSupport.leaf(composer, "Spacer", null);
    }
}
