package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Stand-in for the Shanyan one-key (carrier) login SDK's OneKeyLoginManager
 * (com.chuanglan.shanyan_sdk), a vendor sign-in service no registry serves. The carrier side is
 * two public settings: {@link #available} (whether this device's SIM allows one-key login,
 * default not) and {@link #carrierPhone} (the SIM's number). The authorisation page is a state:
 * openLoginAuth brings it up (1000 to the OpenLoginAuthListener) when available, else reports
 * 1023; then {@link #confirm()} is the user tapping login (1000 and {"token":"onekey-PHONE"} to the
 * OneKeyLoginListener) and {@link #back()} the user leaving (1011, page closed).
 */
public class OneKeyLoginManager {
    /** Init and page-up code when one-key login is available. */
    public static final int INIT_OK = 1022;
    /** Code when it is not (no usable SIM / carrier). */
    public static final int NOT_AVAILABLE = 1023;
    public static final int SUCCESS = 1000;
    public static final int USER_BACK = 1011;
    /** Prefix of the token; the backend stand-in reads the phone after it. */
    public static final String TOKEN_PREFIX = "onekey-";

    /** Whether the carrier allows one-key login on this device. */
    public static boolean available = false;
    /** The phone number of the device's SIM, carried in the token. */
    public static String carrierPhone = "13800138000";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginListener loginListener;
    private boolean authPageShown;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Reports 1022 when one-key login is available, else 1023, to the listener at once. */
    public void init(Context context, String appId, InitListener listener) {
        if (available) {
            listener.getInitStatus(INIT_OK, "{\"message\":\"init ok\"}");
        } else {
            listener.getInitStatus(NOT_AVAILABLE, "{\"message\":\"one-key login not available\"}");
        }
    }

    /** The page's look; the stand-in has no page to style (see ShanYanUIConfig). */
    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
    }

    /** Brings up the authorisation page (1000) or reports why it cannot (1023). */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener,
                              OneKeyLoginListener oneKeyLoginListener) {
        loginListener = oneKeyLoginListener;
        if (!available) {
            authPageShown = false;
            openLoginAuthListener.getOpenLoginAuthStatus(NOT_AVAILABLE, "{\"message\":\"one-key login not available\"}");
            return;
        }
        authPageShown = true;
        openLoginAuthListener.getOpenLoginAuthStatus(SUCCESS, "{\"message\":\"auth page shown\"}");
    }

    /** The loading mark the page shows after the user tapped login; the stand-in page has none. */
    public void setLoadingVisibility(boolean visible) {
    }

    public void finishAuthActivity() {
        authPageShown = false;
    }

    public void removeAllListener() {
        loginListener = null;
    }

    /** The user taps login on the page: 1000 with the token. Returns false when no page is up. */
    public static boolean confirm() {
        OneKeyLoginManager m = INSTANCE;
        if (!m.authPageShown) {
            return false;
        }
        m.loginListener.getOneKeyLoginStatus(SUCCESS, "{\"token\":\"" + TOKEN_PREFIX + carrierPhone + "\"}");
        return true;
    }

    /** The user goes back from the page: it closes and 1011 is reported. */
    public static boolean back() {
        OneKeyLoginManager m = INSTANCE;
        if (!m.authPageShown) {
            return false;
        }
        m.authPageShown = false;
        m.loginListener.getOneKeyLoginStatus(USER_BACK, "{\"message\":\"user went back\"}");
        return true;
    }

    public static boolean isAuthPageShown() {
        return INSTANCE.authPageShown;
    }
}
