/*
 * Shows an account tab: the saved phone number with its middle digits masked, today's date from
 * Utils.dataTime, an avatar loaded from a locally stored file path, and a credit panel whose
 * figures come from a POST to a refresh endpoint. initView, onResume and onHiddenChanged each call
 * Api_refresh while Constant.HomeShow is true, and otherwise collapse the panel. Api_refresh
 * reveals the panel with a height animation and fills in the amounts when the credit status is
 * "common", and hides it in every other case. Taps on the menu rows reach onclick, which opens
 * other screens.
 */
package com.example.cjn.atwlsh.Fragment.My;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_About_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_Help_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_More_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_My_News_Activity;
import com.example.cjn.atwlsh.Activity.Order.AT_Order_Activity;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Home_Entry;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.GlideRoundTransform;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.StringUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class AT_My_Fragment extends BaseFragment {
    @BindView(R.id.at_my_userimg)
    ImageView at_my_userimg;
    @BindView(R.id.at_my_userphone)
    TextView at_my_userphone;
    @BindView(R.id.at_my_time)
    TextView at_my_time;
    @BindView(R.id.at_my_kall)
    RelativeLayout at_my_kall;
    @BindView(R.id.at_my_allmoney)
    TextView at_my_allmoney;
    @BindView(R.id.at_my_money)
    TextView at_my_money;
    @BindView(R.id.text111)
    TextView text111;

    /**
     * Replaced by each parsed refresh response; until the first response arrives it is an empty
     * entry.
     */
    AT_Home_Entry at_home_entry = new AT_Home_Entry();

    /**
     * Guards against a double refresh at start-up: initView already sends the request, and the
     * onResume that follows must not send it again.
     */
    public boolean onlyone = false;
    public static AT_My_Fragment newInstance() {
        return new AT_My_Fragment();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        StringBuilder stringBuilder;
        onlyone = true;
        if (!App.settings.getString("phone", "").equals("")) {
            stringBuilder = new StringBuilder(App.settings.getString("phone", ""));
            // Masks the characters at indices 3 to 6, e.g. 12345678901 becomes 123****8901; a
            // stored number shorter than 3 characters makes replace throw.
            stringBuilder.replace(3, 7, "****");
            at_my_userphone.setText("" + stringBuilder.toString());
        }
        at_my_time.setText("" + Utils.dataTime());
        if (Constant.HomeShow) {
            // Measures the panel with unspecified constraints so its natural height is known
            // before anything is shown; that height is the end value animateOPen grows the panel
            // to.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            at_my_kall.measure(w, h);
            at_my_kall.getMeasuredWidth();
            height = at_my_kall.getMeasuredHeight();
            Api_refresh();
        } else {
            // With HomeShow false no request is made and the panel stays collapsed.
            at_my_kall.setVisibility(View.GONE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.at_title_right_img, R.id.at_my_order, R.id.at_my_help, R.id.at_my_about, R.id.at_my_more, R.id.at_my_userimg, R.id.at_my_jilu,R.id.at_my_kefu})
    public void onclick(View v) {
        // Each case matches one of the view ids that AT_My_Fragment_ViewBinding wires to this
        // method.
        switch (v.getId()) {
            case R.id.at_title_right_img:
                Bundle bundle_quanxian = new Bundle();
                Intent intent = new Intent(getActivity(),AT_My_News_Activity.class);
                intent.putExtras(bundle_quanxian);
                startActivity(intent);
                // Replaces the default transition with a slide-in from the right for the new
                // screen.
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_order:
                //订单
                AT_Order_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_help:
                //帮助
                AT_Help_Activity.newInstance(getActivity());

                break;
            case R.id.at_my_about:
                //关于我们
                AT_About_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_more:
                //更多
                AT_More_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_userimg:
                //头像
                break;
            case R.id.at_my_jilu:
                startActivity(new Intent(getActivity(), AT_My_JieKuan_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_kefu:
                gzh_dialog.show();
                break;

        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // The avatar path is stored in settings with the saved phone number as its key, so each
        // phone keeps its own avatar entry.
        String headimg = App.settings.getString("" + App.settings.getString("phone", ""), "");
        LogE.LogCs("图片地址" + headimg);
        if (!App.settings.getString("phone", "").equals("")) {
            StringBuilder stringBuilder = new StringBuilder(App.settings.getString("phone", ""));
            stringBuilder.replace(3, 7, "****");
            at_my_userphone.setText("" + stringBuilder.toString());
        }
        // Skips the refresh only on the first resume after initView and clears the flag, so every
        // later resume sends the request again.
        if (onlyone) {
            onlyone = false;
        } else {
            LogE.LogCs("onResume.HomeShow:  " + Constant.HomeShow);
            LogE.LogCs("onResume.CreditStatus:  " + Constant.CreditStatus);
            if (Constant.HomeShow) {
                Api_refresh();
            } else {
                at_my_kall.setVisibility(View.GONE);
            }
        }
        at_my_time.setText("" + Utils.dataTime());
        // Loads the avatar from the local file, center-cropped and then passed through
        // GlideRoundTransform with 5; if loading fails the launcher icon is shown instead.
        if (!headimg.equals("")) {
            File file = new File(headimg);
            Glide.with(getActivity())
                    .load(file)
                    .error(R.mipmap.ic_launcher)
                    .transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5))
                    .into(at_my_userimg);

        }
    }

    /**
     * Sends a fresh random key16 with each request and rebuilds the credit panel from the reply; a
     * network failure or an Errordata callback both collapse the panel.
     */
    @SuppressLint("WrongConstant")
    public void Api_refresh() {
        HashMap<String, String> map = new HashMap<>();
        String key16 = Utils.getRandomValue();
        map.put("key16", key16);
        OkhttpUtil.okHttpPost("https://www.lender.example/cashLoanApi/customer/refresh",
                map, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        // Dismisses the base fragment's loading dialog as well as hiding the
                        // panel.
                        DismissLoadDialog();
                        at_my_kall.setVisibility(View.GONE);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onResponse(String response) {
                        LogE.LogCs("我的页面请求：" + response);
                        Gson gson = new Gson();
                        at_home_entry = gson.fromJson(response, AT_Home_Entry.class);
                        // Only the status "common" shows the panel; any other status hides it
                        // again, even if an earlier refresh had shown it.
                        if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("common")) {
                            // Reveals the panel first; the amount texts are then set inside the
                            // layout while it is still growing.
                            ObjectfeiruAnimator();
                            //可用额度
                            String max2 = "";
                            // A null or empty usable amount is shown as the formatted form of
                            // "0.00", so the text never stays blank.
                            if (at_home_entry.getData().getCreditInfo().getUsableAmount() != null &&
                                    !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("")
                            ) {
                                max2 = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getUsableAmount());
                            } else {
                                max2 = StringUtil.num2thousand00("0.00");
                            }
                            at_my_money.setText("" + max2);
                            //总额度
                            String max = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getCreditAmount());
                            at_my_allmoney.setText("" + max);

                        } else {
                            at_my_kall.setVisibility(View.GONE);
                        }
                    }

                    @SuppressLint("WrongConstant")
                    @Override
                    public void Errordata(String e) {
                        at_my_kall.setVisibility(View.GONE);
                    }
                });

    }



    @SuppressLint("WrongConstant")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible it sets at_top to TAB_MY and refreshes the panel again,
        // or hides it.
        if (!hidden) {
            Constant.at_top = MainActivity.TAB_MY;
            if (Constant.HomeShow) {
                Api_refresh();
            } else {
                at_my_kall.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Marks this tab as the current top tab whenever its lazy load runs.
        Constant.at_top = MainActivity.TAB_MY;
    }

    /**
     * Animates only when the panel is GONE, so repeated successful refreshes while it is already
     * visible do not replay the drop.
     */
    @SuppressLint("WrongConstant")
    private void ObjectfeiruAnimator() {
        if (at_my_kall.getVisibility() == View.GONE) {
            at_my_kall.setVisibility(View.VISIBLE);
            animateOPen(at_my_kall);
        }

    }

    /**
     * Natural panel height measured in initView; it stays 0 when initView ran with HomeShow false.
     */
    public int height = 0;

    @SuppressLint("WrongConstant")
    private void animateOPen(View view) {
        // Grows the layout height from 0 to the measured height over 260 ms, speeding up toward
        // the end.
        ValueAnimator animator = createDropAnimator(view, 0, height);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(260)
                .start();
    }

    private void animateClose(final View view) {
        ValueAnimator animator = createDropAnimator(view, 800, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @SuppressLint("WrongConstant")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(1000)
                .start();
    }

    /**
     * Returns an unstarted animator; on every frame it writes the animated int into the view's
     * layout height and re-applies the params so the parent lays the view out again. Callers set
     * the interpolator and duration and start it.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }
}
