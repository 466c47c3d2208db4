/*
 * Creates and caches the four probation page fragments by tab position, so repeated requests for a
 * position return the same instance. Each new fragment gets mFreeID in its arguments under the key
 * "mFreeID".
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.os.Bundle;
import android.util.SparseArray;

import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.freeprobation.fragment.Probation_PinglunFragment;
import com.obdenix.uubaoku.module.freeprobation.fragment.ReportListFragment;
import com.obdenix.uubaoku.module.freeprobation.fragment.TrialIntroFragment;
import com.obdenix.uubaoku.module.freeprobation.fragment.TrialListFragment;

public class ProbationFragmentCache {

    /**
     * Keyed by tab position; each created fragment is kept for the life of this cache.
     */
    private SparseArray<BaseFragment> fragments = new SparseArray<>();

    /**
     * mFreeID matters only when a position is first created; later calls for that position return
     * the cached fragment, built with its original id.
     */
    public BaseFragment getFragment(int position, String mFreeID) {
        BaseFragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new TrialIntroFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mFreeID", mFreeID);
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    fragment = new TrialListFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("mFreeID", mFreeID);
                    fragment.setArguments(bundle1);
                    break;
                case 2:
                    fragment = new Probation_PinglunFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("mFreeID", mFreeID);
                    fragment.setArguments(bundle2);
                    break;
                case 3:
                    fragment = new ReportListFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("mFreeID", mFreeID);
                    fragment.setArguments(bundle3);
                    break;
            }

            // Positions other than 0 to 3 leave fragment null, so nothing is cached and null is
            // returned.
            if (fragment != null) {
                fragments.put(position, fragment);
            }
        }
        return fragment;
    }
}
