package android.databinding;

/**
 * The app's data-binding component. The data-binding compiler normally generates it with one
 * getter per binding-adapter class that has instance methods; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
