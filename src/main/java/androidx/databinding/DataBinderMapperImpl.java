/*
 * A merged mapper holding one child mapper, so layout lookups go to the app module's generated
 * mapper.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it hands every layout on to the app module's
 * com.welveno.radio.DataBinderMapperImpl and, through that one's dependencies, to the adapters
 * library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The constructor is package-private; DataBindingUtil, in the same package, creates the
     * instance.
     */
    DataBinderMapperImpl() {
        addMapper(new com.welveno.radio.DataBinderMapperImpl());
    }
}
