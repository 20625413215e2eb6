/*
 * Drives the home tab of a loan app: it loads the user's credit and loan state from a refresh
 * endpoint, turns that state into an amount header and two large buttons, and sends taps on the
 * first button to the next verification or borrowing step. A second request fills a list of
 * recommended loans; a tap on an item is reported to the server before the item's link is opened.
 * Logged-out users see a fixed default header and are sent to a one-key login page or to a phone
 * login screen. Parsed responses stay in the fields at_home_entry and entry, which later click
 * handlers read. Some results are also copied into static Constant fields that outlive this
 * fragment.
 */
package com.example.cjn.atwlsh.Fragment.Home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.JieKuan.AT_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Phone_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_FaceID_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_FaceID_Ok_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_Message_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_ShouQuan_Web_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Home_Loan_Adapter;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Home_Entry;
import com.example.cjn.atwlsh.Entry.AT_Loan_Entry;
import com.example.cjn.atwlsh.Entry.AT_Login_Entry;
import com.example.cjn.atwlsh.Entry.One_Token_Entry;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.ConfigUtils;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.OnMultiClickUtils;
import com.example.cjn.atwlsh.Utils.StringUtil;
import com.example.cjn.atwlsh.Utils.U_Login;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.CENTER_Dialog;
import com.example.cjn.atwlsh.View.TextSwitchView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 首页碎片
 */
public class AT_Home_Fragment extends BaseFragment {
    @BindView(R.id.at_home_title_text)
    TextView at_home_title_text;//标题
    /**
     * Visibility follows Constant.LoanShow. It is set in initAll and again on every later
     * onResume, and a tap on it asks MainActivity to switch through Junp_Loan.
     */
    @BindView(R.id.at_home_daichao_isshow)
    TextView at_home_daichao_isshow;
    @BindView(R.id.at_home_top_title)
    TextView at_home_top_title;//当前按钮上方显示文字标题
    @BindView(R.id.at_home_top_money)
    TextView at_home_top_money;//显示额度
    /**
     * Its scroll offset drives isTop. To_Top and the logged-in branch of onResume scroll it back
     * to the top.
     */
    @BindView(R.id.at_home_sll)
    ScrollView at_home_sll;
    /**
     * Only the "common" credit state shows it. There Api_refresh fills it with the total amount
     * and, when the rate is not zero, the daily rate.
     */
    @BindView(R.id.at_home_edui)
    TextView at_home_edui;//额度加日利率布局
    /**
     * Api_refresh makes it visible in the "reject", "init" and "in" states, and so does the
     * logged-out branch of onResume; the "common" state hides it in favour of at_home_edui.
     */
    @BindView(R.id.at_home_ll)
    LinearLayout at_home_ll;//不显示额度布局的时候的竖直布局
    @BindView(R.id.at_home_btn1_btn)
    RelativeLayout at_home_btn1_btn;//第一个大按钮
    @BindView(R.id.at_home_btn1_text1)
    TextView at_home_btn1_text1;//借款按钮上显示文字
    @BindView(R.id.at_home_btn1_text2)
    TextView at_home_btn1_text2;//借款按钮上第二行文字
    @BindView(R.id.at_home_btn1_tag)
    TextView at_home_btn1_tag;//第一个大按钮右上角标志
    @BindView(R.id.at_home_btn2_text1)
    TextView at_home_btn2_text1;//还款按钮上显示文字
    @BindView(R.id.at_home_btn2_text2)
    TextView at_home_btn2_text2;//还款按钮上显示还款日期
    @BindView(R.id.at_home_btn2_btn_ll)
    LinearLayout at_home_btn2_btn_ll;//第二个大按钮
    @BindView(R.id.at_home_btn2_btn)
    RelativeLayout at_home_btn2_btn;//第二个大按钮
    /**
     * Api_refresh hides it at the start of the "common" branch, so of the loan states handled
     * there only isLoan "20" shows it again.
     */
    @BindView(R.id.at_home_btn2_tag)
    TextView at_home_btn2_tag;//第二个大按钮右上角显示逾期
    @BindView(R.id.at_home_btn_coment)
    RelativeLayout at_home_btn_coment; //第一个大按钮下租借款提示布局
    /**
     * Pull-to-refresh is enabled only while logged in. A pull starts Api_refresh and
     * Api_loanMarket together, and only Api_refresh's callbacks end the spinner.
     */
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;//下拉刷新
    @BindView(R.id.at_home_tuijian)
    LinearLayout at_home_tuijian;//推荐借款id
    /**
     * Rotating text view fed with mRes in initAll; each line stays on screen for 3000 ms.
     */
    @BindView(R.id.at_home_textlunbo)
    TextSwitchView at_home_textlunbo;
    @BindView(R.id.at_home_logn_recy)
    RecyclerView at_home_logn_recy;
    /**
     * Gets entry's loan list after each Api_loanMarket response, so an item position reported by
     * its click listener indexes into entry.getData().getLoanMarket().
     */
    AT_Home_Loan_Adapter adapter;
    public onItemClick onItemClick;
    /**
     * Homeyqi, HomeZuiXiao and Dialog_ShouXin share this reference. Each builds a new dialog and
     * overwrites it, so a close button always dismisses the dialog created most recently.
     */
    CENTER_Dialog center_dialog;
    /**
     * Fixed lines for the rotating text view at_home_textlunbo; they are static text set in
     * initAll, not server data.
     */
    String mRes[] = {"北京用户张**成功提现23,000.00元", "郑州用户王**成功提现10,000.00元", "广州用户欧**成功提现5,000.00元", "北京用户孙**成功提现20,000.00元",
            "包头用户李**成功提现28,000.00元", "太原用户张**成功提现21,000.00元", "北京用户郑**成功提现8,000.00元", "上海用户崔**成功提现20,000.00元",
            "上海用户刘**成功提现36,000.00元", "郑州用户陈**成功提现50,000.00元", "池州用户张**成功提现10,000.00元", "牡丹江用户刘**成功提现26,000.00元",
            "深圳用户张**成功提现15,000.00元", "沈阳用户李**成功提现42,000.00元", "北京用户张**成功提现58,000.00元", "福州用户张**成功提现19,000.00元"
    };

    /**
     * True while the scroll view sits at offset 0. The scroll listener in initAll and
     * onHiddenChanged keep it updated; it is public, and within this class it is only written.
     */
    public boolean isTop = false;//是否滚动到顶部
    /**
     * initAll sets it true at its end, so the next onResume only clears it instead of refreshing
     * again, because initAll has already requested both home data and the loan list.
     */
    public boolean onlyone = false;//首次加载标记
    /**
     * Replaced by each successful Api_loanMarket parse. Until then it is a freshly constructed
     * entry, so the item click handler and the reject branch of onclick rely on that response
     * having arrived.
     */
    public AT_Loan_Entry entry = new AT_Loan_Entry();//推荐借款实体类
    /**
     * Replaced by each Api_refresh response. onclick and Api_check read it later, so a button tap
     * acts on the same state the screen last displayed.
     */
    AT_Home_Entry at_home_entry = new AT_Home_Entry();
    /**
     * Filled by Api_passLogin's success callback; the profile fields it carries are then copied
     * into App.editor.
     */
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();
    /**
     * Overwritten by every Errordata callback that parses an error body; only its message is read,
     * for a toast.
     */
    ErrorBean errorBean = new ErrorBean();
    public static AT_Home_Fragment newInstance() {
        return new AT_Home_Fragment();

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(Bundle savedInstanceState) {
        LogE.LogE("initView——Home_Fragment");
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        initAll();
    }

    //回到首页头部
    public void To_Top() {
        // FOCUS_UP jumps to the top of the content; the scroll listener registered in initAll then
        // sets isTop to true.
        at_home_sll.fullScroll(ScrollView.FOCUS_UP);
    }

    //回到首页刷新
    public void To_Refresh() {
        // Starts the refresh animation from code, which runs the OnRefreshListener set in initAll
        // and so reloads both the home data and the loan list.
        smartRefreshLayout.autoRefresh();
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initAll() {
        // Sets isTop before any scroll event arrives, because the listener below only runs when
        // the offset changes. This check never sets it false.
        if (at_home_sll.getScrollY() == 0) {
            isTop = true;
        }
        // View.setOnScrollChangeListener exists only from API 23, which is why initAll and the
        // methods that call it carry @RequiresApi for M.
        at_home_sll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (at_home_sll.getScrollY() == 0) {
                    //已经滚动到顶部
                    LogE.LogCs("1111111");
                    isTop = true;
                } else {
                    LogE.LogCs("222222");
                    //没有滚动到顶部
                    isTop = false;
                }
            }
        });

        // Same LoanShow rule that onResume applies again on later resumes.
        if (Constant.LoanShow) {
            at_home_daichao_isshow.setVisibility(View.VISIBLE);
        } else {
            at_home_daichao_isshow.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        at_home_logn_recy.setLayoutManager(linearLayoutManager);
        adapter = new AT_Home_Loan_Adapter(getActivity());
        at_home_logn_recy.setAdapter(adapter);
        // Logged in, the tap is reported with the item's market id, link, name and maximum amount
        // taken from entry. The position must be valid in entry's current list, which is the list
        // the adapter was last given.
        adapter.setonItemClick(new AT_Home_Loan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                if (U_Login.Initent_Login(getActivity())) {
                    // Appending "" turns each value into text; a null value becomes the string
                    // "null" instead of failing.
                    Api_clickLoanMarket(entry.getData().getLoanMarket().get(position).getLoanMarketId() + "", entry.getData().getLoanMarket().get(position).getDcPath() + "", entry.getData().getLoanMarket().get(position).getDcName() + "", entry.getData().getLoanMarket().get(position).getMaxAmt() + "");
                } else {
                    // When Constant.SYcode equals 1022, the one-key login page is tried, guarded
                    // against repeated taps. Any other value opens the phone login screen
                    // directly. The same routing appears for the first big button in onclick.
                    if (Constant.SYcode == 1022) {
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            //防止多次点击进行一键登陆
                            ShowLoadDialog();
                            // The theme config has to be set before openLoginActivity, because the
                            // page it opens uses that config.
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(App.getIntance(), "0"), new ShanYanUIConfig.Builder().build());
                            openLoginActivity(getActivity());
                        }
                    } else {
                        AT_Phone_Activity.newInstance(getActivity(), "0");
                    }
                }
            }
        });
        // The loan list is requested whatever the login state, while home data is requested only
        // for a logged-in user below.
        Api_loanMarket();
        at_home_title_text.setText("微笑e生活");

        // A logged-out user cannot pull to refresh. On later resumes, the logged-out branch of
        // onResume fills in the default header for them.
        if (U_Login.Initent_Login(getActivity())) {
            Api_refresh();
            smartRefreshLayout.setEnableRefresh(true);
        } else {
            smartRefreshLayout.setEnableRefresh(false);
        }
        // Must come after the first Api_refresh call so that the onResume which follows skips a
        // second refresh.
        onlyone = true;
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        // Only pull-down refresh is used; there is no paging of the loan list.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                LogE.LogCs("下拉刷新");
                Api_refresh();
                Api_loanMarket();
            }
        });
        at_home_textlunbo.setResources(mRes);
        // Each rotating line is held for 3000 ms.
        at_home_textlunbo.setTextStillTime(3000L);
    }

    //借款验证
    public void Api_check() {
        // Asks the server whether borrowing may go ahead. Success opens the borrowing screen, a
        // server error toasts the parsed message, and a network failure only closes the loading
        // dialog.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        // Every request in this class sends a fresh Utils.getRandomValue() under key16.
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.loanapp.example/smileCashLoanApi/cashloan/check", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();

            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Bundle bundle = new Bundle();
                // The usable amount comes from at_home_entry as Api_refresh last parsed it, and is
                // passed as text under at_home_money.
                bundle.putString("at_home_money", at_home_entry.getData().getCreditInfo().getUsableAmount() + "");
                Intent intent = new Intent(getActivity(), AT_JieKuan_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Every screen opened from this class uses the same right-in, left-out slide
                // transition.
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error body must be JSON that Gson can map to ErrorBean; only its msg field
                // is shown.
                errorBean = gson.fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    /**
     * onclick calls it when the credit status is "common" and isLoan is "20". Its first button
     * opens the my-loans screen and its second closes the dialog.
     */
    public void Homeyqi() {
        View view = View.inflate(getActivity(), R.layout.at_home_yuqi, null);
        // The handlers are attached before center_dialog is assigned below, but they can only run
        // after show(), when the field already holds this dialog.
        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AT_My_JieKuan_Activity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
            }
        });
        center_dialog = new CENTER_Dialog(getActivity());
        center_dialog.setContentView(view);
        // Touches outside the dialog do not close it, so the user has to choose one of the two
        // buttons.
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    /**
     * Same two-button dialog as Homeyqi with a different layout. onclick shows it when the usable
     * amount is under 500 in the "common" credit state and isLoan is not "20".
     */
    public void HomeZuiXiao() {
        View view = View.inflate(getActivity(), R.layout.at_home_zuixiao, null);
        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AT_My_JieKuan_Activity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
            }
        });
        center_dialog = new CENTER_Dialog(getActivity());
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    @OnClick({R.id.at_home_jkweb, R.id.at_home_hkweb, R.id.at_home_left, R.id.at_title_right_img, R.id.at_home_btn1_btn, R.id.at_home_btn2_btn
            , R.id.at_home_daichao_isshow, R.id.at_home_banner})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_home_banner:
                //关注微信公众号
                Bundle bundle4 = new Bundle();
                bundle4.putString("url", "https://www.partner-site.example/otherpage/#/pages/index/follow");
                bundle4.putString("title", "关注微信公众号");
                Intent intent4 = new Intent(getActivity(), AT_Web_Activity.class);
                intent4.putExtras(bundle4);
                startActivity(intent4);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_daichao_isshow:
                ((MainActivity) getActivity()).Junp_Loan();
                break;
            case R.id.at_home_btn1_btn://借款
                // For a logged-in user the credit status from at_home_entry picks the action. The
                // checks are separate ifs, but they compare against four different strings, so at
                // most one of them runs.
                if (U_Login.Initent_Login(getActivity())) {
                    if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("reject")) {
                        // For a rejection, the reject screen opens only when the recommended list
                        // has entries; with an empty list the rejection dialog from Dialog_ShouXin
                        // is shown instead.
                        if (entry.getData().getLoanMarket().size() > 0) {
                            Intent intent = new Intent(getActivity(), AT_Home_Reject_Activity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        } else {
                            Dialog_ShouXin();
                        }

                    }
                    if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("init")) {
                        // shuzi records the last step passed, in the order checked, because each
                        // later "11" overwrites it. For example real "11", face "00", bankcard
                        // "11", contact "00" and contract "00" give 3, which opens the contact
                        // information screen.
                        int shuzi = 0;
                        if (at_home_entry.getData().getCertifyInfo().getRealCertify().equals("11")) {
                            shuzi = 1;
                        }
                        if (at_home_entry.getData().getCertifyInfo().getFaceCertify().equals("11")) {
                            shuzi = 2;
                        }
                        if (at_home_entry.getData().getCertifyInfo().getBankcardCertify().equals("11")) {
                            shuzi = 3;
                        }
                        if (at_home_entry.getData().getCertifyInfo().getContactCertify().equals("11")) {
                            shuzi = 4;
                        }
                        if (at_home_entry.getData().getCertifyInfo().getContractCertify().equals("11")) {
                            shuzi = 5;
                        }
                        // 0 means no step passed, so the flow starts at the photo ID screen.
                        if (shuzi == 0) {
                            LogE.LogE("跳转实名认证");
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(getActivity(), AT_PhotoID_Activity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                        if (shuzi == 1) {
                            LogE.LogE("跳转人脸认证");
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(getActivity(), AT_FaceID_Activity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                        if (shuzi == 2) {
                            LogE.LogE("跳转识别完成");
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(getActivity(), AT_FaceID_Ok_Activity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                        if (shuzi == 3) {
                            LogE.LogE("跳转联系信息");
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(getActivity(), AT_Message_Activity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                        if (shuzi == 4) {
                            LogE.LogE("跳转合同");
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(getActivity(), AT_ShouQuan_Web_Activity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                    }
                    if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("in")) {
                        // While approval is pending, the tap only shows a toast and nothing else
                        // happens.
                        AT_Toast.AT_Toast("额度审批中，请稍后");
                    }
                    if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("common")) {
                        // In the "common" state, isLoan "20" shows the Homeyqi dialog first.
                        // Otherwise a usable amount under 500 shows HomeZuiXiao, and only then
                        // does Api_check run.
                        if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("20")) {
                            Homeyqi();
                        } else if (Integer.parseInt(StringUtil.num2thousand(at_home_entry.getData().getCreditInfo().getUsableAmount() + "")) < 500) {
                            HomeZuiXiao();
                        } else {
                            Api_check();
                        }
                    }
                } else {
                    // Logged-out users take the same one-key or phone login routing as a
                    // logged-out tap on a recommended loan item.
                    if (Constant.SYcode == 1022) {
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            //防止多次点击进行一键登陆
                            ShowLoadDialog();
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(App.getIntance(), "0"), new ShanYanUIConfig.Builder().build());
                            openLoginActivity(getActivity());
                        }
                    } else {
                        AT_Phone_Activity.newInstance(getActivity(), "0");
                    }
                }
                break;
            case R.id.at_home_btn2_btn://我的借款
                // The second big button always opens the my-loans screen, whatever state
                // Api_refresh displayed.
                Intent intent = new Intent(getActivity(), AT_My_JieKuan_Activity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_left:

                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.loanapp.example/otherpage/#/pages/index/index");
                bundle.putString("title", "什么是时尖圈儿");
                Intent intent1 = new Intent(getActivity(), AT_Web_Activity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_title_right_img://推荐跳转
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "https://www.loanapp.example/h5/#/?partnerCode=fkzj");
                bundle2.putString("title", "111");
                bundle2.putString("money", "111");
                // Opens the loan web screen with fixed title and money extras rather than values
                // from entry.
                Intent intent2 = new Intent(getActivity(), AT_Loan_Web_Activity.class);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                gzh_dialog.show();
                break;
            case R.id.at_home_jkweb://借款指南
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "https://www.loanapp.example/otherpage/#/pages/index/borrowing");
                bundle1.putString("title", "借款指南");
                Intent intent6 = new Intent(getActivity(), AT_Web_Activity.class);
                intent6.putExtras(bundle1);
                startActivity(intent6);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_hkweb://还款指南
                Bundle bundle0 = new Bundle();
                bundle0.putString("url", "https://www.loanapp.example/otherpage/#/pages/index/reimbursement");
                bundle0.putString("title", "还款指南");
                Intent intent5 = new Intent(getActivity(), AT_Web_Activity.class);
                intent5.putExtras(bundle0);
                startActivity(intent5);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;

        }
    }

    public void Dialog_ShouXin() {
        // onclick shows it for a rejected credit status when the recommended list is empty. Only
        // its first button is wired, and that button closes the dialog.
        View view = View.inflate(getActivity(), R.layout.at_home_jujue, null);
        TextView baoliu = (TextView) view.findViewById(R.id.at_bay_btn1);
        baoliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
            }
        });
        center_dialog = new CENTER_Dialog(getActivity());
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    //点击跳转接口
    public void Api_clickLoanMarket(final String loanMarketId, final String dcPath, final String dcName, final String maxAmt) {
        // Reports a tap on a recommended loan with its id and Constant.IP. Only after the server
        // accepts it is the item's link opened, so a failed report means the link is not opened.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key16", Utils.getRandomValue());
        params.put("loanMarketId", loanMarketId + "");
        params.put("ip", Constant.IP + "");
        OkhttpUtil.okHttpPost("https://www.loanapp.example/smileCashLoanApi/cashloan/clickLoanMarket", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();

            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Hands the item's dcPath, captured from the tap, to downloadByBrowser.
                downloadByBrowser(dcPath + "");
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                // Ends any pull-to-refresh or load-more animation still running before the server
                // message is shown as a toast.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                LogE.LogE("请求失败: " + error);
                Gson gson = new Gson();
                errorBean = gson.fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    //推荐借款接口
    public void Api_loanMarket() {
        // Runs without a loading dialog, so it can go in the background alongside Api_refresh,
        // which also shows none.
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.loanapp.example/smileCashLoanApi/cashloan/loanMarket", params, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // With a network failure the recommendation block is hidden, and entry keeps its
                // previous contents.
                at_home_tuijian.setVisibility(View.GONE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("借款数据" + response);
                Gson gson = new Gson();
                // Replaces entry first, so later item taps and the reject branch of onclick index
                // the same list the adapter receives next.
                entry = gson.fromJson(response, AT_Loan_Entry.class);
                adapter.setmList(entry.getData().getLoanMarket());
                // The recommendation block is shown only for a non-empty list, which avoids an
                // empty header.
                if (entry.getData().getLoanMarket().size() > 0) {
                    at_home_tuijian.setVisibility(View.VISIBLE);
                } else {
                    at_home_tuijian.setVisibility(View.GONE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String error) {
                LogE.LogE("请求失败: " + error);
                Gson gson = new Gson();
                errorBean = gson.fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
                // A server error both toasts the message and hides the block; entry is not
                // replaced.
                at_home_tuijian.setVisibility(View.GONE);
            }
        });
    }

    //首页及刷新接口
    public void Api_refresh() {
        // Loads the home state, then restyles the header and both buttons to match the credit
        // status and loan state. Each of the three callbacks ends the refresh spinner.
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.loanapp.example/smileCashLoanApi/customer/refresh", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResponse(String response) {
                LogE.LogCs("首页数据请求：" + response);
                smartRefreshLayout.finishRefresh();
                Gson gson = new Gson();
                // Replaces at_home_entry before any view is touched, so button taps made
                // afterwards act on this response.
                at_home_entry = gson.fromJson(response, AT_Home_Entry.class);
                // Rejected: the header shows the fixed maximum "200,000", the first button's text
                // turns into a result-view label, and the second button is hidden.
                if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("reject")) {
                    LogE.LogCs("reject");
                    at_home_top_title.setText("最高可借额度(元)");
                    at_home_top_money.setText("200,000");
                    at_home_ll.setVisibility(View.VISIBLE);
                    at_home_edui.setVisibility(View.GONE);
                    at_home_btn1_text1.setText("查看测算结果");
                    at_home_btn_coment.setVisibility(View.GONE);
                    at_home_btn1_text2.setVisibility(View.GONE);
                    at_home_btn1_tag.setVisibility(View.GONE);
                    at_home_btn2_btn.setVisibility(View.GONE);
                    at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cD56319));
                }
                // In "init", when all five certifications are "11" the screen uses the same
                // under-review text and white label colour as "in". If any one is missing, the
                // user is invited to start the assessment instead.
                if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("init")) {
                    if (at_home_entry.getData().getCertifyInfo().getFaceCertify().equals("11") && at_home_entry.getData().getCertifyInfo().getContractCertify().equals("11") && at_home_entry.getData().getCertifyInfo().getBankcardCertify().equals("11") && at_home_entry.getData().getCertifyInfo().getContactCertify().equals("11") && at_home_entry.getData().getCertifyInfo().getRealCertify().equals("11")) {
                        LogE.LogCs("in");
                        at_home_top_title.setText("最高可借额度(元)");
                        at_home_top_money.setText("200,000");
                        at_home_ll.setVisibility(View.VISIBLE);
                        at_home_edui.setVisibility(View.GONE);
                        at_home_btn1_text1.setText("审核中");
                        at_home_btn1_text2.setVisibility(View.GONE);
                        at_home_btn_coment.setVisibility(View.GONE);
                        at_home_btn1_tag.setVisibility(View.GONE);
                        at_home_btn2_btn.setVisibility(View.GONE);
                        at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cffffff));
                    } else {
                        LogE.LogCs("init");
                        at_home_top_title.setText("最高可借额度(元)");
                        at_home_top_money.setText("200,000");
                        at_home_ll.setVisibility(View.VISIBLE);
                        at_home_btn_coment.setVisibility(View.GONE);
                        at_home_edui.setVisibility(View.GONE);
                        at_home_btn1_text1.setText("立即测算额度");
                        at_home_btn1_text2.setVisibility(View.GONE);
                        at_home_btn1_tag.setVisibility(View.GONE);
                        at_home_btn2_btn.setVisibility(View.GONE);
                        at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cD56319));
                    }
                }


                if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("in")) {
                    LogE.LogCs("in");
                    at_home_top_title.setText("最高可借额度(元)");
                    at_home_top_money.setText("200,000");
                    at_home_ll.setVisibility(View.VISIBLE);
                    at_home_edui.setVisibility(View.GONE);
                    at_home_btn1_text1.setText("审核中");
                    at_home_btn_coment.setVisibility(View.GONE);
                    at_home_btn1_text2.setVisibility(View.GONE);
                    at_home_btn1_tag.setVisibility(View.GONE);
                    at_home_btn2_btn.setVisibility(View.GONE);
                    at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cffffff));
                }
                // "common" is the only state that shows the usable amount, total credit and rate,
                // and the only one whose values are copied into Constant.
                if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("common")) {
                    at_home_btn2_tag.setVisibility(View.GONE);
                    at_home_top_title.setText("您还可以借(元)");
                    String am = "";
                    // A null or empty usable amount is formatted as "0.00", so the header always
                    // shows a number.
                    if (at_home_entry.getData().getCreditInfo().getUsableAmount() != null && !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("")) {
                        am = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getUsableAmount());
                    } else {
                        am = StringUtil.num2thousand00("0.00");
                    }
                    at_home_top_money.setText(am + "");
                    String allam = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getCreditAmount());
                    // A rate of exactly "0" or "0.0000" hides the rate part. Any other string, for
                    // example "0.0005", is shown in white through the font tag passed to
                    // Html.fromHtml.
                    if (at_home_entry.getData().getCreditInfo().getRate().equals("0") || at_home_entry.getData().getCreditInfo().getRate().equals("0.0000")) {
                        at_home_edui.setText("总额度" + allam + "元");
                    } else {
                        at_home_edui.setText(Html.fromHtml("总额度" + allam + "元, 日利率 <font color='#ffffff'> " + at_home_entry.getData().getCreditInfo().getRate() + "</font>"));
                    }
                    at_home_ll.setVisibility(View.GONE);
                    at_home_edui.setVisibility(View.VISIBLE);
                    // Copies the status and the formatted usable and total amounts into static
                    // Constant fields, where they persist beyond this fragment.
                    Constant.CreditStatus = at_home_entry.getData().getCreditInfo().getCreditStatus();
                    Constant.Money = am;
                    Constant.Allmoney = allam;

                    // isLoan "10": only the first button shows, labelled for borrowing, with no
                    // hint row and no second button.
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("10")) {
                        LogE.LogCs("common");
                        at_home_btn2_tag.setVisibility(View.GONE);
                        at_home_btn1_btn.setVisibility(View.VISIBLE);
                        at_home_btn1_text1.setText("立即借款");
                        at_home_btn1_text2.setVisibility(View.GONE);
                        at_home_btn1_tag.setVisibility(View.GONE);
                        at_home_btn_coment.setVisibility(View.GONE);
                        at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cD56319));
                        at_home_btn2_btn.setVisibility(View.GONE);
                    }
                    // isLoan "40": a usable amount of "" or "0.00" shows only the second button
                    // with the repay date and amount. Any other string, for example "1,000.00",
                    // shows both buttons and the borrowing hint row.
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("40")) {
                        at_home_btn2_tag.setVisibility(View.GONE);
                        // The test compares exact strings, so "0" or "0.0" count as a non-zero
                        // amount here.
                        if ((at_home_entry.getData().getCreditInfo().getUsableAmount()).equals("") || (at_home_entry.getData().getCreditInfo().getUsableAmount()).equals("0.00")) {
                            at_home_btn1_btn.setVisibility(View.GONE);
                            at_home_btn2_btn.setVisibility(View.VISIBLE);
                            at_home_btn2_btn_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.at_faa93a_17dp));
                            at_home_btn_coment.setVisibility(View.GONE);
                            at_home_btn2_text2.setVisibility(View.VISIBLE);
                            at_home_btn2_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cFFEBD5));
                            at_home_btn2_text2.setTextColor(ContextCompat.getColor(getActivity(), R.color.cFDDCB9));
                            at_home_btn2_text2.setText(at_home_entry.getData().getLoanInfo().getRepayDate() + " 应还" + at_home_entry.getData().getLoanInfo().getAmount() + "元");
                        } else {
                            at_home_btn_coment.setVisibility(View.VISIBLE);
                            at_home_btn1_btn.setVisibility(View.VISIBLE);
                            at_home_btn1_text1.setText("立即借款");
                            at_home_btn1_tag.setVisibility(View.GONE);
                            at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cD56319));
                            at_home_btn1_text2.setVisibility(View.GONE);
                            at_home_btn2_text2.setVisibility(View.VISIBLE);
                            at_home_btn2_btn.setVisibility(View.VISIBLE);
                            at_home_btn2_text2.setText(at_home_entry.getData().getLoanInfo().getRepayDate() + " 应还" + at_home_entry.getData().getLoanInfo().getAmount() + "元");
                            at_home_btn2_btn_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.at_faa93a_17dp));
                        }
                    }
                    // isLoan "20" follows the same split as "40", but shows the second button's
                    // corner tag and hides its repay-date line in both cases. The zero-amount case
                    // also uses a different background.
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("20")) {
                        if ((at_home_entry.getData().getCreditInfo().getUsableAmount()).equals("") || (at_home_entry.getData().getCreditInfo().getUsableAmount()).equals("0.00")) {
                            at_home_btn_coment.setVisibility(View.GONE);
                            at_home_btn1_btn.setVisibility(View.GONE);
                            at_home_btn2_btn.setVisibility(View.VISIBLE);
                            at_home_btn2_btn_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.at_cffebd1_17dp));
                            at_home_btn2_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cD56319));
                            at_home_btn2_text2.setVisibility(View.GONE);
                            at_home_btn2_text2.setTextColor(ContextCompat.getColor(getActivity(), R.color.cFDDCB9));
                            at_home_btn2_text2.setText(at_home_entry.getData().getLoanInfo().getRepayDate() + " 应还" + at_home_entry.getData().getLoanInfo().getAmount() + "元");
                            at_home_btn2_tag.setVisibility(View.VISIBLE);
                        } else {
                            at_home_btn_coment.setVisibility(View.VISIBLE);
                            at_home_btn1_btn.setVisibility(View.VISIBLE);
                            at_home_btn1_text1.setText("立即借款");
                            at_home_btn1_tag.setVisibility(View.GONE);
                            at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cD56319));
                            at_home_btn1_text2.setVisibility(View.GONE);
                            at_home_btn2_text2.setVisibility(View.GONE);
                            at_home_btn2_btn.setVisibility(View.VISIBLE);
                            at_home_btn2_text2.setText(at_home_entry.getData().getLoanInfo().getRepayDate() + " 应还" + at_home_entry.getData().getLoanInfo().getAmount() + "元");
                            at_home_btn2_tag.setVisibility(View.VISIBLE);
                            at_home_btn2_btn_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.at_faa93a_17dp));
                        }

                    }
                    // isLoan "30": only the second button shows, with the repay-date line and both
                    // texts in the same colour, whatever the usable amount.
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("30")) {
                        at_home_btn1_btn.setVisibility(View.GONE);
                        at_home_btn2_btn.setVisibility(View.VISIBLE);
                        at_home_btn2_btn_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.at_cffebd1_17dp));
                        at_home_btn_coment.setVisibility(View.GONE);
                        at_home_btn2_text2.setVisibility(View.VISIBLE);
                        at_home_btn2_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cD56319));
                        at_home_btn2_text2.setTextColor(ContextCompat.getColor(getActivity(), R.color.cD56319));
                        at_home_btn2_text2.setText(at_home_entry.getData().getLoanInfo().getRepayDate() + " 应还" + at_home_entry.getData().getLoanInfo().getAmount() + "元");
                    }

                }
            }

            @Override
            public void Errordata(String error) {
                // A server error only ends the spinner, so the screen and at_home_entry keep the
                // previous state and no message is shown.
                smartRefreshLayout.finishRefresh();
            }
        });
    }


    private void openLoginActivity(final Activity activity) {
        // Opens the one-key authorization page with two listeners. The first reports whether the
        // page opened, and the second reports what the user did on it.
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            /**
             * 拉起授权页回调
             *
             * @param code   状态码
             * @param result 默认
             */
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // Code 1000 means the page opened, so only the loading dialog shown by the caller
                // is closed. Any other code also closes it and falls back to the phone login
                // screen.
                if (1000 == code) {
                    DismissLoadDialog();
                    LogE.LogE("拉起授权页成功： _code==" + code + "   _result==" + result);
                } else {
                    DismissLoadDialog();
                    AT_Phone_Activity.newInstance(getActivity(), "0");
                    LogE.LogE("拉起授权页失败： _code==" + code + "   _result==" + result);
                }
            }
        }, new OneKeyLoginListener() {
            /**
             * 登录监听回调
             *
             * @param code   状态码，1000 获取token成功，1011 用户点击授权页返回
             * @param result 回调结果
             */
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // A 1011 return or a failure code stops here. Only success continues to
                // startResultActivity, which parses result as a token response.
                if (1011 == code) {
                    LogE.LogE("用户点击授权页返回： _code==" + code + "   _result==" + result);
                    return;
                } else if (1000 == code) {
                    LogE.LogE("用户点击登录获取token成功AAA： _code==" + code);
                    LogE.LogE("用户点击登录获取token成功BBB： _code==" + code);
                } else {
                    LogE.LogE("用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                    return;
                }
                long loginTime = System.currentTimeMillis();
                startResultActivity(activity, code, result, loginTime);
            }
        });
    }

    /**
     * 用一键登录返回的token登录
     */
    private void startResultActivity(Activity activity, int code, String result, long loginTime) {
        // Parses the SDK result JSON as One_Token_Entry and exchanges its token through
        // Api_passLogin. The inner braces form a plain block with no condition, so the block
        // always runs.
        LogE.LogE("登录成功");
        {
            LogE.LogE("一键登录成功返回");
            One_Token_Entry one_token_entry = new One_Token_Entry();
            Gson gson = new Gson();
            one_token_entry = gson.fromJson(result, One_Token_Entry.class);
            Api_passLogin(activity, one_token_entry.getToken());
        }
    }

    //一键登录
    public void Api_passLogin(final Activity activity, String token) {
        // Exchanges the one-key token for a session. It sends the channel code from
        // Utils.getFlavor and fixed values for register source and device code.
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("phoneChannelCode", Utils.getFlavor(activity));
        params.put("registerSource", "android");
        params.put("deviceCode", "android");
        params.put("token", token);
        OkhttpUtil.okHttpPost("https://www.loanapp.example/smileCashLoanApi/customer/passLogin", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                at_login_entry = gson.fromJson(response, AT_Login_Entry.class);
                // Stores the six profile fields, including the access token, under fixed keys in
                // App.editor; appending "" saves a null field as "null".
                App.editor.putString("face", at_login_entry.getData().getBaseInfo().getFace() + "");
                App.editor.putString("phone", at_login_entry.getData().getBaseInfo().getPhone() + "");
                App.editor.putString("nickName", at_login_entry.getData().getBaseInfo().getNickName() + "");
                App.editor.putString("accessToken", at_login_entry.getData().getBaseInfo().getAccessToken() + "");
                App.editor.putString("idCard", at_login_entry.getData().getBaseInfo().getIdCard() + "");//用户身份证
                App.editor.putString("custName", at_login_entry.getData().getBaseInfo().getCustName() + "");
                // commit is called once after all six puts, so they are saved together.
                App.editor.commit();
                // These static flags mark the app as logged in. Home data is not reloaded here; if
                // this fragment resumes afterwards, the logged-in branch of onResume refreshes it.
                Constant.isLogin = 1;
                Constant.Mian = 1;
                Constant.Home_ShuaXin = true;//首页是否显示刷新
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();//内外注册
                // realCertify becomes "11" only when the real, face, bankcard and contact
                // certifications are all "11". Unlike the five-way check in Api_refresh, the
                // contract step is not checked here.
                if (at_login_entry.getData().getCertifyInfo().getRealCertify().equals("11") &&
                        at_login_entry.getData().getCertifyInfo().getFaceCertify().equals("11") &&
                        at_login_entry.getData().getCertifyInfo().getBankcardCertify().equals("11") &&
                        at_login_entry.getData().getCertifyInfo().getContactCertify().equals("11")) {
                    Constant.realCertify = "11";
                } else {
                    Constant.realCertify = "00";
                }
                // Closing the authorization page and removing its listeners happens only on
                // success. A network failure or a server error leaves the page open; a server
                // error also shows the server's message.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
            }

            @Override
            public void Errordata(String error) {
                Gson gson = new Gson();
                errorBean = gson.fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    public interface onItemClick {
        void onItemClick();
    }

    public void setonItemClick(onItemClick listener) {
        onItemClick = listener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        // The first resume after initAll only clears onlyone. Each later resume reapplies LoanShow
        // and then either refreshes or resets to the logged-out view.
        super.onResume();
        LogE.LogCs("测试点击回顶——首页111");
        if (onlyone) {
            onlyone = false;
        } else {

            if (Constant.LoanShow) {
                at_home_daichao_isshow.setVisibility(View.VISIBLE);
            } else {
                at_home_daichao_isshow.setVisibility(View.GONE);
            }
            // Logged in: enables pull-to-refresh, scrolls to the top and starts a refresh, which
            // reloads both home data and the loan list.
            if (U_Login.Initent_Login(getActivity())) {
                smartRefreshLayout.setEnableRefresh(true);
                at_home_sll.fullScroll(ScrollView.FOCUS_UP);
                smartRefreshLayout.autoRefresh();
            } else {
                // Logged out: disables refresh and restores the default header and first button,
                // the same text and colour as the "init" state. The second button is hidden.
                smartRefreshLayout.setEnableRefresh(false);
                at_home_top_title.setText("最高可借额度(元)");
                at_home_top_money.setText("200,000");
                at_home_ll.setVisibility(View.VISIBLE);
                at_home_edui.setVisibility(View.GONE);
                at_home_btn1_text1.setText("立即测算额度");
                at_home_btn1_btn.setVisibility(View.VISIBLE);
                at_home_btn1_text2.setVisibility(View.GONE);
                at_home_btn1_tag.setVisibility(View.GONE);
                at_home_btn2_btn.setVisibility(View.GONE);
                at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cD56319));
            }
        }
    }

    //隐藏状态变化时调用
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when a fragment transaction shows or hides this fragment, which does not go through
        // onResume. Only the shown case does any work.
        super.onHiddenChanged(hidden);
        if (hidden) {
            LogE.LogCs("测试点击回顶——首页222");
            //隐藏
        } else {
            //显示
            if (at_home_sll.getScrollY() == 0) {
                isTop = true;
            }
            // Showing the fragment and lazyLoad both reset Constant.at_top to TAB_HOME.
            Constant.at_top = MainActivity.TAB_HOME;
            LogE.LogCs("测试点击回顶——首页333");
            // Applies the status bar again with keyboard adjustment on, unlike the setting in
            // initView.
            ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        }

    }

    @Override
    protected void lazyLoad() {
        // No data is loaded here; initAll, onResume and pull-to-refresh start the requests.
        super.lazyLoad();
        LogE.LogCs("测试点击回顶——首页444");
        Constant.at_top = MainActivity.TAB_HOME;
    }

    @Override
    protected int getLayoutResource() {
        // Layout whose views the @BindView fields and the @OnClick ids in this class refer to.
        return R.layout.fragment_home;
    }
}
