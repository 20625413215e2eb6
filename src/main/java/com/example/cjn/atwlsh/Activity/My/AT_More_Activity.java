/*
 * Runs the settings screen of the user area: title, version line with an update marker, the stored
 * avatar, and entries for update, feedback, logout and changing the avatar. Changing the avatar
 * goes from the bottom sheet built in bottenDialog to a permission check, then to the camera
 * (request 1) or the gallery (request 2). onActivityResult compresses the image with Tiny,
 * saveImageToServer stores the output path in App.settings under the current phone value, and
 * jishi1 reloads the ImageView after a one-second loading dialog. Logout posts to the server and,
 * on success or error code 9999, clears session data and returns to MainActivity. Update details
 * come from static fields on Constant.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.GlideRoundTransform;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.UpdateAPK;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_UpApk_Dialog;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.example.cjn.atwlsh.View.CENTER_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 更多 & 修改头像
 */
public class AT_More_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_version_dian)
    View at_version_dian;
    @BindView(R.id.at_version)
    TextView at_version;

    /**
     * Set to false while jishi1 runs its loading countdown and back to true once the avatar is
     * reloaded; no method in this class reads it.
     */
    boolean timeok = true;
    @BindView(R.id.at_user_img)
    ImageView at_user_img;

    /**
     * Replaced by the parsed body each time the logout call reports error data.
     */
    ErrorBean errorBean = new ErrorBean();

    /**
     * Starts this screen from the given Context; the bundle is empty, so the screen takes no
     * arguments.
     */
    public static void newInstance(Context context) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_More_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_moer;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {


        // Status bar setup: dark icons on a white bar, content laid out below the bar, and
        // keyboard handling enabled for the window.
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();

        at_title_tv.setText(R.string.at_my_moer);

        // Builds the avatar bottom sheet once here, so the at_more_user tap only has to show it.
        bottenDialog();

        // A hasUpdate of "0" means no newer version, so the red dot is hidden and "v" plus the
        // installed version name is shown; any other value shows the dot and the new-version text.
        if (Constant.hasUpdate.equals("0")) {
            at_version_dian.setVisibility(View.GONE);
            at_version.setText("v" + Utils.getVerName(this));

        } else {
            at_version_dian.setVisibility(View.VISIBLE);
            at_version.setText("有新版本");

            //红点浮标之类的点
        }

        // The avatar path is stored under a key equal to the saved phone value, so each account
        // signed in on this device keeps its own avatar; saveImageToServer writes with the same
        // key.
        String File_Ulr = App.settings.getString(App.settings.getString("phone", ""), "");
        LogE.LogCs("图片地址" + File_Ulr);

        if (!File_Ulr.equals("")) {
            File file = new File(File_Ulr);

            // Loads from a File, falling back to the launcher icon if it cannot be read; the image
            // is center-cropped, then rounded by GlideRoundTransform with 5.
            Glide.with(this)
                    .load(file)
                    .error(R.mipmap.ic_launcher)
                    .transform(new CenterCrop(), new GlideRoundTransform(this, 5))
                    .into(at_user_img);

        }
    }

    /**
     * Kept as a field so the cancel button and the logout callbacks can dismiss the dialog built
     * in Bay_ShiBai_Dialog.
     */
    CENTER_Dialog center_dialog;

    /**
     * 退出登录弹窗
     */
    @SuppressLint("WrongConstant")
    public void Bay_ShiBai_Dialog() {

        View dialogView = android.view.View.inflate(this, R.layout.at_bay, null);
        TextView at_bay_tetle1 = dialogView.findViewById(R.id.at_bay_tetle1);
        TextView at_bay_tetle2 = dialogView.findViewById(R.id.at_bay_tetle2);
        TextView at_bay_btn1 = dialogView.findViewById(R.id.at_bay_btn1);
        TextView at_bay_btn2 = dialogView.findViewById(R.id.at_bay_btn2);

        at_bay_tetle1.setText("确认退出登录？");

        // INVISIBLE rather than GONE, so the hidden second line still keeps its space in the
        // shared at_bay layout.
        at_bay_tetle2.setVisibility(View.INVISIBLE);
        at_bay_btn1.setText("确认");
        at_bay_btn2.setText("取消");

        at_bay_btn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays open during the request; only the callbacks that navigate to
                // MainActivity dismiss it.
                Api_logout();
            }
        });
        at_bay_btn2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                center_dialog.dismiss();

            }
        });

        // A new dialog is built on each tap, replacing the previous reference in the field.
        center_dialog = new CENTER_Dialog(this);

        center_dialog.setContentView(dialogView);

        // Touches outside the dialog do not dismiss it.
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();

    }

    /**
     * Single handler for the five views wired by AT_More_Activity_ViewBinding; each case is chosen
     * by the view id.
     */
    @OnClick({R.id.at_title_back, R.id.at_tuichu, R.id.at_moer_version, R.id.at_more_fankui, R.id.at_more_user})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_moer_version:

                // Uses the same flag as initView: "0" only shows a toast, any other value opens
                // the update dialog.
                if (Constant.hasUpdate.equals("0")) {
                    AT_Toast.AT_Toast("当前是最新版本");
                } else {
                    upapk();
                }

                break;
            case R.id.at_more_fankui://意见反馈

                AT_FanKui_Activity.newInstance(this);

                break;

            case R.id.at_tuichu://退出登录

                Bay_ShiBai_Dialog();

                break;
            case R.id.at_title_back:

                finish();
                break;

            case R.id.at_more_user:
                // Shows the sheet that bottenDialog built in initView.
                bottomDialog.show();
                break;
        }
    }

    /**
     * Rebuilt on every upapk call; the click listeners dismiss whichever instance is current.
     */
    public AT_UpApk_Dialog at_upApk_dialog;

    /**
     * 更新版本
     */
    @SuppressLint("WrongConstant")
    public void upapk() {


        at_upApk_dialog = new AT_UpApk_Dialog(this);

        View dialogView = android.view.View.inflate(this, R.layout.at_up_apk, null);
        TextView at_up_titil = dialogView.findViewById(R.id.at_up_titil);
        TextView at_updatecontent = dialogView.findViewById(R.id.at_updatecontent);
        at_up_titil.setText("发现新版本v" + Constant.updateversion);
        // Turns literal backslash-n pairs in the server text into real line breaks, so one stored
        // line can show as several.
        at_updatecontent.setText("" + Constant.updateContent.replace("\\n", "\n"));

        TextView at_up_qiangzhi = dialogView.findViewById(R.id.at_up_qiangzhi);
        TextView at_up_back = dialogView.findViewById(R.id.at_up_back);

        // An isForce of "1" is a forced update: the back button is hidden and setCancelable(false)
        // blocks both the back key and outside touches, leaving the download button as the only
        // listener that closes the dialog. Otherwise only outside touches are blocked.
        if (Constant.isForce.equals("1")) {

            at_up_qiangzhi.setVisibility(View.VISIBLE);
            at_up_back.setVisibility(View.GONE);
            at_upApk_dialog.setCancelable(false);
        } else {
            at_up_qiangzhi.setVisibility(View.GONE);
            at_up_back.setVisibility(View.VISIBLE);
            at_upApk_dialog.setCanceledOnTouchOutside(false);
        }

        //"立即下载" 点击后使用 应用内更新
        dialogView.findViewById(R.id.at_gzh_fz).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download runs through UpdateAPK's own dialog, and this dialog is closed
                // right after it starts; appending "" passes a null updateUrl on as the text
                // "null".
                new UpdateAPK(AT_More_Activity.this, Constant.updateUrl + "").showDownloadDialog();


                at_upApk_dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.at_up_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                at_upApk_dialog.dismiss();
            }
        });

        at_upApk_dialog.setContentView(dialogView);


        at_upApk_dialog.show();

    }


    /**
     * 退出登录
     */
    public void Api_logout() {
        // Each of the three callbacks closes this loading dialog first.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("key16", Utils.getRandomValue());


        OkhttpUtil.okHttpPost("https://www.loanapp.example/cashLoanApi/customer/logout", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();

                // Clearing phone also changes which key the avatar lookup uses on the next start,
                // since avatar paths are stored under the phone value.
                App.editor.putString("accessToken", "");
                App.editor.putString("phone", "");
                App.editor.commit();
                center_dialog.dismiss();


                // These Constant fields are static, so the values outlive this activity and are
                // seen by whichever screen reads them next.
                Constant.Mian = 1;
                Constant.isLogin = 0;
                Constant.Home_ShuaXin = true;

                Intent intent = new Intent();
                intent.setClass(AT_More_Activity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP: if a MainActivity is already in the task, every
                // activity above it, this one included, is finished, and that instance receives
                // the intent instead of a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);


            }

            @Override
            public void Errordata(String ErrorData) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(ErrorData, ErrorBean.class);

                // Only code "9999" is acted on, and then like a successful logout except that
                // phone stays stored; any other code only closes the loading dialog.
                if (errorBean.getCode().equals("9999")) {


                    App.editor.putString("accessToken", "");
                    App.editor.commit();
                    center_dialog.dismiss();


                    Constant.Mian = 1;
                    Constant.isLogin = 0;
                    Constant.Home_ShuaXin = true;
                    Intent intent = new Intent();
                    intent.setClass(AT_More_Activity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);

                }


            }
        });
    }

    /**
     * Built once by bottenDialog; setCancelable(false) means only the cancel button or choosing a
     * source closes it.
     */
    BottomDialog bottomDialog;


    /**
     * Builds the avatar source sheet: the camera entry goes through checkPhoto, the gallery entry
     * through checkPerm1, and the third button only dismisses it.
     */
    public void bottenDialog() {

        View dialogView = android.view.View.inflate(this, R.layout.at_my_more_userimg, null);

        TextView at_paizhao = (TextView) dialogView.findViewById(R.id.paizhao);

        TextView at_xiangce = (TextView) dialogView.findViewById(R.id.xiangce);

        TextView at_qiuxao = (TextView) dialogView.findViewById(R.id.quxiao);

        at_paizhao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                checkPhoto();
            }
        });
        at_xiangce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPerm1();
            }
        });
        at_qiuxao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomDialog.dismiss();
            }
        });

        bottomDialog = new BottomDialog(this);

        bottomDialog.setContentView(dialogView);

        bottomDialog.setCancelable(false);


    }


    /**
     * The gallery path asks only for storage write access; request code 100 below ties the grant
     * back to checkPerm1.
     */
    String[] WRITE_parames = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 相册申请权限
     */
    public static final int Int_WRITE_EXTERNAL_STORAGE = 100;

    /**
     * 申请权限
     */
    @AfterPermissionGranted(Int_WRITE_EXTERNAL_STORAGE)
    private void checkPerm1() {
        // @AfterPermissionGranted(100) makes EasyPermissions run this method again once that
        // request is granted, and the else branch then opens the gallery; the sheet stays open
        // while permission is pending.
        if (!EasyPermissions.hasPermissions(this, WRITE_parames)) {
            EasyPermissions.requestPermissions(this, "需要读写本地权限", Int_WRITE_EXTERNAL_STORAGE, WRITE_parames);
        } else {

            LogE.LogE("已经有读写权限了");

            // A failure to start the picker is only logged; the sheet is dismissed either way.
            try {
                choosePhoto();
            } catch (Exception e) {

                e.printStackTrace();
            }

            bottomDialog.dismiss();
        }
    }


    private void choosePhoto() {
        LogE.LogE("打开相机");
        // ACTION_PICK on the external images collection; the result returns as request code 2,
        // with the chosen image's Uri in data.
        Intent intentAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //调用图库
        startActivityForResult(intentAlbum, 2);

    }


    /**
     * The camera path needs both camera and storage write access, because the photo is written to
     * public Pictures storage; its request code is 200.
     */
    String[] CAMERA_parames = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int Int_CAMERA = 200;

    private void checkPhoto() {

        if (EasyPermissions.hasPermissions(this, CAMERA_parames)) {

            LogE.LogCs("已经有照相机权限");

            try {
                takePhoto();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bottomDialog.dismiss();
        } else {
            EasyPermissions.requestPermissions(this, "需要照相机权限", Int_CAMERA, CAMERA_parames);
        }
    }

    private void takePhoto() throws IOException {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo always goes to the same file, so each capture overwrites the last one, and
        // readpic returns that path for compression.
        File outputImage = createFileIfNeed("UserIcon.png");
        // "output" is the MediaStore output extra. Up to API 23 a file Uri is passed; newer
        // versions get a content Uri from the FileProvider with this authority, which must match
        // the provider declared for the app, because newer Android versions refuse file Uris
        // handed to other apps.
        intent.putExtra("output", Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(outputImage) :
                FileProvider.getUriForFile(this, "com.example.cjn.atwlsh.img", outputImage));
        intent.putExtra("android.intent.extra.videoQuality", 1);
        startActivityForResult(intent, 1);
    }

    private File createFileIfNeed(String fileName) throws IOException {
        // Creates Pictures/nbinpic in public external storage, and an empty file in it when
        // absent; an existing file is reused, not cleared.
        String storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File dirFile = new File(storage);
        if (!dirFile.exists())
            dirFile.mkdirs();
        File myCaptureFile = new File(storage, fileName);
        if (!myCaptureFile.exists())
            myCaptureFile.createNewFile();
        return myCaptureFile;
    }

    /**
     * 选择文件并拍照后，回调data
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("返回的事件怎么走了两次" + requestCode + "   " + resultCode);
        // 从应用设置页返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {

            // On return from the system settings page (the request code EasyPermissions uses for
            // its settings dialog), a toast reports that camera access is still missing.
            if (!EasyPermissions.hasPermissions(this, CAMERA_parames)) {
                Toast.makeText(this, "没有权限打开相机权限", Toast.LENGTH_LONG).show();
            }
        }
        // For the camera, any result but cancel is accepted, because with an output Uri the camera
        // may return no data; the image is read from the fixed file instead.
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {   //拍照
            // Stops without a message when external storage is not mounted, since the photo file
            // lives there.
            if (!android.os.Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                return;
            }
            /**
             * 压缩图片
             */
            Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
            // Tiny compresses into a new file and reports back asynchronously; only a successful
            // result's output path reaches saveImageToServer, and a failure is dropped without
            // notice.
            Tiny.getInstance().source(readpic()).asFile().withOptions(compressOptions).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    //isSuccess 是否压缩成功   outfile 压缩后保存的文件路径
                    //bitmap 如果申请压缩时要求返回Bitmap，则在这里回调出去，否则是null
                    if (isSuccess) {
                        saveImageToServer(bitmap, outfile);
                    }
                }
            });
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {   //本地相册
            // The gallery needs RESULT_OK and non-null data, because the picked Uri comes from
            // data; exceptions while starting compression are swallowed.
            try {

                /**
                 * 压缩图片
                 */
                Uri selectedImage2 = data.getData();// 获取原图
                Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(selectedImage2).asFile().withOptions(compressOptions).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        //isSuccess 是否压缩成功   outfile 压缩后保存的文件路径
                        //bitmap 如果申请压缩时要求返回Bitmap，则在这里回调出去，否则是null
                        if (isSuccess) {
                            saveImageToServer(bitmap, outfile);
                        }
                    }
                });
            } catch (Exception e) {


            }


        }
    }

    /**
     * 存储用户头像
     *
     * @param path
     */
    private void saveImageToServer(Bitmap compactBitmap, String path) {

        LogE.LogCs("BBBBBB" + new File(path));

        // The bitmap is not used; only the compressed file path is stored, with the current phone
        // value as key, the same key initView and jishi1 read.
        App.editor.putString(App.settings.getString("phone", "") + "", path + "");
        App.editor.commit();

        // The avatar is reloaded at the end of jishi1's countdown, not here.
        jishi1();
    }

    private String readpic() {
        // Must match the directory and file name that createFileIfNeed gives takePhoto, since that
        // is where the camera writes.
        String storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/UserIcon.png";
        return storage;
    }


    private Timer timer1;
    private TimerTask timerTask;

    /**
     * 计时显示加载框，结束后刷新头像
     */
    public void jishi1() {

        // Tick trace: the period is 1000 ms and the first run is immediate. cnt 0 passes the >= 0
        // test, drops to -1 and shows the loading dialog. The next tick, one second later, takes
        // the else branch, hides the dialog, reloads the avatar and cancels the timer, so the
        // dialog shows for about one second.
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = 0;

            @Override
            public void run() {
                // Timer ticks run on the timer's own thread, so the UI work is posted to the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cnt >= 0) {

                                cnt--;

                                ShowLoadDialog();
                            } else {
                                timeok = true;
                                DismissLoadDialog();

                                // Reads the path saveImageToServer just stored; here Glide loads
                                // it as a path string rather than a File.
                                String File_Ulr = App.settings.getString(App.settings.getString("phone", ""), "");

                                Glide.with(AT_More_Activity.this)
                                        .load(File_Ulr)
                                        .error(R.mipmap.ic_launcher)
                                        .transform(new CenterCrop(), new GlideRoundTransform(AT_More_Activity.this, 5))
                                        .into(at_user_img);

                                // Cancels both and clears the fields, so onDestroy finds null and
                                // skips its cancel.
                                timerTask.cancel();
                                timer1.cancel();

                                timerTask = null;
                                timer1 = null;
                            }

                        } catch (Exception e) {
                            LogE.LogE("看看这个Exception：  " + e);
                        }
                    }
                });
            }
        };

        timer1.schedule(timerTask, 0, 1000);

    }

    @Override
    protected void onDestroy() {
        // Leaving before the avatar reloads stops the timer; its ticks would fail on this screen.
        if (timer1 != null) {
            timer1.cancel();
        }
        super.onDestroy();
    }

}
