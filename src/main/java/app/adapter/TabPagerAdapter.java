package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.track.TaggedHolder;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityController;

import java.util.ArrayList;

/**
 * Fragment pager that batches add, attach and detach into one transaction per update and tags each
 * fragment by pager id and position.
 */
public final class TabPagerAdapter extends pager.PagerHolder {
    public final androidx.fragment.app.j0_2 fragmentManager;
    public final ArrayList fragments;
    public androidx.fragment.app.t_2 currentFragment = null;
    public androidx.fragment.app.a_2 currentTransaction = null;
    public final ActivityController activity;
    public boolean committing;
    public final String[] titles;

    public TabPagerAdapter(androidx.fragment.app.j0_2 fragmentManager, ActivityController controller, String[] titles) {
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList();
        this.activity = controller;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewPager viewPager, Object obj) {
        androidx.fragment.app.t_2 fragment = (androidx.fragment.app.t_2) obj;
        if (this.currentTransaction == null) {
            androidx.fragment.app.j0_2 manager = this.fragmentManager;
            manager.getClass();
            this.currentTransaction = new androidx.fragment.app.a_2(manager);
        }
        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        transaction.getClass();
        androidx.fragment.app.j0_2 attachedManager = fragment.q0;
        // A fragment owned by another manager cannot be detached through this transaction.
        if (attachedManager != null && attachedManager != transaction.p) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.b(new androidx.fragment.app.o0_2(6, fragment));
        if (fragment.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }

    @Override
    public void finishUpdate() {
        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.committing) {
                try {
                    this.committing = true;
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    // Runs the transaction immediately instead of queueing it, so fragments are
                    // attached before the pager measures.
                    transaction.p.y(transaction, true);
                } finally {
                    this.committing = false;
                }
            }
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
            return "";
        }
    }

    @Override
    public Object instantiateItem(ViewPager viewPager, int position) {
        androidx.fragment.app.t_2 listed = null;
        if (this.currentTransaction == null) {
            androidx.fragment.app.j0_2 manager = this.fragmentManager;
            manager.getClass();
            this.currentTransaction = new androidx.fragment.app.a_2(manager);
        }
        int id = viewPager.getId();
        long j = position;
        // The tag "android:switcher:<id>:<position>" has to match the one used on add, or restored
        // fragments get added a second time.
        androidx.fragment.app.t_2 fragment = this.fragmentManager.B("android:switcher:" + id + ":" + j);
        if (fragment != null) {
            androidx.fragment.app.a_2 transaction = this.currentTransaction;
            transaction.getClass();
            transaction.b(new androidx.fragment.app.o0_2(7, fragment));
        } else {
            try {
                // If position is beyond the registered fragments, listed stays null and the add
                // and the dereference that follow fail.
                listed = (androidx.fragment.app.t_2) this.fragments.get(position);
            } catch (Exception e) {
                e.getMessage();
            }
            this.currentTransaction.e(viewPager.getId(), listed, "android:switcher:" + viewPager.getId() + ":" + j, 1);
            fragment = listed;
        }
        // Any page that is not current gets its primary flag and user-visible hint cleared.
        if (fragment != this.currentFragment) {
            if (fragment.A0) {
                fragment.A0 = false;
            }
            fragment.T(false);
            return fragment;
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return ((androidx.fragment.app.t_2) obj).D0 == view;
    }

    @Override
    public void setPrimaryItem(Object obj) {
        androidx.fragment.app.t_2 fragment = (androidx.fragment.app.t_2) obj;
        androidx.fragment.app.t_2 current = this.currentFragment;
        if (fragment != current) {
            if (current != null) {
                if (current.A0) {
                    current.A0 = false;
                }
                current.T(false);
            }
            if (!fragment.A0) {
                fragment.A0 = true;
            }
            fragment.T(true);
            this.currentFragment = fragment;
        }
    }

    @Override
    public void startUpdate(ViewPager viewPager) {
        // A view id is required because fragment tags are built from it.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * Fragments must be added in page order; position indexes this list and count comes from
     * titles, so the two lengths should match.
     */
    public void addFragment(androidx.fragment.app.t_2 fragment) {
        try {
            this.fragments.add(fragment);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public View getTabView(int position) {
        ActivityController activity = this.activity;
        // Inflated without a parent because the tab layout attaches the view itself.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.custom_tap_in, null);
        TaggedHolder.getInstance().applyFontToView(activity, inflate, 1);
        ((TextView) inflate.findViewById(R.id.tab)).setText(this.titles[position]);
        return inflate;
    }
}
