// Stand-in for the YLH ad SDK, which no registry here serves: a plain banner, no network.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
