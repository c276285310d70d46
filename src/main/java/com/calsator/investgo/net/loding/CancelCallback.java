/*
 * Lets LoadingHandler report that the user cancelled its loading dialog.
 */
package com.calsator.investgo.net.loding;

public interface CancelCallback {

    void onCancel();
}
