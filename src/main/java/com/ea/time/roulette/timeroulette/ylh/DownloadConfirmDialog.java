/*
 * Supplies one shared DownloadConfirmListener that shows a two-button dialog on the given
 * activity. The positive button calls onConfirm; the negative button, or a back press that cancels
 * the dialog, calls onCancel. A button click only dismisses the dialog without cancelling it, so
 * each dismissal answers the callback once.
 */
package com.ea.time.roulette.timeroulette.ylh;

import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Download confirmation for YLH ads: asks the user with a dialog, then confirms or cancels through
 * the callback that the ad network gave.
 */
public class DownloadConfirmDialog {
    public static final DownloadConfirmListener listener = (activity, scenes, infoUrl, callBack) ->
            new AlertDialog.Builder(activity)
                    .setTitle("下载确认")
                    .setMessage("是否下载该应用？")
                    .setPositiveButton("下载", (dialog, which) -> callBack.onConfirm())
                    .setNegativeButton("取消", (dialog, which) -> callBack.onCancel())
                    .setOnCancelListener(dialog -> callBack.onCancel())
                    .show();
}
