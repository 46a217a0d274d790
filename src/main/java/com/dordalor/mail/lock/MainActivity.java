/*
 * Hosts the lock's settings and change-log sections behind a navigation drawer, with a banner that
 * is hidden when no ads should show. onCreate starts AppLockService and sets up the banner and the
 * NavigationFragment. On a fresh start it either shows the change-log dialog or opens the drawer
 * for a new user; after the dialog, ChangeLog calls onChangeLogViewed to open the drawer. Choosing
 * a section replaces the content fragment and keeps its title, so closing the drawer can restore
 * it.
 */
package com.dordalor.mail.lock;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.dordalor.mail.R;

/**
 * The lock's main screen: a navigation drawer of sections, the section shown, and the banner place.
 * Each start checks the version info; the first run after an update shows the change log.
 */
public class MainActivity extends FragmentActivity implements NavigationFragment.Callbacks, ChangeLog.Listener {
    private NavigationFragment mNavigationFragment;
    private BannerHelper mBannerHelper;
    private VersionChecker mVersionChecker;
    private CharSequence mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppLockService is started each time this screen is created.
        AppLockService.start(this);
        setContentView(R.layout.lock_main);

        View banner = findViewById(R.id.lock_banner);
        mBannerHelper = new BannerHelper(this, banner);
        if (mBannerHelper.shouldShowAds()) {
            mBannerHelper.loadAd();
        } else {
            banner.setVisibility(View.GONE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        mNavigationFragment = (NavigationFragment) fragmentManager.findFragmentById(R.id.lock_navigation);
        // On a recreate the fragment manager restores the fragment, so it is only added the first
        // time. executePendingTransactions attaches it at once, because setUp below uses its
        // activity.
        if (mNavigationFragment == null) {
            mNavigationFragment = new NavigationFragment();
            fragmentManager.beginTransaction().add(R.id.lock_navigation, mNavigationFragment).commit();
            fragmentManager.executePendingTransactions();
        }
        mNavigationFragment.setUp(R.id.lock_navigation, (DrawerLayout) findViewById(R.id.lock_drawer_layout));

        mVersionChecker = new VersionChecker(this);
        // Only on a fresh start: after a rotation, neither the dialog nor the drawer hint is
        // repeated.
        if (savedInstanceState == null) {
            ChangeLog changeLog = new ChangeLog(this, this);
            if (changeLog.isFirstRun()) {
                // The drawer hint waits until the change log is read (onChangeLogViewed).
                changeLog.getLogDialog().show();
            } else {
                mNavigationFragment.openIfNotLearned();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The version check runs on every start, not only when the activity is created.
        mVersionChecker.check();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBannerHelper.resume();
    }

    @Override
    protected void onPause() {
        mBannerHelper.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBannerHelper.destroy();
        super.onDestroy();
    }

    @Override
    public void onNavigationItemSelected(int position) {
        // Position 0 is settings and any other position is the change log. The title comes from
        // the same lock_sections array that the drawer lists, so the two must stay in step.
        Fragment section = position == 0 ? new SettingsFragment() : new ChangeLogFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.lock_container, section).commit();
        mTitle = getResources().getStringArray(R.array.lock_sections)[position];
        setActionBarTitle(mTitle);
    }

    @Override
    public void onDrawerOpened() {
        // While the drawer is open the bar shows the activity's own title; mTitle comes back when
        // the drawer closes.
        setActionBarTitle(getTitle());
    }

    @Override
    public void onDrawerClosed() {
        setActionBarTitle(mTitle);
    }

    @Override
    public void onChangeLogViewed() {
        mNavigationFragment.openIfNotLearned();
    }

    private void setActionBarTitle(CharSequence title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
