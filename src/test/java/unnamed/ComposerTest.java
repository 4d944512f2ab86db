package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;

public class ComposerTest {
    final Composer composer = new Composer();
    final List<Object> seen = new ArrayList<>();
    boolean branch = true;
    int items = 3;

    final Function2 content = (c, changed) -> {
        Composer k = (Composer) c;
        seen.add(ComposeSupport.remember(k, Object::new));
        k.startReplaceGroup(branch ? 1 : 2);
        if (branch) seen.add(ComposeSupport.remember(k, Object::new));
        k.end(false);
        for (int i = 0; i < items; i++) ComposeSupport.leaf(k, "Text", "item " + i);
        return Unit.INSTANCE;
    };

    @Test
    public void keepsRememberedValuesAndDropsABranchSwitchedAway() {
        composer.compose(content);
        composer.compose(content);
        assertSame(seen.get(0), seen.get(2));
        assertSame(seen.get(1), seen.get(3));
        branch = false;
        composer.compose(content);
        branch = true;
        composer.compose(content);
        assertSame(seen.get(0), seen.get(5));
        assertNotSame(seen.get(1), seen.get(6));
    }

    @Test
    public void rebuildsTheNodesOnEachPass() {
        composer.compose(content);
        items = 1;
        composer.compose(content);
        assertEquals("Root\n  Text \"item 0\"\n", composer.root.dump());
    }
}
