/*
 * Feeds a ViewPager with fragments registered through addFragment and titled from a fixed array.
 * During one update, instantiateItem and destroyItem queue attach, add and detach steps on a
 * single shared transaction, and finishUpdate commits it at once. setPrimaryItem tracks the
 * visible page so that only its fragment has its menu and user-visible hint switched on. The page
 * count comes from titles, so each title needs a fragment added at the same index.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import app.track.TaggedHolder;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityController;

import java.util.ArrayList;

public final class TabPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    public final ArrayList fragments;
    /**
     * Fragment shown as the primary page; it is set to null when that fragment is detached.
     */
    public Fragment currentFragment = null;
    /**
     * Open transaction batching one update's steps; it is null between updates.
     */
    public FragmentTransaction currentTransaction = null;
    public final ActivityController activity;
    /**
     * True only while commitNowAllowingStateLoss runs. A finishUpdate that re-enters during that
     * commit skips committing and just drops the transaction reference.
     */
    public boolean committing;
    public final String[] titles;

    public TabPagerAdapter(FragmentManager fragmentManager, ActivityController controller, String[] titles) {
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList();
        this.activity = controller;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup viewPager, int position, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (this.currentTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            // getClass() only forces a NullPointerException here if the manager is null.
            manager.getClass();
            this.currentTransaction = manager.beginTransaction();
        }
        FragmentTransaction transaction = this.currentTransaction;
        transaction.getClass();
        // Detach keeps the fragment in the manager under its tag, so instantiateItem can reattach
        // it later instead of creating it again.
        transaction.detach(fragment);
        if (fragment.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.committing) {
                try {
                    this.committing = true;
                    // Applies the queued steps immediately and still succeeds after the activity
                    // has saved its state, though those steps are then left out of the saved
                    // state.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.committing = false;
                }
            }
            // Cleared even when the commit was skipped, so the next update opens a fresh
            // transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            return this.titles[position];
        } catch (Exception e) {
            e.getMessage();
            // An out-of-range position gives an empty title instead of throwing.
            return "";
        }
    }

    @Override
    public Object instantiateItem(ViewGroup viewPager, int position) {
        Fragment listed = null;
        if (this.currentTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            manager.getClass();
            this.currentTransaction = manager.beginTransaction();
        }
        int id = viewPager.getId();
        long j = position;
        // The tag combines the pager's id and the position: id 2131 and page 1 give
        // "android:switcher:2131:1". A fragment the manager restored under that tag is reattached
        // rather than added a second time.
        Fragment fragment = this.fragmentManager.findFragmentByTag("android:switcher:" + id + ":" + j);
        if (fragment != null) {
            FragmentTransaction transaction = this.currentTransaction;
            transaction.getClass();
            transaction.attach(fragment);
        } else {
            try {
                listed = (Fragment) this.fragments.get(position);
            } catch (Exception e) {
                e.getMessage();
            }
            this.currentTransaction.add(viewPager.getId(), listed, "android:switcher:" + viewPager.getId() + ":" + j);
            fragment = listed;
        }
        // Pages that are not primary start hidden, with menu and user-visible hint off, until
        // setPrimaryItem turns them on.
        if (fragment != this.currentFragment) {
            if (fragment.isMenuVisible()) {
                fragment.setMenuVisibility(false);
            }
            fragment.setUserVisibleHint(false);
            return fragment;
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return ((Fragment) obj).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment current = this.currentFragment;
        // Turns the old fragment's menu and hint off before turning the new one's on; a repeated
        // call for the same fragment changes nothing.
        if (fragment != current) {
            if (current != null) {
                if (current.isMenuVisible()) {
                    current.setMenuVisibility(false);
                }
                current.setUserVisibleHint(false);
            }
            if (!fragment.isMenuVisible()) {
                fragment.setMenuVisibility(true);
            }
            fragment.setUserVisibleHint(true);
            this.currentFragment = fragment;
        }
    }

    @Override
    public void startUpdate(ViewGroup viewPager) {
        // Tags and the container id both come from the pager's id, so View.NO_ID (-1) fails fast
        // here.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    public void addFragment(Fragment fragment) {
        try {
            this.fragments.add(fragment);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public View getTabView(int position) {
        ActivityController activity = this.activity;
        // Inflated with a null parent, so the root element's XML layout params are not applied.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.custom_tap_in, null);
        TaggedHolder.getInstance().applyFontToView(activity, inflate, 1);
        ((TextView) inflate.findViewById(R.id.tab)).setText(this.titles[position]);
        return inflate;
    }
}
