/*
 * Shows the confirm-order screen for one product spec and drives the purchase in two server calls.
 * On start it reads the spec id and display names from the launch extras, posts the spec id to the
 * create-order endpoint, fills the prices and image from the reply and stores the returned order
 * id. Pressing buy posts that order id to the pay endpoint and turns the reply into a WeChat
 * PayReq sent through the registered IWXAPI. The back key and the title back button both lead to a
 * leave-confirmation dialog, and the off-shelf, out-of-stock and payment-failed dialogs send the
 * user back to MainActivity.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_WX_Entry;
import com.example.cjn.atwlsh.Entry.AT_XiaDan_Entry;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.GlideRoundTransform;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.CENTER_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import okhttp3.Call;

/*
确认订单
 */

public class AT_Confirm_Order_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_confirm_allmoney)
    TextView at_confirm_allmoney;
    @BindView(R.id.at_confirm_money)
    TextView at_confirm_money;
    @BindView(R.id.at_confirm_img)
    ImageView at_confirm_img;
    @BindView(R.id.at_item_name)
    TextView at_item_name;
    @BindView(R.id.at_shop_name)
    TextView at_shop_name;

    /**
     * Filled from the launch extras in initView; the two names are only displayed, and itemSpecId
     * is the only one of the three sent to the server.
     */
    public String itemSpecId = "";
    public String items_shop_name = "";
    public String items_item_name = "";


    /**
     * Holds whichever dialog was shown last; each dialog method replaces it, and the button
     * handlers dismiss through this field, so they act on the most recent dialog.
     */
    CENTER_Dialog center_dialog;
    private IWXAPI api;
    /**
     * Set to the current instance in initView; because it is static and public, it is reachable
     * from other classes until the next instance replaces it.
     */
    public static AT_Confirm_Order_Activity at_confirm_order_activity;

    /**
     * Stays empty until the create-order response arrives; pressing buy before that does nothing.
     */
    public String orderId = "";

    /**
     * Replaced by the parsed create-order reply before it is read; the same holds for wxentry and
     * the pay reply.
     */
    AT_XiaDan_Entry entry = new AT_XiaDan_Entry();
    AT_WX_Entry wxentry = new AT_WX_Entry();


    /**
     * Puts the three values in string extras under the keys initView reads; initView calls
     * getExtras() without a null check, so starting this screen without a bundle fails there.
     */
    public static void newInstance(Context context, String itemSpecId, String items_shop_name, String items_item_name) {
        Bundle bundle = new Bundle();
        bundle.putString("itemSpecId", itemSpecId);
        bundle.putString("items_shop_name", items_shop_name);
        bundle.putString("items_item_name", items_item_name);
        Intent intent = new Intent(context, AT_Confirm_Order_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_confirm_order;
    }


    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_confirm_order_activity = this;
        // The API object is created and registered before any order call, because the pay reply is
        // later sent through it.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Extras are read before Api_create, which sends itemSpecId; a missing key gives null
        // here.
        itemSpecId = getIntent().getExtras().getString("itemSpecId");
        items_shop_name = getIntent().getExtras().getString("items_shop_name");
        items_item_name = getIntent().getExtras().getString("items_item_name");
        at_title_tv.setText(R.string.at_shop_confirm_order);
        // The create request is asynchronous, so initAll shows the names at once, while the prices
        // and image appear only when the reply arrives.
        Api_create(itemSpecId);
        initAll();
    }

    public void initAll() {
        // Appending an empty string turns a missing name into the text null.
        at_item_name.setText(items_item_name + "");
        at_shop_name.setText(items_shop_name + "");
    }

    //商品下架或库存不足弹框
    public void Center_Dialog(String Code) {
        View dialog_view = View.inflate(this, R.layout.at_bay, null);
        TextView tetle1 = dialog_view.findViewById(R.id.at_bay_tetle1);
        TextView tetle2 = dialog_view.findViewById(R.id.at_bay_tetle2);
        TextView button1 = dialog_view.findViewById(R.id.at_bay_btn1);
        TextView button2 = dialog_view.findViewById(R.id.at_bay_btn2);
        if (Code.equals("8002")) {
            tetle1.setText("抱歉，此商品已下架");
            tetle2.setText("暂时无法购买");
            button1.setText("查看其它好物");
            button2.setText("我知道了");
        }
        if (Code.equals("8003")) {
            tetle1.setText("抱歉，此商品库存不足");
            tetle2.setText("暂时无法购买");
            button1.setText("查看其它好物");
            button2.setText("我知道了");
        }

        // Both buttons do the same thing: set three shared flags in Constant to 1 and bring
        // MainActivity back to the front.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static flags are set before startActivity, so their values are already in
                // place when the intent is delivered.
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                //清除栈顶所有的Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //复用已在栈顶的Activity
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                //清除栈顶所有的Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //复用已在栈顶的Activity
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(dialog_view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }


    //支付失败
    @SuppressLint("WrongConstant")
    public void Bay_ShiBai_Dialog() {
        View dialog_view = View.inflate(this, R.layout.at_bay, null);
        TextView tetle1 = dialog_view.findViewById(R.id.at_bay_tetle1);
        TextView tetle2 = dialog_view.findViewById(R.id.at_bay_tetle2);
        TextView button1 = dialog_view.findViewById(R.id.at_bay_btn1);
        TextView button2 = dialog_view.findViewById(R.id.at_bay_btn2);
        tetle1.setText("购买失败");
        tetle2.setText("请稍后重试");
        button1.setText("我知道了");
        button2.setVisibility(View.GONE);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses through center_dialog, which is this dialog as long as no other dialog
                // was shown after it.
                center_dialog.dismiss();

                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                //清除栈顶所有的Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //复用已在栈顶的Activity
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(dialog_view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }


    //放弃支付确认弹框
    @SuppressLint("WrongConstant")
    public void Back_Dialog() {
        View dialog_view = View.inflate(this, R.layout.at_bay, null);
        TextView tetle1 = dialog_view.findViewById(R.id.at_bay_tetle1);
        TextView tetle2 = dialog_view.findViewById(R.id.at_bay_tetle2);
        TextView button1 = dialog_view.findViewById(R.id.at_bay_btn1);
        TextView button2 = dialog_view.findViewById(R.id.at_bay_btn2);
        tetle1.setText("确认要放弃支付？");
        tetle2.setVisibility(View.GONE);
        button1.setText("继续支付");
        button2.setText("确认离开");
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
                AT_Confirm_Order_Activity.this.finish();
            }
        });
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(dialog_view);
        // setCancelable(false) blocks both the back key and outside touches, so the user has to
        // pick one of the two buttons.
        center_dialog.setCancelable(false);
        center_dialog.show();
    }

    //跳转到微信支付成功页面
    public void InitWXOK() {
        // Opens the order-success screen; this activity is not finished, so it stays on the stack
        // beneath it.
        com.example.cjn.atwlsh.Activity.Order.AT_Order_OK_Activity.newInstance(this);
    }


    //实体返回键点击
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of the back key is intercepted. Returning true consumes it and stops the
        // default finish, while every other key goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                Back_Dialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.at_confirm_buy, R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_confirm_buy://确认购买
                // For example, buy does nothing while the create request is still running, or
                // after it failed.
                if (!orderId.equals("")) {
                    Api_gotoPay(orderId);
                }
                break;
            case R.id.at_title_back://返回
                Back_Dialog();
                break;
        }
    }


    //创建订单接口
    public void Api_create(String itemSpecId) {
        // The loading dialog is dismissed in all three callbacks, so it closes whether the call
        // succeeds, fails on the network or returns an error body.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // Each request carries a fresh value from Utils.getRandomValue under key16 alongside its
        // own parameters.
        map.put("key16", Utils.getRandomValue());
        map.put("itemSpecId", itemSpecId);
        OkhttpUtil.okHttpPost("https://www.shop-api.example/smileOrderApi/order/create", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The chained getters expect both data and orderVO in the reply; if either is
                // missing they throw here.
                entry = gson.fromJson(response, AT_XiaDan_Entry.class);
                // Amounts are shown as returned, with the 元 suffix; for example, a total of 25.5
                // displays as 25.5元.
                at_confirm_allmoney.setText(entry.getData().getOrderVO().getTotalAmount() + "元");
                // Storing the id here is what lets the buy button act.
                orderId = entry.getData().getOrderVO().getOrderId();
                at_confirm_money.setText(entry.getData().getOrderVO().getAmount() + "元");
                // The image is center-cropped and then rounded with radius argument 5; if the load
                // fails, the launcher icon is shown.
                Glide.with(AT_Confirm_Order_Activity.this).load(entry.getData().getOrderVO().getOrderImage() + "").error(R.mipmap.ic_launcher).transform(new CenterCrop(), new GlideRoundTransform(AT_Confirm_Order_Activity.this, 5)).into(at_confirm_img);

            }

            @Override
            public void Errordata(String code) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Only the message is shown; no code is checked here, and orderId stays empty.
                ErrorBean entry = gson.fromJson(code, ErrorBean.class);
                AT_Toast.AT_Toast("" + entry.getMsg());
            }
        });
    }


    //确认购买
    public void Api_gotoPay(String orderId) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("orderId", orderId);
        // payMethod is always "1" here, and the reply is read as WeChat payment parameters.
        map.put("payMethod", "1");
        OkhttpUtil.okHttpPost("https://www.shop-api.example/smileOrderApi/order/gotoPay", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("确认购买"+response);
                Gson gson = new Gson();
                wxentry = gson.fromJson(response, AT_WX_Entry.class);
                // Each field is copied from gotoPayMap; appending an empty string turns a missing
                // value into the text null rather than a null field, while packageValue is fixed.
                PayReq payReq = new PayReq();
                payReq.appId = wxentry.getData().getGotoPayMap().getAppid() + "";
                payReq.partnerId = wxentry.getData().getGotoPayMap().getPartnerid() + "";
                payReq.prepayId = wxentry.getData().getGotoPayMap().getPrepayid() + "";
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = wxentry.getData().getGotoPayMap().getNoncestr() + "";
                payReq.timeStamp = wxentry.getData().getGotoPayMap().getTimestamp() + "";
                payReq.sign = wxentry.getData().getGotoPayMap().getSign() + "";
                // sendReq only hands the request over; nothing in this callback waits for the
                // payment outcome.
                api.sendReq(payReq);
                // The loading dialog is shown again after the earlier dismiss, so it stays up
                // while payment is pending.
                ShowLoadDialog();
            }

            @Override
            public void Errordata(String code) {
                DismissLoadDialog();
                Gson gson = new Gson();
                ErrorBean entry = new ErrorBean();
                entry = gson.fromJson(code, ErrorBean.class);
                // Only codes 8002 and 8003 produce a dialog; any other error code is parsed and
                // then ignored, with no message shown.
                if (entry.getCode().equals("8002")) {
                    Center_Dialog("8002");
                }
                if (entry.getCode().equals("8003")) {
                    Center_Dialog("8003");
                }
            }
        });
    }
}
