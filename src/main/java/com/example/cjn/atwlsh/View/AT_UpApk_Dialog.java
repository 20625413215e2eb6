package com.example.cjn.atwlsh.View;

import android.content.Context;

/**
 * The update dialog (new version prompt, download progress): centred; touching outside does not
 * close it, and the caller makes it fully non-cancelable for a forced update.
 */
public class AT_UpApk_Dialog extends CENTER_Dialog {

    public AT_UpApk_Dialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }
}
