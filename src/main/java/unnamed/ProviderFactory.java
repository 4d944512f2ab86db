/*
 * Creates a new object on each invoke, chosen by variant. Variant 0 returns a new ValueHolder
 * after the source's component injects into it; any other variant returns a DeferredProvider over
 * a SourceWrapper of the source.
 */
package unnamed;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final ProviderSource source;

    public ProviderFactory(ProviderSource providerSource, int i) {
        this.variant = i;
        this.source = providerSource;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ProviderSource providerSource = this.source;
        switch (i) {
            case 0: {
                ValueHolder factory = new ValueHolder();
                providerSource.component().inject(factory);
                return factory;
            }

            default: {
                SourceWrapper wrapper = new SourceWrapper(10, providerSource);
                return new DeferredProvider(wrapper);
            }
        }
    }
}
