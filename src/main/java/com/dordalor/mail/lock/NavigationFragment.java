/*
 * Lists the sections from lock_sections in a drawer and reports the chosen position to the
 * activity through Callbacks. The activity must call setUp after the fragment is attached; setUp
 * binds the drawer layout and the action-bar toggle, and before it selectItem only records the
 * position and notifies. The position survives recreation through the saved state, and onCreate
 * selects it again so the activity shows a section at once. mLearned, read from the default
 * preferences, decides whether openIfNotLearned opens the drawer.
 */
package com.dordalor.mail.lock;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dordalor.mail.R;

/**
 * The navigation drawer: a list of the sections. The drawer opens by itself until the user has
 * opened it once ("navigation_drawer_learned").
 */
public class NavigationFragment extends Fragment {
    public static final String PREF_LEARNED = "navigation_drawer_learned";
    private static final String STATE_POSITION = "navigation_position";

    /** What the hosting activity does on navigation events. */
    public interface Callbacks {
        void onNavigationItemSelected(int position);

        void onDrawerOpened();

        void onDrawerClosed();
    }

    Callbacks mCallbacks;
    ActionBarDrawerToggle mDrawerToggle;
    boolean mLearned;
    boolean mPanelOpen;

    private DrawerLayout mDrawerLayout;
    private ListView mListView;
    private View mContainerView;
    private int mCurrentPosition;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Callbacks; any other activity fails here with a
        // ClassCastException.
        mCallbacks = (Callbacks) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLearned = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PREF_LEARNED, false);
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // Runs after onAttach, so mCallbacks is set and the activity gets its section right away.
        // The list and drawer do not exist yet, and selectItem's null checks skip them.
        selectItem(mCurrentPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets this fragment receive onOptionsItemSelected, where the toggle takes the home-button
        // press.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListView = new ListView(getActivity());
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_activated_1,
                android.R.id.text1, getResources().getStringArray(R.array.lock_sections)));
        mListView.setOnItemClickListener(new NavigationFragment$1(this));
        // Marks the current position, possibly restored in onCreate, each time the list is built.
        mListView.setItemChecked(mCurrentPosition, true);
        return mListView;
    }

    /** Hooks the fragment to its drawer: the action bar's home button toggles it. */
    public void setUp(int containerId, DrawerLayout drawerLayout) {
        // This is the view that openDrawer and closeDrawer move, so containerId must be the id the
        // fragment is placed in.
        mContainerView = getActivity().findViewById(containerId);
        mDrawerLayout = drawerLayout;
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        mDrawerToggle = new NavigationFragment$2(this, getActivity(), mDrawerLayout, R.drawable.lock_ic_drawer,
                R.string.lock_drawer_open, R.string.lock_drawer_close);
        // NavigationFragment$3 runs from the drawer's message queue, after the work in progress.
        mDrawerLayout.post(new NavigationFragment$3(this));
        // Making the toggle the drawer listener lets it receive open and close events; it replaces
        // any earlier listener.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /** Opens the drawer for a user who has never opened it. */
    public void openIfNotLearned() {
        // Does nothing before setUp, when there is no drawer yet.
        if (!mLearned && mDrawerLayout != null) {
            mDrawerLayout.openDrawer(mContainerView);
        }
    }

    void selectItem(int position) {
        mCurrentPosition = position;
        if (mListView != null) {
            mListView.setItemChecked(position, true);
        }
        if (mDrawerLayout != null) {
            // Choosing a section closes the drawer and returns the user to the content.
            mDrawerLayout.closeDrawer(mContainerView);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationItemSelected(position);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate restores this position and selects it again.
        outState.putInt(STATE_POSITION, mCurrentPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null until setUp. Configuration changes are passed on so the toggle follows the new
        // configuration.
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home-button press by opening or closing the drawer; other items
        // get the default handling.
        return (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }
}
