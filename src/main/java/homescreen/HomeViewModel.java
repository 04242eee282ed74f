package homescreen;

import androidx.lifecycle.ViewModel;

/**
 * The screen's view model; it holds no state yet.
 */
public class HomeViewModel extends ViewModel {
}
