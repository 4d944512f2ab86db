package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;

public class ComposerTest {
    private final Composer composer = new Composer();
    private final List<Object> seen = new ArrayList<>();
    private boolean branch = true;
    private int items = 3;

    /** Remembers one value, one more inside a branch, and emits one node per item. */
    private final Function2 content = (c, changed) -> {
        Composer k = (Composer) c;
        seen.add(ComposeSupport.remember(k, Object::new));
        k.startReplaceGroup(branch ? 1 : 2);
        if (branch) {
            seen.add(ComposeSupport.remember(k, Object::new));
        }
        k.end(false);
        ComposeSupport.open(k, "Column", null);
        for (int i = 0; i < items; i++) {
            ComposeSupport.leaf(k, "Text", "item " + i);
        }
        k.end(true);
        return Unit.INSTANCE;
    };

    @Test
    public void keepsRememberedValuesAcrossPasses() {
        composer.compose(content);
        composer.compose(content);
        assertEquals(4, seen.size());
        assertSame(seen.get(0), seen.get(2));
        assertSame(seen.get(1), seen.get(3));
    }

    @Test
    public void dropsTheStateOfABranchSwitchedAway() {
        composer.compose(content);
        branch = false;
        composer.compose(content);
        branch = true;
        composer.compose(content);
        assertSame(seen.get(0), seen.get(3));
        assertNotSame(seen.get(1), seen.get(4));
    }

    @Test
    public void rebuildsTheNodesOnEachPass() {
        composer.compose(content);
        items = 1;
        composer.compose(content);
        assertEquals("Root\n  Column\n    Text \"item 0\"\n", composer.root.dump());
    }

    @Test(expected = IllegalStateException.class)
    public void refusesToCloseAReplaceGroupAsANode() {
        composer.compose((c, changed) -> {
            ((Composer) c).startReplaceGroup(7);
            ((Composer) c).end(true);
            return Unit.INSTANCE;
        });
    }
}
