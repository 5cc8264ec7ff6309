package com.imagepicker.b;

import com.facebook.react.modules.core.PermissionListener;

/**
 * Stand-in for the image picker's permission callback: the activity keeps the listener handed in.
 */
public interface a_2 {

    void a(PermissionListener listener);
}
