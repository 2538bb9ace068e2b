/*
 * Drives MainActivity under Robolectric by clicking views by id and reading back their text,
 * colour and checked state, plus the intent that Share starts. The tests cover scoring, the signed
 * difference from the preferred team, the quarter and extra-time choice, and the reset dialog.
 * Each test gets a fresh activity from start(), so no state carries between tests. The helpers
 * always read the live view tree, so each assertion sees what the clicks just before it changed.
 */
package com.example.android.courtcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start, resume and visible, so views are laid
        // out and the action bar menu exists before any click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks run in the given order, and later ids see the state left by earlier ones.
     */
    private void click(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    /**
     * A lead of the preferred team shows in black, and a deficit shows with a minus sign in red.
     */
    private void assertDifference(String text, int color) {
        assertEquals(text, text(R.id.txtDifference));
        assertEquals(color, view(R.id.txtDifference).getCurrentTextColor());
    }

    private void assertStart() {
        assertEquals("0", text(R.id.txtScoreA));
        assertEquals("0", text(R.id.txtScoreB));
        assertEquals("Home", text(R.id.txtTeamA));
        assertEquals("Guest", text(R.id.txtTeamB));
        assertTrue(((RadioButton) view(R.id.rdbtn1stQuarter)).isChecked());
        assertTrue(((RadioButton) view(R.id.rdbtnHome)).isChecked());
        assertEquals(View.INVISIBLE, view(R.id.edtExtraTime).getVisibility());
        assertEquals("1", text(R.id.edtExtraTime));
    }

    private Toolbar actionBar() {
        return (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
    }

    /** Chooses Share on the action bar and checks that its text is quarter, tagScore, score, tagSignature. */
    private void assertShares(String quarter, String score) {
        // Runs the Share menu item as if it were tapped on the toolbar.
        actionBar().getMenu().performIdentifierAction(R.id.social_share, 0);
        // Robolectric records the started intent instead of launching it, so its action, type and
        // text can be read here.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(quarter + activity.getString(R.string.tagScore) + score
                + activity.getString(R.string.tagSignature), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private void answerReset(int button) {
        click(R.id.btnResetScore);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Reset Score", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Runs any work the dialog click posted to the main looper, so the reset has taken effect
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensTheScoreBoard() {
        assertStart();
        assertDifference("0", Color.BLACK);
        assertEquals("Share", actionBar().getMenu().findItem(R.id.social_share).getTitle().toString());
    }

    @Test
    public void scoresForTeamA() {
        click(R.id.btnPlus3A, R.id.btnPlus2A, R.id.btnPlus1A, R.id.btnPlus1A);
        assertEquals("7", text(R.id.txtScoreA));
        assertDifference("7", Color.BLACK);
    }

    @Test
    public void scoresForTeamB() {
        click(R.id.btnPlus3B, R.id.btnPlus2B, R.id.btnPlus1B, R.id.btnPlus1B);
        assertEquals("7", text(R.id.txtScoreB));
        assertDifference("-7", Color.RED);
    }

    @Test
    public void takesAPointBackButNeverBelowZero() {
        // Team A goes 2 then 1. Team B goes 1, then 0, and the second minus still leaves it at 0.
        click(R.id.btnPlus2A, R.id.btnMinus1A, R.id.btnPlus1B, R.id.btnMinus1B, R.id.btnMinus1B);
        assertEquals("1", text(R.id.txtScoreA));
        assertEquals("0", text(R.id.txtScoreB));
        click(R.id.btnMinus1A, R.id.btnMinus1A);
        assertEquals("0", text(R.id.txtScoreA));
    }

    @Test
    public void showsTheDifferenceFromThePreferredTeam() {
        // Home is preferred at first, so Guest leading 2 to 0 gives -2 in red. Switching to Guest
        // gives 2. Then Home 3 against Guest 2 gives -1, and 3 to 3 gives 0 in black.
        click(R.id.btnPlus2B);
        assertDifference("-2", Color.RED);
        click(R.id.rdbtnGuest);
        assertDifference("2", Color.BLACK);
        click(R.id.btnPlus3A);
        assertDifference("-1", Color.RED);
        click(R.id.btnPlus1B);
        assertDifference("0", Color.BLACK);
    }

    @Test
    public void choosesTheQuarterOrExtraTime() {
        click(R.id.rdbtnExtraTime);
        assertEquals(View.VISIBLE, view(R.id.edtExtraTime).getVisibility());
        click(R.id.rdbtn4thQuarter);
        assertEquals(View.INVISIBLE, view(R.id.edtExtraTime).getVisibility());
    }

    @Test
    public void sharesTheTypedTeamNames() {
        view(R.id.txtTeamA).setText("Lakers");
        view(R.id.txtTeamB).setText("Bulls");
        assertShares("1st quarter", "Lakers 0 - Bulls 0");
    }

    @Test
    public void resetsEverythingOnOk() {
        view(R.id.txtTeamA).setText("Lakers");
        view(R.id.txtTeamB).setText("Bulls");
        // Changes every resettable field so that assertStart can prove each one returns to its
        // default.
        click(R.id.btnPlus3A, R.id.btnPlus2B, R.id.rdbtnGuest, R.id.rdbtn3rdQuarter, R.id.rdbtnExtraTime);
        view(R.id.edtExtraTime).setText("2");
        answerReset(AlertDialog.BUTTON_POSITIVE);
        assertStart();
        click(R.id.btnPlus2B);
        assertDifference("-2", Color.RED);
        // The default team names come back after the reset, so the shared text uses Home and
        // Guest, not the typed names.
        assertShares("1st quarter", "Home 0 - Guest 2");
    }

    @Test
    public void keepsEverythingWhenResetIsDeclined() {
        // Only team B gets a typed name, so the shared text below mixes a default and a typed
        // name.
        view(R.id.txtTeamB).setText("Bulls");
        click(R.id.btnPlus3A, R.id.btnPlus1B, R.id.rdbtn3rdQuarter, R.id.rdbtnGuest);
        answerReset(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(((RadioButton) view(R.id.rdbtnGuest)).isChecked());
        assertShares("3rd quarter", "Home 3 - Bulls 1");
    }

    @Test
    public void sharesTheScore() {
        click(R.id.btnPlus2A, R.id.rdbtn2ndQuarter);
        assertShares("2nd quarter", "Home 2 - Guest 0");
        click(R.id.rdbtnExtraTime);
        view(R.id.edtExtraTime).setText("2");
        // For extra time, the shared quarter text includes the number typed into the extra-time
        // field.
        assertShares("Extra time 2", "Home 2 - Guest 0");
    }
}
