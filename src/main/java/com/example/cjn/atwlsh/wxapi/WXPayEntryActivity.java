package com.example.cjn.atwlsh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.cjn.atwlsh.Activity.Shop.AT_Confirm_Order_Activity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a payment here (the SDK's contract: <package>.wxapi.WXPayEntryActivity). The
 * answer goes to the confirm-order screen that asked for it: errCode 0 opens the pay-success
 * screen (InitWXOK), anything else shows the failure dialog (Bay_ShiBai_Dialog); then this closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AT_Confirm_Order_Activity activity = AT_Confirm_Order_Activity.at_confirm_order_activity;
            // The confirm screen left its loading dialog up while WeChat was paying.
            activity.DismissLoadDialog();
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                activity.InitWXOK();
            } else {
                activity.Bay_ShiBai_Dialog();
            }
        }
        finish();
    }
}
