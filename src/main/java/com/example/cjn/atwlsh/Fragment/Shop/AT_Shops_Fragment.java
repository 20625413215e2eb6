/*
 * Builds the shop home tab. One home-menu request fills the city label, two image carousels, a
 * five-column menu grid and the city picker. A pull-to-refresh layout drives a paged list of local
 * shops and then a paged list of other shops. A refresh clears both lists and asks for local page
 * 1. Each local response records isLast, and once that is 1 the other-shop section is shown and
 * fetched, and from then on load-more pages that list instead. Scrolling the nested scroll view
 * resizes and fades the search bar, and lazyLoad must run dataall before network responses reach
 * the adapters it creates.
 */
package com.example.cjn.atwlsh.Fragment.Shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.Shop.AT_Shop_FenLei_Activity;
import com.example.cjn.atwlsh.Activity.Shop.AT_Shop_Item_Activity;
import com.example.cjn.atwlsh.Activity.Shop.AT_SouSuo_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.atwlsh.Adapter.AT_Home_FuJin_Adapter;
import com.example.cjn.atwlsh.Adapter.AT_Home_YiDi_Adapter;
import com.example.cjn.atwlsh.Adapter.AT_Shop_CaiDan_Adapter;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.Entry.AT_Shop_List_Eentry;
import com.example.cjn.atwlsh.Entry.AT_Shop_Top_Entry;
import com.example.cjn.atwlsh.Entry.Beam_Xbanner;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.GlideRoundTransform;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.example.cjn.atwlsh.View.MaxHeightRecyclerView;
import com.example.cjn.atwlsh.View.ScrillView.AnimationNestedScrollView;
import com.example.cjn.atwlsh.View.ScrillView.CommonUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AT_Shops_Fragment extends BaseFragment {
    @BindView(R.id.at_scroll)
    AnimationNestedScrollView at_scroll;//核心滚动布局
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_homebanner)
    XBanner at_homebanner;//轮播
    @BindView(R.id.at_home_fujin_recy)
    RecyclerView at_home_fujin_recy;//附近商家
    AT_Shop_CaiDan_Adapter at_home_caiDan_adapter;
    @BindView(R.id.at_shop_banner2)
    XBanner at_shop_banner2;//第二个轮播
    @BindView(R.id.at_shop_sousuo)
    RelativeLayout at_shop_sousuo;//搜索布局
    @BindView(R.id.at_text)
    TextView at_text;//搜索框文字
    @BindView(R.id.img)
    ImageView img;//搜索图标
    @BindView(R.id.at_shop_text1)
    TextView at_shop_text1;
    @BindView(R.id.at_shop_text2)
    TextView at_shop_text2;//其他商家
    @BindView(R.id.at_shop_qita_recy)
    RecyclerView at_shop_qita_recy;//其他商家
    @BindView(R.id.at_shop_city)
    TextView at_shop_city;//城市
    BottomDialog bottomDialog;//底部dialog
    @BindView(R.id.at_home_caidan_recy)
    RecyclerView at_home_caidan_recy;//首页菜单
    /**
     * URLs for the first carousel. lunBo builds this list and its loadBanner callback reads it by
     * position.
     */
    List<Beam_Xbanner> imgesUrl = new ArrayList<>();
    /**
     * URLs for the second carousel, built by lunBo2. When it stays empty, that banner is hidden.
     */
    List<Beam_Xbanner> imgesUrl2 = new ArrayList<>();
    AT_Home_FuJin_Adapter at_home_fuJin_adapter;
    AT_Home_YiDi_Adapter at_home_yidi_shop_adapter;
    AT_Bottom_Dialog_Adapter adapter;//底部dialogAdapter
    /**
     * Copied from each local-shop response. 1 means the local list has reached its last page, so
     * load-more switches to other-shop pages. A refresh does not reset it; the next local response
     * overwrites it.
     */
    public int isLast = 0;//是否加载异地商家
    List<String> list_city = new ArrayList<>();//底部dialog的城市列表
    /**
     * City key sent as "aip" with every request. It starts as Constant.IP in initView and is
     * replaced when a city is picked in the bottom dialog.
     */
    String userIp = "";
    /**
     * 1-based page counters for the local and other-shop lists. Load-more adds one before
     * requesting, and a refresh resets both to 1.
     */
    int BenDi_page = 1, YiDi_page = 1;

    public void To_Top() {
        at_scroll.fullScroll(ScrollView.FOCUS_UP);
    }//滚动到顶部

    /**
     * Starts the refresh animation, which runs the onRefresh listener set in initView and reloads
     * local page 1.
     */
    public void To_Refresh() {
        smartRefreshLayout.autoRefresh();
    }

    public static AT_Shops_Fragment newInstance() {
        return new AT_Shops_Fragment();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(Bundle bundle) {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).
                fitsSystemWindows(true).
                statusBarColor(R.color.cffffff).
                init();
        // initAllsc caches the search-bar layout params and installs the scroll listener. userIp
        // must be set before Api_homeMenu reads it as its aip value.
        initAllsc();
        userIp = Constant.IP;
        // Sets isTop before any scroll event arrives; after this the scroll listener keeps it
        // current.
        if (at_scroll.getScrollY() == 0) {
            isTop = true;
        }
        Api_homeMenu();
        // This first autoRefresh is what loads the shop lists, through the onRefresh listener
        // registered just below.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables load-more after an other-shop last page called
                // finishLoadmoreWithNoMoreData. The other-shop section is then hidden until a
                // local response reports isLast 1 again.
                smartRefreshLayout.resetNoMoreData();//重置为可以加载更多
                at_shop_text1.setVisibility(View.GONE);
                at_shop_text2.setVisibility(View.GONE);
                at_shop_qita_recy.setVisibility(View.GONE);
                // Both lists are cleared and both pages reset before the request, so the response
                // appends to empty lists rather than after old items.
                entry_yidi_list.clear();
                YiDi_page = 1;
                entrylist.clear();
                BenDi_page = 1;
                Api_getCategory(userIp, BenDi_page);
                LogE.LogE("下拉刷新");
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Chooses which list grows. Example: the local response for page 3 reported isLast
                // 1, and Api_getCategory then fetched other page 1 with YiDi_page 1, so this first
                // load-more asks for other page 2.
                if (isLast == 1) {
                    YiDi_page++;
                    Api_otherShopInfo(userIp, YiDi_page);
                } else {
                    BenDi_page++;
                    Api_getCategory(userIp, BenDi_page);
                }
                LogE.LogE("上拉加载更多");
            }
        });
    }

    /**
     * True only while scrollY is 0. It is updated in initView, on every scroll callback, and when
     * the tab is shown again.
     */
    public boolean isTop = false;//是否到达顶部
    /**
     * Set by lazyLoad so the next onResume takes its first branch and clears it.
     */
    public boolean onlyone = false;
    /**
     * Both widths are in pixels, set in initAllsc. The maximum is the screen width minus 50dp; the
     * minimum is 35dp.
     */
    private float LL_SEARCH_MAX_WIDTH;// 搜索布局展开的宽度
    private float LL_SEARCH_MIN_WIDTH;// 搜索布局完全关闭时的宽度
    /**
     * Icon edge at full opacity (20dp) versus when the background is fully transparent (24dp).
     */
    private float Img_width;// 搜索按钮的宽度
    private float ImgBig_width;// 搜索按钮的宽度略大
    /**
     * 70dp in pixels, used as the divisor in the background-alpha formula.
     */
    private float shou_hild;//宽度需要透明高度的基础

    /**
     * Fetched once and mutated in place by the scroll listener. Each change is re-applied with
     * setLayoutParams so the views lay out again.
     */
    private ViewGroup.MarginLayoutParams ImgviewGropu;
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    private ViewGroup.MarginLayoutParams textviewGropu;

    public void initAllsc() {//初始化搜索栏目属性参数
        searchLayoutParams = (ViewGroup.MarginLayoutParams) at_shop_sousuo.getLayoutParams();
        ImgviewGropu = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
        textviewGropu = (ViewGroup.MarginLayoutParams) at_text.getLayoutParams();

        // Worked numbers used below assume dp2px gives 3 px per dp on a 1080 px wide screen: MAX
        // 930, MIN 105, Img 60, ImgBig 72, shou_hild 210.
        LL_SEARCH_MAX_WIDTH = CommonUtil.getScreenWidth(getActivity()) - CommonUtil.dp2px(getActivity(), 50);
        LL_SEARCH_MIN_WIDTH = CommonUtil.dp2px(getActivity(), 35);
        Img_width = CommonUtil.dp2px(getActivity(), 20);
        ImgBig_width = CommonUtil.dp2px(getActivity(), 24);
        shou_hild = CommonUtil.dp2px(getActivity(), 70);

        Log.e("cjn", "布局默认展开时的宽度 " + LL_SEARCH_MAX_WIDTH);
        Log.e("cjn", "布局关闭时的宽度 " + LL_SEARCH_MIN_WIDTH);
        Log.e("cjn", "搜索按钮的宽度1111 " + CommonUtil.dp2px(getActivity(), 20));
        Log.e("cjn", "搜索按钮的宽度2222 " + CommonUtil.dp2px(getActivity(), 24));
        Log.e("cjn", "透明度的宽度  " + shou_hild);
        at_scroll.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollChanged(float offset) {
                if (at_scroll.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
                float penghuanceshu = -3;//触发搜索布局收缩的滑动距离
                //此属性值要尽量和开头后续代码相关属性值相匹配，使最终效果比较平滑
                float width = LL_SEARCH_MAX_WIDTH + penghuanceshu * offset;
                float segao0 = width * 255;//透明度要显示的高度
                // Equals width*255/210 - 105 in the example. At width 930 it is about 1024, which
                // clamps to opaque with a 20dp icon. It reaches 255 at width about 296.5 (offset
                // about 211) and 0 at width about 86.5 (offset about 281). Between those points
                // the background fades out.
                float segao = segao0 / shou_hild - 105;//透明度要显示的高度
                if (segao > 255) {
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not reach other views that share the same background resource.
                    at_shop_sousuo.getBackground().mutate().setAlpha(255);
                    ImgviewGropu.width = (int) Img_width;
                    ImgviewGropu.height = (int) Img_width;
                    img.setLayoutParams(ImgviewGropu);
                } else if (segao < 0) {
                    at_shop_sousuo.getBackground().mutate().setAlpha(0);
                    ImgviewGropu.width = (int) ImgBig_width;
                    ImgviewGropu.height = (int) ImgBig_width;
                    img.setLayoutParams(ImgviewGropu);
                } else {
                    at_shop_sousuo.getBackground().mutate().setAlpha((int) segao);
                    // Interpolates the icon size linearly. kong is 12 px in the example, and
                    // 255/kong is float division. segao 255 gives kuandu 0 (60 px), 127.5 gives 6
                    // (66 px), and 0 gives 12 (72 px), so the icon grows as the background fades.
                    float kong = ImgBig_width - Img_width;//定义的搜索栏目的icon要变大的固定属性值
                    float kuandu = kong - segao / (255 / kong);
                    ImgviewGropu.width = (int) (kuandu + Img_width);
                    ImgviewGropu.height = (int) (kuandu + Img_width);
                    img.setLayoutParams(ImgviewGropu);
                }
                float textwidget = 300;//搜索框文字透明度过渡快慢的属性
                // Equals segao0/300 - 300. In the example, width 930 gives 490.5, which is fully
                // opaque. It hits 255 at width about 652.9 (offset about 92) and 0 at width about
                // 352.9 (offset about 192), so the hint text fades out earlier than the
                // background.
                float segao_text = segao0 / textwidget - textwidget;
                Log.e("cjn", "1111111111 " + segao_text);
                if (segao_text > 255) {
                    // withAlpha keeps the current text colours and changes only their alpha, so
                    // each scroll step starts from the colour already set.
                    at_text.setTextColor(at_text.getTextColors().withAlpha(255));
                } else if (segao_text < 0) {
                    at_text.setTextColor(at_text.getTextColors().withAlpha(0));
                } else {
                    at_text.setTextColor(at_text.getTextColors().withAlpha((int) segao_text));
                }
                //以下是处理bar不同状态下的长度等等的问题
                if (width < LL_SEARCH_MIN_WIDTH)
                    width = LL_SEARCH_MIN_WIDTH;
                // Floors the bar at MIN: 105 px, reached at offset 275 in the example. segao above
                // used the unclamped width, so the fade continues past this floor.
                float res = width > LL_SEARCH_MIN_WIDTH ? width : LL_SEARCH_MIN_WIDTH;
                searchLayoutParams.width = (int) res;
                at_shop_sousuo.setLayoutParams(searchLayoutParams);
                at_text.setLayoutParams(textviewGropu);
            }
        });
    }

    /**
     * Builds the two 2-column shop grids, their click handlers, and the city bottom dialog. It is
     * called from lazyLoad. Api_getCategory, Api_otherShopInfo and ShowBtDialg later call setmList
     * on the adapters created here.
     */
    public void dataall() {//附近商家
        at_home_fuJin_adapter = new AT_Home_FuJin_Adapter(getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // With nested scrolling off, the grid moves with the outer scroll view instead of
        // scrolling by itself.
        at_home_fujin_recy.setNestedScrollingEnabled(false);
        at_home_fujin_recy.setLayoutManager(manager);
        at_home_fujin_recy.setAdapter(at_home_fuJin_adapter);
        at_home_fuJin_adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // position indexes entrylist, the same list Api_getCategory hands to this adapter.
                // The detail screen gets shopId and remarkUrl as strings; a null value becomes
                // "null" through concatenation.
                if (entrylist.size() > 0) {//集合长度大于0
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "" + entrylist.get(position).getShopId());
                    bundle.putString("remarkUrl", "" + entrylist.get(position).getRemarkUrl());
                    Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });

        at_home_yidi_shop_adapter = new AT_Home_YiDi_Adapter(getActivity());//异地
        // This layout manager refuses vertical scrolling, so the whole other-shop list lies inside
        // the page and scrolls with it.
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {//重写禁止滚动
                return false;
            }
        };
        at_shop_qita_recy.setNestedScrollingEnabled(false);
        at_shop_qita_recy.setLayoutManager(manager2);
        at_shop_qita_recy.setAdapter(at_home_yidi_shop_adapter);
        at_home_yidi_shop_adapter.setonItemClick(new AT_Home_YiDi_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                LogE.LogCs("首页异地Item点击  " + position);
                LogE.LogCs("首页异地实体类数据： " + shop_list_Yientry.toString());
                LogE.LogCs("首页异地List集合数据： " + entry_yidi_list.size());
                // Indexes entry_yidi_list, the list Api_otherShopInfo passes to this adapter. The
                // extras match those sent by the local-shop click.
                if (entry_yidi_list.size() > 0) {//集合长度大于0
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "" + entry_yidi_list.get(position).getShopId());
                    bundle.putString("remarkUrl", "" + entry_yidi_list.get(position).getRemarkUrl());
                    Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }

            }
        });

        // The dialog view is built once here. Its back button dismisses it, and touches outside
        // the dialog do not cancel it.
        View view = View.inflate(getActivity(), R.layout.btmdialog, null);
        MaxHeightRecyclerView dialogList = view.findViewById(R.id.at_btm_dialog);
        ((TextView) view.findViewById(R.id.at_dia_text)).setText("选择地区");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        dialogList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AT_Bottom_Dialog_Adapter(getActivity());
        dialogList.setAdapter(adapter);

        bottomDialog = new BottomDialog(getActivity());
        bottomDialog.setContentView(view);
        bottomDialog.setCanceledOnTouchOutside(false);

        adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                // The dialog position maps to both cityList and list_city, because ShowBtDialg
                // builds list_city from cityList in the same order. The chosen city's aip becomes
                // userIp, and autoRefresh then reloads both shop lists for it. The home menu is
                // not requested again.
                userIp = entry.getData().getHomeMenu().getCityList().get(position).getAip();
                smartRefreshLayout.autoRefresh();
                at_shop_city.setText(list_city.get(position).trim() + "");
                bottomDialog.dismiss();

            }
        });
    }

    /**
     * Adds one banner item per first-carousel entry. Autoplay is on only with more than one image,
     * and indicator dots are hidden.
     */
    public void lunBo(AT_Shop_Top_Entry entry) {
        for (int i = 0; i < entry.getData().getHomeMenu().getFirstCarouselList().size(); i++) {
            Beam_Xbanner beam = new Beam_Xbanner();
            beam.setUrl("" + entry.getData().getHomeMenu().getFirstCarouselList().get(i).getImageUrl());
            imgesUrl.add(beam);
        }
        at_homebanner.setBannerData(R.layout.at_home_lunbo, imgesUrl);
        at_homebanner.setAutoPlayAble(imgesUrl.size() > 1);
        at_homebanner.setPointsIsVisible(false);
        at_homebanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imag = view.findViewById(R.id.at_home_lunbo);
                Glide.with(getActivity()).load((imgesUrl.get(position).getUrl())).
                        centerCrop().
                        transform(new CenterCrop(), new GlideRoundTransform(mActivity, 6)).
                        into(imag);
            }
        });
        at_homebanner.setPageTransformer(Transformer.Default);
        at_homebanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Type 1 with a non-null shopId opens the shop detail screen. Type 2 opens the web
                // screen with url and title. Any other type does nothing. position indexes the
                // carousel list of the entry captured by this method.
                if (entry.getData().getHomeMenu().getFirstCarouselList().get(position).getType() == 1 && (entry.getData().getHomeMenu().getFirstCarouselList().get(position).getShopId()) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "" + entry.getData().getHomeMenu().getFirstCarouselList().get(position).getShopId());
                    bundle.putString("remarkUrl", "" + entry.getData().getHomeMenu().getFirstCarouselList().get(position).getRemarkUrl());
                    Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }//type=1的情况
                if (entry.getData().getHomeMenu().getFirstCarouselList().get(position).getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + entry.getData().getHomeMenu().getFirstCarouselList().get(position).getUrl());
                    bundle.putString("title", "" + entry.getData().getHomeMenu().getFirstCarouselList().get(position).getTitle());
                    Intent intent = new Intent(getActivity(), AT_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }//type=2的情况
            }
        });
    }

    public void caidan(AT_Shop_Top_Entry entry) {
        // Five columns, with vertical scrolling refused so the grid sits at full height in the
        // page.
        GridLayoutManager caiDanManager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {//重写禁止滚动
                return false;
            }
        };
        at_home_caidan_recy.setLayoutManager(caiDanManager);
        at_home_caiDan_adapter = new AT_Shop_CaiDan_Adapter(getActivity());
        at_home_caidan_recy.setAdapter(at_home_caiDan_adapter);
        at_home_caiDan_adapter.setmList(entry.getData().getHomeMenu().getSystemMenuList());
        at_home_caiDan_adapter.setonItemClick(new AT_Shop_CaiDan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The category screen receives the current userIp plus the tapped menu's id and
                // name, as strings.
                AT_Shop_FenLei_Activity.newInstance(getActivity(), userIp, "" + entry.getData().getHomeMenu().getSystemMenuList().get(position).getMenuId(), "" + entry.getData().getHomeMenu().getSystemMenuList().get(position).getName());
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void lunBo2(AT_Shop_Top_Entry entry) {//此处为第二个轮播条
        for (int i = 0; i < entry.getData().getHomeMenu().getSecCarouselList().size(); i++) {
            Beam_Xbanner beam = new Beam_Xbanner();
            beam.setUrl("" + entry.getData().getHomeMenu().getSecCarouselList().get(i).getImageUrl());
            imgesUrl2.add(beam);
        }
        // The second banner shows only when the response held at least one second-carousel image.
        if (imgesUrl2.size() > 0) {
            at_shop_banner2.setVisibility(View.VISIBLE);
        } else {
            at_shop_banner2.setVisibility(View.GONE);
        }
        at_shop_banner2.setBannerData(R.layout.at_shop_lunbo2, imgesUrl2);
        at_shop_banner2.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imag = view.findViewById(R.id.at_shop_lunbo2);
                Glide.with(getActivity()).load((imgesUrl2.get(position).getUrl())).
                        transform(new CenterCrop(), new GlideRoundTransform(mActivity, 6)).
                        into(imag);
            }
        });
        at_shop_banner2.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Same dispatch as the first carousel, but it indexes getSecCarouselList.
                if (entry.getData().getHomeMenu().getSecCarouselList().get(position).getType() == 1 && entry.getData().getHomeMenu().getSecCarouselList().get(position).getShopId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "" + entry.getData().getHomeMenu().getSecCarouselList().get(position).getShopId());
                    bundle.putString("remarkUrl", "" + entry.getData().getHomeMenu().getSecCarouselList().get(position).getRemarkUrl());
                    Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }//type=1的情况
                if (entry.getData().getHomeMenu().getSecCarouselList().get(position).getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + entry.getData().getHomeMenu().getSecCarouselList().get(position).getUrl());
                    bundle.putString("title", "" + entry.getData().getHomeMenu().getSecCarouselList().get(position).getTitle());
                    Intent intent = new Intent(getActivity(), AT_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }//type=2的情况
            }
        });
    }

    /**
     * Rebuilds list_city from cityList, clearing it first so repeated home responses do not
     * duplicate cities. It hands the list to the dialog adapter together with the city label text,
     * which Api_homeMenu sets just before calling this.
     */
    public void ShowBtDialg(AT_Shop_Top_Entry entry) {
        list_city.clear();
        for (int i = 0; i < entry.getData().getHomeMenu().getCityList().size(); i++) {
            list_city.add(entry.getData().getHomeMenu().getCityList().get(i).getCity());
        }
        adapter.setmList(list_city, at_shop_city.getText().toString().trim());
    }

    @Override
    public void onResume() {
        super.onResume();
        // onlyone is set by lazyLoad. The first onResume after it takes this branch and clears the
        // flag. Both branches only log.
        if (onlyone) {
            onlyone = false;
            LogE.LogE("shop----NOonResume");
        } else {
            LogE.LogE("shop----onResume" + Constant.shop_tpye);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Marks the shop tab as current in the shared Constant fields and flags onlyone. It then
        // builds the adapters and dialog through dataall, which the shop requests rely on.
        Constant.at_top = MainActivity.TAB_SHOP;
        Constant.at_shop_list = true;
        LogE.LogCs("shop_lazyLoad" + "   " + Constant.at_shop_list);
        onlyone = true;
        dataall();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the tab becomes visible. It re-checks isTop, marks the tab current again,
        // and re-applies the dark status-bar font.
        if (!hidden) {
            if (at_scroll.getScrollY() == 0) {
                isTop = true;
            }
            Constant.at_top = MainActivity.TAB_SHOP;
            LogE.LogCs("shop_onHiddenChanged");
            ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).
                    init();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shop;
    }


    /**
     * The service button shows gzh_dialog. The city label opens the dialog built in dataall. The
     * search bar opens the search screen with the current userIp.
     */
    @OnClick({R.id.at_shop_kf, R.id.at_shop_city, R.id.at_shop_sousuo})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_shop_kf:
                gzh_dialog.show();
                break;
            case R.id.at_shop_city:
                bottomDialog.show();
                break;
            case R.id.at_shop_sousuo:
                AT_SouSuo_Activity.newInstance(getActivity(), userIp);
                break;
        }
    }

    //异地实体类
    AT_Shop_List_Eentry shop_list_Yientry = new AT_Shop_List_Eentry();
    /**
     * Accumulates other-shop pages. onRefresh clears it, and item clicks index into it.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entry_yidi_list = new ArrayList<>();

    //异地商家
    public void Api_otherShopInfo(String ip, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("aip", "" + ip);
        map.put("page", "" + page);
        OkhttpUtil.okHttpPost("https://www.shop-backend.example/shopApi/index/otherShopInfo", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both failure callbacks stop the header and footer animations, whichever one
                // started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("首页异地数据" + response);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                Gson gson = new Gson();
                // Replaces shop_list_Yientry on each page; the item click handler logs it.
                shop_list_Yientry = gson.fromJson(response, AT_Shop_List_Eentry.class);
                entry_yidi_list.addAll(shop_list_Yientry.getData().getLocalShopInfo().getOtherShopsVOList());//添加到集合中
                at_home_yidi_shop_adapter.setmList(entry_yidi_list);
                if (shop_list_Yientry.getData().getLocalShopInfo().getIsLast() == 1) {//商家是否翻页到最后
                    at_shop_text2.setVisibility(View.VISIBLE);
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    at_shop_text2.setVisibility(View.GONE);
                }
            }

            @Override
            public void Errordata(String errorData) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        });

    }

    //本地商家实体类
    AT_Shop_List_Eentry shop_list_entry = new AT_Shop_List_Eentry();
    /**
     * Accumulates local-shop pages. onRefresh clears it, and the local grid's click handler
     * indexes into it.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entrylist = new ArrayList<>();

    //本地商家
    public void Api_getCategory(String ip, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("aip", "" + ip);
        map.put("page", "" + page);
        OkhttpUtil.okHttpPost("https://www.shop-backend.example/shopApi/index/localShopInfo", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("首页本地数据 " + response);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                Gson gson = new Gson();
                shop_list_entry = gson.fromJson(response, AT_Shop_List_Eentry.class);
                entrylist.addAll(shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList());//添加到集合中
                at_home_fuJin_adapter.setmList(entrylist);
                // Example: after a refresh, page 1 with isLast 0 means the next load-more asks for
                // local page 2. isLast 1 instead reveals the other-shop header and grid and
                // fetches other page YiDi_page, which is 1 after a refresh.
                isLast = shop_list_entry.getData().getLocalShopInfo().getIsLast();
                if (isLast == 1) {
                    at_shop_text1.setVisibility(View.VISIBLE);
                    at_shop_qita_recy.setVisibility(View.VISIBLE);
                    Api_otherShopInfo(userIp, YiDi_page);
                } else {
                    at_shop_text1.setVisibility(View.GONE);
                    at_shop_qita_recy.setVisibility(View.GONE);
                }

            }

            @Override
            public void Errordata(String errorData) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        });
    }

    //首页菜单   实体类
    public AT_Shop_Top_Entry entry = new AT_Shop_Top_Entry();

    /**
     * Sends userIp as it stands when called; initView calls it once. It never touches the refresh
     * layout, so its failure paths only log or do nothing. The response fills the city label, both
     * carousels, the menu grid and the city list.
     */
    public void Api_homeMenu() {
        Map<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("aip", "" + userIp);
        LogE.LogE("IP地址为： " + userIp);
        OkhttpUtil.okHttpPost("https://www.shop-backend.example/shopApi/index/homeMenu", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                entry = gson.fromJson(response, AT_Shop_Top_Entry.class);
                // The label is set before ShowBtDialg, because that method passes the label text
                // to the dialog adapter.
                at_shop_city.setText("" + entry.getData().getHomeMenu().getGetCity());//首页城市定位
                lunBo(entry);//轮播
                caidan(entry); //菜单
                lunBo2(entry);//第二个轮播
                ShowBtDialg(entry);//底部弹框
            }

            @Override
            public void Errordata(String errorData) {
                LogE.LogE("请求失败: " + errorData);

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        LogE.LogCs("Shop_Fragment--onPause");
    }
}
