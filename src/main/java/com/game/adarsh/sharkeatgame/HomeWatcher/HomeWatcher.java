/*
 * Turns the system's close-system-dialogs broadcast into two listener calls, so a caller can react
 * to Home and recent-apps presses without handling intents. startWatch registers the single
 * receiver on the stored context and stopWatch removes it. stopWatch must follow a matching
 * startWatch, because unregistering a receiver that is not registered throws
 * IllegalArgumentException.
 */
package com.game.adarsh.sharkeatgame.HomeWatcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the Home key or the recent-apps key is pressed, which the system
 * announces with the close-system-dialogs broadcast and names in its "reason" extra.
 */
public class HomeWatcher {

    private Context mContext;
    private IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener mListener;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            // Broadcasts that arrive before a listener is set, or that carry no reason, are
            // dropped.
            if (mListener == null || reason == null) {
                return;
            }
            if (reason.equals("homekey")) {
                mListener.onHomePressed();
            } else if (reason.equals("recentapps")) {
                mListener.onHomeLongPressed();
            }
        }
    };

    public HomeWatcher(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        mContext.registerReceiver(mReceiver, mFilter);
    }

    public void stopWatch() {
        mContext.unregisterReceiver(mReceiver);
    }

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }
}
