/*
 * Stand-in for the GCenter ad and sign-in SDK (not served here): just enough for MYSDK to run.
 */
package com.quaveza.gcenter.sdk.interfaces;

import android.view.View;

public interface IGCViewStateListener {

    void hide(View view, String msg);

    void show(View view, String msg);
}
