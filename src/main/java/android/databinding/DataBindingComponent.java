package android.databinding;

/**
 * The component the data binding compiler would generate. Every binding adapter this app calls is static,
 * so the component carries no adapter instances.
 */
public interface DataBindingComponent {
}
