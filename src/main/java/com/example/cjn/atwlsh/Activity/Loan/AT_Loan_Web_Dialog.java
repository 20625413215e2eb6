/*
 * A dialog that cannot be cancelled, shows a money text and two buttons, and sits in the centre of
 * the screen at full width. The Activity constructor stores the money and builds the content at
 * once. onCreate sizes the window and builds the content again. One button calls back the owner
 * through onItemClick, and the other dismisses the dialog.
 */
package com.example.cjn.atwlsh.Activity.Loan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.cjn.atwlsh.R;

public class AT_Loan_Web_Dialog extends AppCompatDialog {


    private Activity activity;

    private onItemClick onItemClick;


    public String money = "";

    /**
     * money is stored before initall runs, because initall writes it into the text view.
     */
    public AT_Loan_Web_Dialog(@NonNull Activity activity, String money) {
        super(activity, R.style.CENTER_Dialog);
        this.activity = activity;
        this.money = money;
        initall();
    }

    public AT_Loan_Web_Dialog(Context context, int themeResId) {
        super(context, R.style.CENTER_Dialog);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewLocation();
        // With cancelling off, the back key and taps outside leave the dialog open. It closes only
        // through dismiss(), as the at_sx_dissmiss button does.
        this.setCancelable(false);
        Window window = getWindow();
        window.getAttributes();
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or moving when a keyboard
        // opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initall();
    }

    /**
     * 初始化
     */
    public void initall() {
        // Each call replaces the content view and binds both listeners again, so after the second
        // call from onCreate one working set remains.
        setContentView(R.layout.at_loan_web_dialg);
        TextView at_loan_web_text = findViewById(R.id.at_loan_web_text);
        at_loan_web_text.setText("" + money);
        findViewById(R.id.at_sx_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setonItemClick must be called before this button is tapped, because the callback
                // is used without a null check.
                onItemClick.onItemClick();
            }
        });
        findViewById(R.id.at_sx_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * 设置dialog居中，宽度铺满屏幕。
     */
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width and content height; Gravity.CENTER places the dialog in the vertical middle,
        // and onWindowAttributesChanged applies the changed attributes.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        onWindowAttributesChanged(wl);

    }


    public void setonItemClick(@NonNull onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClick();
    }

    public int getLayoutId(int layoutId) {
        return layoutId;
    }
}
