package androidx.databinding;

/**
 * The binding component of the app's data bindings, as the data-binding compiler generates it: the
 * app declares no binding adapters that need an instance, so it has no getters.
 */
public interface DataBindingComponent {
}
