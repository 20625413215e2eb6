package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key login SDK's OneKeyLoginListener (com.chuanglan.shanyan_sdk),
 * a vendor SDK no registry serves: told what the user did on the authorisation page: 1000 with a
 * result JSON holding "token" when they confirmed, 1011 when they went back.
 */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
