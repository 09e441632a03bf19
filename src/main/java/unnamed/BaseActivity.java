package unnamed;

import android.app.Activity;

/**
 * Base of the frame grid and album screens.
 */
public class BaseActivity extends Activity {
}
