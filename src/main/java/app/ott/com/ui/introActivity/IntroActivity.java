/*
 * Runs a four-page onboarding pager, then hands off to the login screen and records that the intro
 * was seen. onCreate picks a phone or TV layout, asks the notice helper to show its dialog, fills
 * the pager from a fixed list of ScreenItem pages and links the tab indicator to the pager. The
 * Next and previous listeners move the pager through the shared position field, while the tab
 * listener swaps the Next label and Skip visibility. Passing the last page with Next and pressing
 * Skip both end in the same sequence: start login, finish, save the flag.
 */
package app.ott.com.ui.introActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ott.com.R;
import app.ott.com.ZalApp;
import app.ott.com.ui.login.Login;

import com.google.android.exoplayer2.database.activity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {

    TextView btnNext;
    TextView tv_previous;
    /**
     * Shared by both click listeners; each listener reloads it from the pager before changing it,
     * so a swipe between clicks cannot leave it stale.
     */
    int position = 0;
    TabLayout tabIndicator;
    IntroViewPagerAdapter introViewPagerAdapter;
    private ViewPager screenPager;
    TextView tvSkip;

    public static void start(Context context) {
        context.startActivity(new Intent(context, IntroActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Device type 0 gets the phone layout and 1 or 2 the TV layout; the findViewById calls
        // below rely on both layouts defining the same view ids.
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                setContentView(R.layout.activity_intro_phone);
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_intro_tv);
                break;
        }
        // Runs after the layout is set, on every creation of this screen; the helper itself
        // decides whether a dialog appears.
        activity.showNotice(this);
        btnNext = findViewById(R.id.btn_next);
        tv_previous = findViewById(R.id.tv_previous);
        tabIndicator = findViewById(R.id.tab_indicator);
        tvSkip = findViewById(R.id.tv_skip);

        // fill list screen

        final List<ScreenItem> mList = new ArrayList<>();
        // List order is page order, and the list size (four) drives both the end-of-intro check in
        // the Next listener and the last-tab check below.
        mList.add(new ScreenItem("NOVA STREAM", "Bienvenue sur nova stream iptv le n1 fournisseur de iptv.une experience incroyable pour vous.", R.drawable.intro_1 ));
        mList.add(new ScreenItem("NOVA STREAM", "plus +7000 chaines sur tous vos appareils smart tv mag pc enigma2...", R.drawable.intro_2));
        mList.add(new ScreenItem("NOVA STREAM", "plus +3000 vod exclusives de differents langue pour vos vod preferes.", R.drawable.intro_3 ));
        mList.add(new ScreenItem("NOVA STREAM", "plus +3000 series exclusives de differents langue pour vos series preferes", R.drawable.intro_4 ));

        // setup viewpager
        screenPager = findViewById(R.id.screen_viewpager);
        introViewPagerAdapter = new IntroViewPagerAdapter(this, mList);
        screenPager.setAdapter(introViewPagerAdapter);

        // setup tablayout with viewpager

        tabIndicator.setupWithViewPager(screenPager);

        // Giving Next the initial focus lets a remote's select key advance the pages without first
        // moving to the button.
        btnNext.requestFocus();
        // Button click Listener
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read fresh from the pager because the user may also have swiped since the last
                // click.
                position = screenPager.getCurrentItem();
                if (position < mList.size()) {

                    // With four pages: on page 1 the index becomes 2 and the pager moves there; on
                    // page 3 it becomes 4, which equals the list size, so the check below opens
                    // login.
                    position++;
                    screenPager.setCurrentItem(position);

                }

                // Reachable only from the last page, since position can equal the size only after
                // incrementing from size minus one.
                if (position == mList.size()) { // moved past the last screen

                    Login.start(IntroActivity.this);
                    // Finishing removes the intro from the back stack, so Back from login does not
                    // return here.
                    finish();
                    savePrefsData();
                }

            }


        });

        tv_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position = screenPager.getCurrentItem();
                if (position < mList.size()) {

                    // Moves one page back, mirroring the Next listener.
                    position--;
                    screenPager.setCurrentItem(position);

                }

            }


        });
        // tablayout add change listener

        tabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Every selection counts, the user's first one included: index 3 (size minus one)
                // switches to CONTINUE and hides Skip, and any other index restores NEXT and Skip.
                if (tab.getPosition() == mList.size()-1 ) {

                    loadLastScreen();

                }else {
                    loadOtherScreen();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Skip button click listener

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // open login screen
                Login.start(IntroActivity.this);
                // Same handoff as running through all pages with Next.
                finish();

                // remember that the intro has been shown
                savePrefsData();
            }
        });


    }

    /**
     * The only write of the intro-opened flag in this class, made through the app's preferences
     * helper.
     */
    private void savePrefsData() {

        ZalApp.getPreferencesHelper().setIntroOpened(true);
    }



    // on the last screen: show CONTINUE and hide the skip button
    private void loadLastScreen() {

        btnNext.setText("CONTINUE");
        tvSkip.setVisibility(View.INVISIBLE);
    }
    /**
     * Undoes loadLastScreen, so moving back from the last page shows NEXT and Skip again.
     */
    private void loadOtherScreen() {

        btnNext.setText("NEXT");
        tvSkip.setVisibility(View.VISIBLE);
    }

    }
