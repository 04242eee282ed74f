package controls;

import androidx.lifecycle.ViewModel;

/**
 * The screen's view model; it holds no state yet.
 */
public class DashboardViewModel extends ViewModel {
}
