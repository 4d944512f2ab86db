/*
 * Hosts the app's Compose screen and the dependency components behind it. componentManager()
 * creates the activity component manager once, and getDefaultViewModelProviderFactory builds view
 * models from a fixed key set using that component's singleton and retained parts. onCreate must
 * start with createComponents, which runs the framework's onCreate and then links the retained
 * creation-extras holder. It then turns on edge-to-edge, registers a back callback and installs
 * the Compose content. onDestroy clears the extras that createComponents stored.
 */
package com.tordevia.ambio;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;

import unnamed.ActivityAction;
import unnamed.ActivityComponent;
import unnamed.ActivityComponentManager;
import unnamed.ActivityContextFactory;
import unnamed.ActivityViewModel;
import unnamed.BackPressCallbacks;
import unnamed.ComponentActivity;
import unnamed.ComposableLambda;
import unnamed.ComposableSingletons;
import unnamed.ComposeView;
import unnamed.ContextAvailableListener;
import unnamed.ContextAwareHelper;
import unnamed.CreationExtras;
import unnamed.CreationExtrasHolder;
import unnamed.DefaultExtras;
import unnamed.EdgeToEdgeConfig;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeImplApi35;
import unnamed.EnableEdgeToEdgeRunnable;
import unnamed.EntryPoints;
import unnamed.Factory;
import unnamed.GeneratedComponentManager;
import unnamed.HiltViewModelFactory;
import unnamed.ImmutableMap;
import kotlin.reflect.KClass;
import unnamed.MutableCreationExtras;
import unnamed.ProbeMarker;
import unnamed.ProbeView;
import kotlin.jvm.internal.Reflection;
import unnamed.StyleFunction;
import unnamed.SystemBarStyle;
import unnamed.ThrowHelpers;
import unnamed.ViewDefaults;
import unnamed.ViewModelEntryPoint;
import unnamed.ViewModelFactoryComponent;
import unnamed.ViewModelKeys;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreHolder;
import unnamed.ViewTreeLifecycleOwner;
import unnamed.ViewTreeSavedStateRegistryOwner;
import unnamed.ViewTreeViewModelStoreOwner;

/**
 * Hosts the app's Compose content.
 */
public final class MainActivity extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Stays null until the first componentManager() call; volatile so a thread that sees it set
     * outside the lock also sees the fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * If the helper already has a context, the listener is called right away, and it is still
     * added to the list so later context availability also reaches it.
     */
    public MainActivity() {
        ContextAvailableListener listener = new ContextAvailableListener(this);
        ContextAwareHelper helper = this.contextAwareHelper;
        ComponentActivity context = helper.context;
        if (context != null) {
            listener.onContextAvailable(context);
        }
        helper.listeners.add(listener);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed on as the fallback; requireNonNull throws if
        // the lazy value is null.
        Factory value = (Factory) defaultFactory.getValue();
        // The entry point supplies the singleton and retained components that the per-view-model
        // component builder below is made from.
        ActivityComponent entryPoint = (ActivityComponent) EntryPoints.get(this, ViewModelEntryPoint.class);
        // Keys of the view models the factory can create.
        Object[] keyValues = new Object[8];
        // Entries alternate key then value (even index a key, odd index TRUE), so the 8 slots hold
        // 4 pairs, matching the 4 given to ImmutableMap.create.
        keyValues[0] = unnamed.SoundMixViewModel.class.getName();
        Boolean present = Boolean.TRUE;
        keyValues[1] = present;
        keyValues[2] = unnamed.SettingsViewModel.class.getName();
        keyValues[3] = present;
        keyValues[4] = unnamed.TimeViewModel.class.getName();
        keyValues[5] = present;
        keyValues[6] = "xr2";
        keyValues[7] = present;
        ImmutableMap keyMap = ImmutableMap.create(4, keyValues, null);
        ViewModelKeys keys = new ViewModelKeys(keyMap);
        ViewModelFactoryComponent componentBuilder =
                new ViewModelFactoryComponent(entryPoint.singletonComponent, entryPoint.retainedComponent);
        return new HiltViewModelFactory(keys, Objects.requireNonNull(value), componentBuilder);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    // Runs the framework's onCreate and hands the default creation extras to the retained holder.
    public final void createComponents(Bundle bundle) {
        // Runs before any component or view model store access, so the framework's creation work
        // comes first.
        super.onCreate(bundle);
        ActivityComponentManager manager = componentManager();
        ViewModelStoreHolder holder = manager.retainedHolder;
        ComponentActivity owner = holder.owner;
        ComponentActivity context = holder.context;
        ActivityContextFactory factory = new ActivityContextFactory(0, context);
        ViewModelStore store = owner.getViewModelStore();
        CreationExtras extras = DefaultExtras.of(owner);
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        // The key is built as the fixed "DefaultKey:" prefix plus the class's qualified name, so
        // repeated calls on the same store return the same ActivityViewModel instance.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ActivityViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        if (qualifiedName != null) {
            CreationExtrasHolder extrasHolder = ((ActivityViewModel) provider.get(viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).extrasHolder;
            manager.extrasHolder = extrasHolder;
            // Extras are filled only when the holder has none yet; a holder that already has
            // extras is left as it is, and a holder that refuses extras makes this throw
            // IllegalStateException.
            if (extrasHolder.extras == null) {
                MutableCreationExtras defaultExtras = manager.activity.getDefaultViewModelCreationExtras();
                if (extrasHolder.acceptsExtras) {
                    extrasHolder.extras = defaultExtras;
                    return;
                }
                ThrowHelpers.throwIllegalStateMessage("setExtras should only be called for an Activity that extends ComponentActivity");
            }
            return;
        }
        // Reached only when the Kotlin class has no qualified name, as with local or anonymous
        // classes.
        ThrowHelpers.throwIllegalArgumentValue("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come first, because the framework's onCreate runs inside createComponents.
        createComponents(bundle);

        // Edge-to-edge: transparent status bar, scrimmed navigation bar.
        StyleFunction statusDetector = new StyleFunction(20);
        // Zero for both scrims keeps the status bar transparent, while the navigation bar gets the
        // default light and dark scrims.
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, statusDetector);
        int lightScrim = EdgeToEdgeConfig.defaultLightScrim;
        int darkScrim = EdgeToEdgeConfig.defaultDarkScrim;
        StyleFunction navigationDetector = new StyleFunction(20);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(lightScrim, darkScrim, navigationDetector);
        View decorView = getWindow().getDecorView();
        // The implementation is chosen once per process and cached in a static field, with the API
        // 35+ variant used on newer releases.
        EdgeToEdgeImpl impl = EdgeToEdgeConfig.impl;
        if (impl == null) {
            if (Build.VERSION.SDK_INT >= 35) {
                impl = new EdgeToEdgeImplApi35();
            } else {
                impl = new EdgeToEdgeImpl();
            }
            EdgeToEdgeConfig.impl = impl;
        }
        EnableEdgeToEdgeRunnable runnable =
                new EnableEdgeToEdgeRunnable(impl, statusBarStyle, navigationBarStyle, this, decorView, 2);
        ViewGroup group = (ViewGroup) decorView;
        // Adds a hidden probe view to the decor view unless one is already there.
        int i = 0;
        while (true) {
            // Once every child has been checked without finding a ProbeMarker tag, a GONE,
            // non-drawing probe holding the runnable is appended, so repeated onCreate calls add
            // at most one probe as long as the existing one is found by its tag.
            if (i >= group.getChildCount()) {
                Context context = group.getContext();
                View probe = new ProbeView(runnable, context);
                probe.setTag(impl);
                probe.setVisibility(View.GONE);
                probe.setWillNotDraw(true);
                group.addView(probe);
                break;
            }
            int next = i + 1;
            View childAt = group.getChildAt(i);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof ProbeMarker) {
                break;
            }
            i = next;
        }
        // The runnable is applied once right away, in addition to being held by the probe.
        runnable.run();
        Window window = getWindow();
        impl.adjustLayoutInDisplayCutoutMode(window);

        // Registered with this activity as the lifecycle owner, so the callback is bound to this
        // activity's lifecycle.
        BackPressCallbacks.addCallback(getOnBackPressedDispatcher(), this, new ActivityAction(9, this));

        // Reuses an existing ComposeView in the content frame, otherwise installs a new one.
        ComposableLambda content = ComposableSingletons.appContent;
        // Reuses a ComposeView that is already the first child of the content frame: only its
        // content is replaced, and the method returns without touching owner tags or calling
        // setContentView again.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existing;
        if (childAt instanceof ComposeView) {
            existing = (ComposeView) childAt;
        } else {
            existing = null;
        }
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorViewForOwners = getWindow().getDecorView();
        // Each owner tag is set on the decor view only if none is found, so the lifecycle, view
        // model store and saved state owners are there for the ComposeView once setContentView
        // attaches it.
        if (ViewTreeLifecycleOwner.get(decorViewForOwners) == null) {
            decorViewForOwners.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorViewForOwners) == null) {
            decorViewForOwners.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorViewForOwners) == null) {
            decorViewForOwners.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ViewDefaults.layoutParams);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the extras on destroy means the next createComponents sees null and stores the
        // new activity's default extras.
        CreationExtrasHolder holder = componentManager().extrasHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
