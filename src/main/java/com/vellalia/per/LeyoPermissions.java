/*
 * Splits the requested permissions into already granted and still missing. Only the missing ones
 * are asked for, by a headless fragment whose onCreate sends the system request. That fragment
 * receives the answer, removes itself and reports granted and refused permissions separately. For
 * example, asking CAMERA and RECORD_AUDIO with CAMERA already granted and the audio permission
 * refused gives hasPermission([CAMERA], false) followed by noPermission([RECORD_AUDIO],
 * doNotAskAgain).
 */
package com.vellalia.per;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions: LeyoPermissions.with(activity).permission(..).request(callback).
 */
public class LeyoPermissions {
    /**
     * Tag under which the fragment is added to the activity.
     */
    public static final String FRAGMENT_TAG = "LeyoPermissions";
    private final Activity mActivity;
    /**
     * Kept in call order; repeated permission() calls append, duplicates included.
     */
    private final List<String> mPermissions = new ArrayList<>();

    private LeyoPermissions(Activity activity) {
        mActivity = activity;
    }

    public static LeyoPermissions with(Activity activity) {
        return new LeyoPermissions(activity);
    }

    public LeyoPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Answers at once when every permission is already granted. Otherwise a headless fragment asks
     * for the missing ones and hands the outcome to the callback, so the activity needn't forward it.
     */
    public void request(OnPermission callback) {
        // The fragment is built first so that the check below can sort each permission straight
        // into its lists.
        PermissionFragment fragment = new PermissionFragment();
        fragment.mCallback = callback;
        for (String permission : mPermissions) {
            (mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                    ? fragment.mGranted : fragment.mAsked).add(permission);
        }
        // Nothing is left to ask: no fragment is added, and the callback runs before request
        // returns.
        if (fragment.mAsked.isEmpty()) {
            callback.hasPermission(mPermissions, true);
        } else {
            // commitAllowingStateLoss lets the request go out even after the activity has saved
            // its state.
            mActivity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 1024;
        final List<String> mGranted = new ArrayList<>();
        final List<String> mAsked = new ArrayList<>();
        OnPermission mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The request is sent once the fragment is created, so only the permissions sorted
            // into mAsked are asked.
            requestPermissions(mAsked.toArray(new String[0]), REQUEST_CODE);
        }

        /**
         * Empty results mean the request was cancelled: every asked permission counts as refused.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            // Results are matched to mAsked by position; an index past grantResults counts as
            // refused.
            for (int i = 0; i < mAsked.size(); i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    mGranted.add(mAsked.get(i));
                } else {
                    denied.add(mAsked.get(i));
                    // After a refusal, a false rationale answer means the system won't ask again;
                    // one such permission sets the flag for the whole call.
                    doNotAskAgain |= !shouldShowRequestPermissionRationale(mAsked.get(i));
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Both callbacks can run for one request, hasPermission first; it also lists the
            // permissions that were granted before the request.
            if (!mGranted.isEmpty()) {
                mCallback.hasPermission(mGranted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                mCallback.noPermission(denied, doNotAskAgain);
            }
        }
    }
}
