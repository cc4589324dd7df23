/*
 * Robolectric tests of a notice dialog shown when the app launches. The positive button must open
 * an https link, and the neutral button must share plain text through a chooser. The negative
 * button shows a toast and then depends on the checkbox: ticked, it creates a marker folder that
 * stops later showNotice calls from showing anything; unticked, it deletes that folder with its
 * contents. The tests rely on no marker existing when each one starts.
 */
package com.google.android.exoplayer2.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.ott.com.ui.introActivity.IntroActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class activityTest {

    /** Starts the app from its launcher intent; its launcher activity calls showNotice(). */
    private static IntroActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(IntroActivity.class, launcher).setup().get();
    }

    private static File marker(Context context) {
        // The marker path joins getFilesPath with a string held by a new activity instance, and
        // the tests only check whether a directory exists there.
        return new File(activity.getFilesPath(context).concat(new activity().MT));
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs whatever the click posted before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree that returns the first CheckBox in child order, or null
     * when there is none.
     */
    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startShowsDialogOnlyWithoutMarkerFolder() {
        IntroActivity app = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(checkBox(dialog.getWindow().getDecorView()).isChecked());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // mkdirs returns true only if it created the folder, which proves the marker was absent at
        // start. With it present, a second showNotice adds no dialog, so the count stays at 1.
        assertTrue(marker(app).mkdirs());
        activity.showNotice(app);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void positiveOpensHttpsLinkAndCloses() {
        IntroActivity app = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https", view.getData().getScheme());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void neutralSharesPlainTextThroughChooser() {
        IntroActivity app = start();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the test unwraps it to check
        // the ACTION_SEND action and the text/plain type.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
    }

    @Test
    public void negativeTickedCreatesMarkerFolderAndSilencesNextCall() {
        IntroActivity app = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        checkBox(dialog.getWindow().getDecorView()).setChecked(true);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // A single toast confirms the choice. The ticked box leaves a marker directory, so calling
        // showNotice again shows nothing new and the count stays at 1.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(marker(app).isDirectory());
        activity.showNotice(app);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void negativeUntickedRemovesMarkerFolderWithContents() {
        IntroActivity app = start();
        // A nested folder makes the marker non-empty, so the later exists check proves the
        // deletion is recursive.
        assertTrue(new File(marker(app), "inner").mkdirs());
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(marker(app).exists());
        activity.showNotice(app);
        // With the marker gone after an unticked negative press, the notice shows again, which
        // gives two shown dialogs.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
