/*
 * A single static slot, null until MainActivity configures its engine and overwritten on each
 * configure.
 */
package com.ea.time.roulette.timeroulette.wxapi;

/** Where WXEntryActivity hands a payment result; MainActivity sets the listener. */
public class WXPayResult {
    public static PayListener listener;

    public interface PayListener {
        void onPayFinish(int errCode);
    }
}
