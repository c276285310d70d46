// Stand-in for SwipeBackLayout (me.imid.swipebacklayout, not served by any registry): the helper
// of a swipe-back activity. It adds no swipe gesture and no layout around the activity's content,
// so the activity's window stays as it is.
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;
import android.view.View;

/**
 * Every method body is empty except findViewById, which always returns null.
 */
public class SwipeBackActivityHelper {

    public SwipeBackActivityHelper(Activity activity) {
    }

    public void onActivityCreate() {
    }

    public void onPostCreate() {
    }

    /**
     * The helper has no views of its own, so it finds none.
     */
    public View findViewById(int id) {
        return null;
    }
}
