package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key login SDK's OpenLoginAuthListener (com.chuanglan.shanyan_sdk),
 * a vendor SDK no registry serves: told whether the authorisation page came up (code 1000) or not.
 */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
