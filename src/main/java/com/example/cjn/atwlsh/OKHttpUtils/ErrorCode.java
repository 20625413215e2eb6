/*
 * Turns a server status code into a log line and, for every code except 200 and 300, shows a toast
 * of the server's message.
 */
package com.example.cjn.atwlsh.OKHttpUtils;

import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Y_Toast;

public class ErrorCode {
    public static void ErrorToast(int code, String msg) {

        if (code == 200) {
            LogE.LogAllE("数据请求成功：" + code);
        } else if (code == 300) {
            LogE.LogAllE("数据请求错误：" + code);
        } else if (code == 400) {
            LogE.LogAllE("无数据：" + code);
            Y_Toast.ToastAll(msg);
        } else if (code == 500) {
            LogE.LogAllE("未登录：" + code);
            Y_Toast.ToastAll(msg);
        } else if (code == 600) {
            LogE.LogAllE("未支付：" + code);
            Y_Toast.ToastAll(msg);
        } else {
            // Any unlisted code, such as 401, shows msg without logging the code.
            Y_Toast.ToastAll(msg);
        }
    }

}
