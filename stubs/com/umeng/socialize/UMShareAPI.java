package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng share service, which is not rebuilt: it keeps the last activity result
 * it is given and sends nothing anywhere.
 */
public final class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public int requestCode;
    public int resultCode;
    public Intent data;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
