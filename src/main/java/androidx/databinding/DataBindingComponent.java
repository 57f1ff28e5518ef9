package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler would generate. It is empty: the
 * app's layouts use only static binding adapters.
 */
public interface DataBindingComponent {
}
