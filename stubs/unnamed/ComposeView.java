// Stand-in for androidx.compose.ui.platform.ComposeView: composes its content into a UiNode tree when attached.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import java.util.Map;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public class ComposeView extends ViewGroup {
    public final Composer composer = new Composer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ComposableLambda content;
    private boolean attached, posted;

    public ComposeView(Context context) {
        super(context);
        composer.invalidate = this::invalidateComposition;
    }

    /**
     * Ignored here, unlike Compose, where it links this composition to a parent's locals and
     * recomposer.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(ComposableLambda content) {
        this.content = content;
        invalidateComposition();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        composer.locals = new CompositionLocalMap(Map.of(Context.class, getContext(),
                Density.class, new Density(getResources().getDisplayMetrics().density)));
        composer.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
        compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        CoroutineScopeKt.cancel(composer.scope, null);
        super.onDetachedFromWindow();
    }

    public void invalidateComposition() {
        if (attached && !posted) {
            posted = true;
            handler.post(() -> {
                posted = false;
                compose();
            });
        }
    }

    private void compose() {
        if (attached && content != null) {
            composer.compose(content);
        }
    }

    /** The screen's node tree. */
    public UiNode getRootNode() {
        return composer.root;
    }

    /**
     * Lays out nothing, unlike Compose, which places its single child view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
