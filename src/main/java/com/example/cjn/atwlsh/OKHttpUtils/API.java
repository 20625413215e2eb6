/*
 * Holds the request addresses used by the HTTP layer as string constants, each built by appending
 * a path to one of three service roots on the same host. Each endpoint joins only final string
 * literals, so it is a compile-time constant fixed at build time. Changing a root changes every
 * endpoint built on it. Callers read the public fields directly; nothing here sends requests.
 */
package com.example.cjn.atwlsh.OKHttpUtils;

public class API {

   /**
    * Bare host address with a trailing slash, and the only root that code outside this class can
    * read.
    */
   public static final String Uri = "https://www.loan-portal.example/";
    /**
     * Cash loan service root with no trailing slash, so every path appended to it must start with
     * a slash; for example "/customer/login" gives .../smileCashLoanApi/customer/login.
     */
    private static final String BaseUri = "https://www.loan-portal.example/smileCashLoanApi";
    /**
     * Shop service root; it follows the same leading-slash rule as the cash loan root.
     */
    private static final String BaseUriShop = "https://www.loan-portal.example/smileShopApi";
    /**
     * Order service root; only create and gotoPay are built on it.
     */
    private static final String BaseUriOrder = "https://www.loan-portal.example/smileOrderApi";



//    登录
public static final String login = BaseUri + "/customer/login";
    //人脸识别 ID
    public static final String face = BaseUri + "/certify/face";
    //银行卡绑定
    public static final String bindApply = BaseUri + "/certify/bindApply";
    //电话关系
    public static final String contact = BaseUri + "/customer/contact";
    //退出登录
    public static final String logout = BaseUri + "/customer/logout";
    /**
     * The /cashloan paths are loanMarket, allLoanMarket, clickLoanMarket, check, confirm, trial
     * and apply, and all of them sit on the cash loan root.
     */
    public static final String allLoanMarket = BaseUri + "/cashloan/allLoanMarket";
    // 订单还款
    public static final String cashAmount = BaseUri + "/repay/cashAmount";
    public static final String clickLoanMarket = BaseUri + "/cashloan/clickLoanMarket";
    //    ocr验证
    public static final String ocrCard = BaseUri + "/certify/ocrCard";
    //项目协议
    public static final String contract = BaseUri + "/customer/contract";
    //    短信
    public static final String authCode = BaseUri + "/public/authCode";
    //    绑定确认
    public static final String bindConfirm = BaseUri + "/certify/bindConfirm";
    //  还款清单
    public static final String cashList = BaseUri + "/repay/cashList";
    public static final String check = BaseUri + "/cashloan/check";
    //    再借确认
    public static final String confirm = BaseUri + "/cashloan/confirm";
    //字典
    public static final String dictionary = BaseUri + "/public/dictionary";
//    还款明细
    public static final String details = BaseUri + "/repay/details";
//    借款
public static final String loanMarket = BaseUri + "/cashloan/loanMarket";
    /**
     * Sits beside login under /customer on the same root, so both share the cash loan service's
     * host and prefix.
     */
    public static final String passLogin = BaseUri + "/customer/passLogin";
    //    实名
    public static final String realName = BaseUri + "/certify/realName";

    //    还款记录
    public static final String recordList = BaseUri + "/repay/recordList";
    //试算
    public static final String trial = BaseUri + "/cashloan/trial";
    public static final String apply = BaseUri + "/cashloan/apply";

    //    银行卡
    public static final String bankCard = BaseUri + "/customer/bankCard";
    //    还款计划
    public static final String repayPlan = BaseUri + "/repay/repayPlan";
    /**
     * Last endpoint under /customer on the cash loan root.
     */
    public static final String refresh = BaseUri + "/customer/refresh";
    /**
     * payTrial and payApply join the other /repay paths on the cash loan root.
     */
    public static final String payTrial = BaseUri + "/repay/payTrial";
    public static final String payApply = BaseUri + "/repay/payApply";
    /**
     * From here on endpoints use the shop root, except for create and gotoPay, which use the order
     * root.
     */
    public static final String homeMenu = BaseUriShop + "/index/homeMenu";
    public static final String msgCenter = BaseUriShop + "/appconfig/msgCenter";
    public static final String getCategory = BaseUriShop + "/index/getCategory";
    public static final String localShopInfo = BaseUriShop + "/index/localShopInfo";
    public static final String otherShopInfo = BaseUriShop + "/index/otherShopInfo";
    public static final String getIteamsInfo = BaseUriShop + "/items/getIteamsInfo";
    public static final String getShopInfo = BaseUriShop + "/shop/getShopInfo";
    /**
     * Order creation goes to the order root, not the shop root where the other /order paths live.
     */
    public static final String create = BaseUriOrder + "/order/create";
    public static final String gotoPay = BaseUriOrder + "/order/gotoPay";
    public static final String version = BaseUriShop + "/appconfig/version";
    /**
     * getOrderInfo, getOrderDetails and orderConfirm use the shop root's /order path, so changing
     * the order root does not move them.
     */
    public static final String getOrderInfo = BaseUriShop + "/order/getOrderInfo";
    public static final String getOrderDetails = BaseUriShop + "/order/getOrderDetails";
    public static final String opinion = BaseUriShop + "/appconfig/opinion";
    /**
     * The only endpoint under /passport.
     */
    public static final String usernameIsExist = BaseUriShop + "/passport/usernameIsExist";
    public static final String search = BaseUriShop + "/index/search";
    public static final String orderConfirm = BaseUriShop + "/order/orderConfirm";


}
