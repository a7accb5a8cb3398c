package app.dialogs;

import component.RegistryComponent;
import core.LazyMode;
import core.SafeLazy;
import registry.Registry;
import support.LazyInitializer;
import util.LazyUtils;

public final class GlideHolder implements RegistryComponent {
    public static final SafeLazy instance;

    static {
        GlideHolder holder = new GlideHolder();
        // SYNCHRONIZED mode computes the value at most once, even when several threads ask for it
        // at the same time.
        instance = LazyUtils.lazyWithMode(LazyMode.SYNCHRONIZED, new LazyInitializer(holder, 21));
    }

    @Override
    public final Registry getRegistry() {
        return com.bumptech.glide.c.x();
    }
}
