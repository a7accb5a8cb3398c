/*
 * Holds a ChannelProvider that is fetched lazily from the global Koin instance on the first
 * getValue, so Koin must be started by then. With the base module loaded, the value is an
 * ApkChannelReader.
 */
package app.dialogs;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;
import provider.ChannelProvider;

public final class ChannelReaderHolder implements KoinComponent {
    public static final Lazy channelReader;

    static {
        // The instance exists only so the static lambda can reach getKoin.
        ChannelReaderHolder holder = new ChannelReaderHolder();
        // SYNCHRONIZED mode computes the value at most once, even when several threads ask for it
        // at the same time.
        channelReader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> holder.getKoin().get(JvmClassMappingKt.getKotlinClass(ChannelProvider.class), null, null));
    }

    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
