/*
 * Robolectric tests that launch IntroActivity and check several things: its page count, its layout
 * choice for phone, television and tablet configurations, and how the next, previous, tab and skip
 * controls move the pager and finally open Login. Each test starts a fresh activity through
 * launch() and then inspects views by id. The helpers compare layout parents, read the intro flag
 * straight from shared preferences, and bundle the checks made once Login has opened.
 */
package app.ott.com.ui.introActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ott.com.PreferencesHelper;
import app.ott.com.R;
import app.ott.com.ZalApp;
import app.ott.com.ui.login.Login;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private IntroActivity launch() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The package's launcher intent is passed in so the activity starts as it would from the
        // home screen.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(IntroActivity.class, launcher).setup().get();
    }

    /** Only the TV layout puts the tab indicator in the row of buttons. */
    private static boolean tabsBesideButtons(IntroActivity activity) {
        // Comparing parent views tells the two layouts apart without knowing which layout resource
        // was inflated.
        return activity.findViewById(R.id.tab_indicator).getParent() == activity.findViewById(R.id.btn_next).getParent();
    }

    private static boolean introOpened() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // This reads the same file and key that PreferencesHelper writes, defaulting to false. It
        // is true only after the activity has stored the flag.
        return context.getSharedPreferences(PreferencesHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(PreferencesHelper.KEY_INTRO_OPENED, false);
    }

    private static void assertOpenedLogin(IntroActivity activity) {
        // This returns the first started intent the test has not yet read, so Login must be the
        // first activity started since launch.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(introOpened());
    }

    @Test
    public void phoneStartShowsFourPages() {
        IntroActivity activity = launch();
        // Confirms the manifest's application class was created, so ZalApp.onCreate has built the
        // preferences helper before the activity ran.
        assertTrue(activity.getApplication() instanceof ZalApp);
        // The default test configuration is neither television nor 600dp wide, so the tabs are
        // expected apart from the buttons.
        assertFalse(tabsBesideButtons(activity));
        ViewPager pager = activity.findViewById(R.id.screen_viewpager);
        // The pager and the tab strip must agree on four pages.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tab_indicator)).getTabCount());
        assertEquals("NOVA STREAM", ((TextView) pager.getChildAt(0).findViewById(R.id.intro_title)).getText().toString());
    }

    @Test
    @Config(qualifiers = "television")
    public void televisionStartUsesTvLayout() {
        // Under the television qualifier, the tab indicator must share a parent with the next
        // button.
        assertTrue(tabsBesideButtons(launch()));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletStartUsesTvLayout() {
        // A smallest width of 600dp is expected to pick the same layout as television.
        assertTrue(tabsBesideButtons(launch()));
    }

    @Test
    public void nextAndBackMovePagesAndLastNextOpensLogin() {
        IntroActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.screen_viewpager);
        TextView next = activity.findViewById(R.id.btn_next);
        View skip = activity.findViewById(R.id.tv_skip);
        // Trace: the first next moves from 0 to 1 and previous returns to 0. Three more nexts
        // reach 3, the last page, where the button reads CONTINUE and skip becomes invisible.
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.tv_previous).performClick();
        assertEquals(0, pager.getCurrentItem());
        next.performClick();
        next.performClick();
        next.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals("CONTINUE", next.getText().toString());
        assertEquals(View.INVISIBLE, skip.getVisibility());
        // Going back to page 2 restores NEXT and a visible skip. Next then reaches page 3 again,
        // and one more next opens Login.
        activity.findViewById(R.id.tv_previous).performClick();
        assertEquals("NEXT", next.getText().toString());
        assertEquals(View.VISIBLE, skip.getVisibility());
        next.performClick();
        next.performClick();
        assertOpenedLogin(activity);
    }

    @Test
    public void firstTapOnLastTabShowsContinue() {
        IntroActivity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.tab_indicator);
        // Selecting the last tab directly, with no next click at all, must already switch the
        // button text and hide skip.
        tabs.getTabAt(3).select();
        assertEquals("CONTINUE", ((TextView) activity.findViewById(R.id.btn_next)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_skip).getVisibility());
    }

    @Test
    public void skipOpensLogin() {
        IntroActivity activity = launch();
        // Skip on the first page must reach the same end state as stepping through every page.
        activity.findViewById(R.id.tv_skip).performClick();
        assertOpenedLogin(activity);
    }
}
