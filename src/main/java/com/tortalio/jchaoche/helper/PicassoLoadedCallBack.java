/*
 * Adds nothing to Picasso's Target; implementers supply its bitmap-loaded, failed and prepare-load
 * callbacks.
 */
package com.tortalio.jchaoche.helper;

import com.squareup.picasso.Target;

public interface PicassoLoadedCallBack extends Target {
}
