/*
 * Receives a video ad's lifecycle steps, from loading through closing, or an error message.
 */
package com.privevex.ylh.callback;

public interface IVideoAdCallback {

    void onADWillLoad();

    void onADLoad();

    void onADWillShow();

    void onVideoComplete();

    void onADClose();

    void onError(String msg);
}
