/*
 * Adds swipe-to-go-back to an Rx-aware activity through a SwipeBackActivityHelper. The helper is
 * created in onCreate and finished in onPostCreate. findViewById falls back to the helper so that
 * views held by the swipe layout can still be found.
 */
package com.calsator.investgo.ui.activity.base.swipe;

import android.os.Bundle;
import android.view.View;

import com.calsator.investgo.ui.activity.base.RxAppCompatActivity;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public class RxSwipeBackActivity extends RxAppCompatActivity {
    private SwipeBackActivityHelper swipeBackHelper;

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Before onCreate the helper is null, so lookups return only the activity's own result.
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Depends on onCreate having created the helper first.
        swipeBackHelper.onPostCreate();
    }

}
