package androidx.databinding;

/**
 * The bindings use only static binding adapters, so the component declares no getters.
 */
public interface DataBindingComponent {
}
