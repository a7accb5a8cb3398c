package androidx.databinding;

/**
 * The interface the data-binding compiler writes for each app, beside the app-level
 * DataBinderMapperImpl. This app declares no binding adapters that need an instance, so it has no
 * members; the default component is null.
 */
public interface DataBindingComponent {
}
