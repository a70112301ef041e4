/*
 * Component that fills the injected fields of a MainActivity.
 */
package unnamed;

import org.evriro.android.ui.activities.MainActivity;

public interface MainActivityComponent {

    void inject(MainActivity mainActivity);

}
