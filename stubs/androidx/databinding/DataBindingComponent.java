/*
 * Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
 * writes for an app. This app declares no binding adapters that need an instance, so it has no
 * members; the default component is null.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
