/*
 * A banner callback interface that declares no methods.
 */
package com.privevex.ylh.callback;

public interface IBannerCallback {
}
