// Stand-in for the YLH ad SDK, which no registry here serves: a plain banner, no network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.HashSet;
import java.util.Set;

/** Answers each load at once: no ad for a placement listed in noAdPosIds, else a grey banner with a close button. */
public class UnifiedBannerView extends FrameLayout {
    /**
     * A test hook that the YLH SDK's banner class does not have; the tests fill it and tearDown
     * clears it.
     */
    public static final Set<String> noAdPosIds = new HashSet<>();
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (noAdPosIds.contains(posId)) {
            listener.onNoAD(new AdError(5004, "no ad for " + posId));
            return;
        }
        removeAllViews();
        setBackgroundColor(Color.LTGRAY);
        Button close = new Button(getContext());
        close.setText("Close");
        close.setOnClickListener(v -> listener.onADClosed());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        listener.onADReceive();
    }

    /** This plain banner never offers a download, so it never asks the listener. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
        removeAllViews();
    }
}
