package com.example.android.courtcounter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * This app displays the score of a basketball game.
 */
public class MainActivity extends ActionBarActivity {

    /**
     * The counters start at zero. onCreate does not restore them, so they are lost when the
     * activity is recreated.
     */
    int scoreCounterA = 0;
    int scoreCounterB = 0;
    String quarter = "1st quarter";
    /**
     * displayScoreA and displayScoreB read this field to choose the side of the difference.
     */
    String preferred_team = "Home";

    /**
     * Increase the score for team A by 3 points.
     * @param view is the 3 points button for team A
     */
    public void plus3A(View view) {
        scoreCounterA += 3;
        displayScoreA(scoreCounterA);
    }

    /**
     * Increase the score for team A by 2 points.
     * @param view is the 2 points button for team A
     */
    public void plus2A(View view) {
        scoreCounterA += 2;
        displayScoreA(scoreCounterA);
    }

    /**
     * Increase the score for team A by 1 point.
     * @param view is the 1 point button for team A
     */
    public void plus1A(View view) {
        scoreCounterA += 1;
        displayScoreA(scoreCounterA);
    }

    /**
     * Decrease the score for team A
     * @param view is the - button for team A
     */
    public void minus1A(View view) {
        // The score never drops below zero. At zero the press does nothing and the display is not
        // redrawn.
        if (scoreCounterA > 0) {
            scoreCounterA--;
            displayScoreA(scoreCounterA);
        }
    }

    /**
     * Increase the score for team B by 3 points.
     * @param view is the 3 points button for team B
     */
    public void plus3B(View view) {
        scoreCounterB += 3;
        displayScoreB(scoreCounterB);
    }

    /**
     * Increase the score for team B by 2 points.
     * @param view is the 2 points button for team B
     */
    public void plus2B(View view) {
        scoreCounterB += 2;
        displayScoreB(scoreCounterB);
    }

    /**
     * Increase the score for team B by 1 point.
     * @param view is the 1 point button for team B
     */
    public void plus1B(View view) {
        scoreCounterB += 1;
        displayScoreB(scoreCounterB);
    }

    /**
     * Decrease the score for team B
     * @param view is the - button for team B
     */
    public void minus1B(View view) {
        // The score never drops below zero. At zero the press does nothing and the display is not
        // redrawn.
        if (scoreCounterB > 0) {
            scoreCounterB--;
            displayScoreB(scoreCounterB);
        }
    }

    /**
     * Resets scores
     * @param view the clicked view
     */
    public void resetScore(View view) {
        // Prompt a Dialog that asks if you want to reset the score.
        new AlertDialog.Builder(this)
                .setTitle("Reset Score")
                .setMessage("Are you sure you want to reset the score?")
                .setIcon(android.R.drawable.ic_delete)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    // This runs only on OK. The negative button has no listener, so it just closes
                    // the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //Team A score to zero
                        scoreCounterA = 0;
                        // The difference drawn here still uses the old B score. displayScoreB
                        // below redraws it once both counters are zero.
                        displayScoreA(scoreCounterA);
                        //Team B score to zero
                        scoreCounterB = 0;
                        displayScoreB(scoreCounterB);
                        //Teams names
                        final EditText txtTeamA = (EditText)findViewById(R.id.txtTeamA);
                        txtTeamA.setText("Home");
                        final EditText txtTeamB = (EditText)findViewById(R.id.txtTeamB);
                        txtTeamB.setText("Guest");
                        //Quarter and extra time
                        quarter = "1st quarter";
                        RadioButton rdbtn1stQuarter = (RadioButton) findViewById(R.id.rdbtn1stQuarter);
                        rdbtn1stQuarter.setChecked(true);
                        EditText txtExtraTime = (EditText) findViewById(R.id.edtExtraTime);
                        // Reset puts extra time back to "1" and hides it, so a share after reset
                        // reports the 1st quarter.
                        txtExtraTime.setText("1");
                        txtExtraTime.setVisibility(View.INVISIBLE);
                        //Preferred team
                        preferred_team = "Home";
                        RadioButton rdbtnHome = (RadioButton) findViewById(R.id.rdbtnHome);
                        rdbtnHome.setChecked(true);
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Set 1st quarter
     * @param view the clicked view
     */
    public void set1stQuarter(View view) {
        quarter = "1st quarter";
        EditText text = (EditText) findViewById(R.id.edtExtraTime);
        // Hiding the extra time field makes a later share use this quarter text instead of extra
        // time.
        text.setVisibility(View.INVISIBLE);
    }
    /**
     * Set 2nd quarter
     * @param view the clicked view
     */
    public void set2ndQuarter(View view) {
        quarter = "2nd quarter";
        EditText text = (EditText) findViewById(R.id.edtExtraTime);
        text.setVisibility(View.INVISIBLE);
    }
    /**
     * Set 3rd quarter
     * @param view the clicked view
     */
    public void set3rdQuarter(View view) {
        quarter = "3rd quarter";
        EditText text = (EditText) findViewById(R.id.edtExtraTime);
        text.setVisibility(View.INVISIBLE);
    }
    /**
     * Set 4th quarter
     * @param view the clicked view
     */
    public void set4thQuarter(View view) {
        quarter = "4th quarter";
        EditText text = (EditText) findViewById(R.id.edtExtraTime);
        text.setVisibility(View.INVISIBLE);
    }
    /**
     * Set Extra Time button
     * @param view the clicked view
     */
    public void setExtraTime(View view) {
        EditText text = (EditText) findViewById(R.id.edtExtraTime);
        // The field being visible is the only mark of extra time. The share handler reads the
        // visibility and builds the quarter text itself.
        text.setVisibility(View.VISIBLE);
    }

    /**
     * Set the preferred team to Home (Team A)
     * @param view the clicked view
     */
    public void setHomePreferredTeam(View view) {
        preferred_team = "Home";
        displayScoreA(scoreCounterA);
    }
    /**
     * Set the preferred team to Guest (Team B)
     * @param view the clicked view
     */
    public void setGuestPreferredTeam(View view) {
        preferred_team = "Guest";
        // displayScoreA also redraws the difference line, so this recomputes the difference for
        // the new preferred team. Score A is rewritten unchanged.
        displayScoreA(scoreCounterA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String keimeno, minima;

        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.social_share) {
            final TextView txtTeamA = (TextView)findViewById(R.id.txtTeamA);
            // Names and scores are read from the views, not the counters, so the shared text
            // matches what is on screen.
            keimeno = txtTeamA.getText().toString();
            final TextView txtScoreA = (TextView)findViewById(R.id.txtScoreA);
            keimeno = keimeno + " " + txtScoreA.getText().toString();
            final TextView txtTeamB = (TextView)findViewById(R.id.txtTeamB);
            keimeno = keimeno + " - " + txtTeamB.getText().toString();
            final TextView txtScoreB = (TextView)findViewById(R.id.txtScoreB);
            keimeno = keimeno + " " + txtScoreB.getText().toString();
            final EditText txtExtraTime = (EditText) findViewById(R.id.edtExtraTime);
            if (txtExtraTime.getVisibility() == View.VISIBLE) {
                // While the extra time field is visible, sharing overwrites quarter with "Extra
                // time " plus the field text. It keeps that value until a quarter button or reset
                // sets quarter again.
                quarter = "Extra time " + txtExtraTime.getText().toString();
            }
            // The message is quarter, tagScore, the score line, then tagSignature, with the score
            // line in the form "Home 10 - Guest 14".
            minima = quarter + getString(R.string.tagScore) + keimeno + getString(R.string.tagSignature);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, minima);
            sendIntent.setType("text/plain");
            // ACTION_SEND with text/plain lets the user pick any app that accepts plain text.
            startActivity(sendIntent);
        }

        // The superclass result is returned even after a share is started.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Displays the given score for team A.
     */
    public void displayScoreA(int score) {
        TextView scoreView = (TextView) findViewById(R.id.txtScoreA);
        scoreView.setText(String.valueOf(score));
        //Display Preferred team score
        TextView differenceView = (TextView) findViewById(R.id.txtDifference);
        // The difference is shown from the preferred team's side, so A 10 and B 14 show -4 in
        // opaque red for Home and 4 in opaque black for Guest. A tie shows 0 in black.
        if (preferred_team == "Home"){
            //Display difference from Home
            differenceView.setText(String.valueOf(scoreCounterA - scoreCounterB));
            //Set color depending if preferred team is in advantage.
            if (scoreCounterA - scoreCounterB < 0) {
                differenceView.setTextColor(Color.RED);
            } else {
                differenceView.setTextColor(Color.BLACK);
            }
        } else {
            //Display difference from Guest
            differenceView.setText(String.valueOf(scoreCounterB - scoreCounterA));
            //Set color depending if preferred team is in advantage.
            if (scoreCounterB - scoreCounterA < 0) {
                differenceView.setTextColor(Color.RED);
            } else {
                differenceView.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Displays the given score for team B.
     */
    public void displayScoreB(int score) {
        TextView scoreView = (TextView) findViewById(R.id.txtScoreB);
        scoreView.setText(String.valueOf(score));
        //Display Preferred team score
        TextView differenceView = (TextView) findViewById(R.id.txtDifference);
        if (preferred_team == "Home"){
            //Display difference from Home
            differenceView.setText(String.valueOf(scoreCounterA - scoreCounterB));
            //Set color depending if preferred team is in advantage.
            if (scoreCounterA - scoreCounterB < 0) {
                differenceView.setTextColor(Color.RED);
            } else {
                differenceView.setTextColor(Color.BLACK);
            }
        } else {
            //Display difference from Guest
            differenceView.setText(String.valueOf(scoreCounterB - scoreCounterA));
            //Set color depending if preferred team is in advantage.
            if (scoreCounterB - scoreCounterA < 0) {
                differenceView.setTextColor(Color.RED);
            } else {
                differenceView.setTextColor(Color.BLACK);
            }
        }
    }

}
