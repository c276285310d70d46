/*
 * Walks a new user from the main screen's rb5 tab, through the about button, into AboutActivity.
 * It checks the title text there and that the back button finishes the screen.
 */
package com.calsator.investgo.ui.activity;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AboutActivityTest extends TestSupport {

    @Test
    public void showsItsTitleAndBackCloses() throws Exception {
        newUser();
        MainActivity main = openMain(R.id.rb5);
        click(main.findViewById(R.id.btn_about));
        AboutActivity about = launchNext(main, AboutActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_titlte));
        click(about.findViewById(R.id.btnBack));
        assertTrue(about.isFinishing());
    }
}
