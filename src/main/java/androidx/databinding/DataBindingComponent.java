package androidx.databinding;

/**
 * The component interface the data-binding compiler would generate. It has a getter for each
 * class holding instance binding adapters; the app's adapters are all static, so it is empty.
 */
public interface DataBindingComponent {
}
