package android.databinding;

/**
 * The component interface that an app build generates for data binding. This app declares no
 * instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
