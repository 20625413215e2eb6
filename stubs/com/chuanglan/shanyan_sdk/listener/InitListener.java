package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key login SDK's init listener (com.chuanglan.shanyan_sdk), a
 * vendor SDK no registry serves: told the result of OneKeyLoginManager.init, code 1022 when
 * one-key login is available.
 */
public interface InitListener {
    void getInitStatus(int code, String result);
}
