package com.example.cjn.atwlsh.Base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.example.cjn.atwlsh.View.CENTER_Dialog;

import java.util.List;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen: sets getLayoutId() as content, binds the views (ButterKnife, through the
 * screen's hand-written _ViewBinding), prepares the shared dialogs (loading, credit-flow "leave?",
 * official-account), then calls initView(). Permission results go to EasyPermissions; a
 * permission denied for good opens the app-settings dialog (result code 16061).
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /** The credit flow's "leave?" dialog; each screen of the flow sets what confirming does. */
    public AT_SX_Back_Dialog at_sx_back_dialog;
    /** The "copy our WeChat official account" dialog (customer service). */
    public CENTER_Dialog gzh_dialog;

    private CENTER_Dialog loadDialog;
    private TextView loadText;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        at_sx_back_dialog = new AT_SX_Back_Dialog(this);
        gzh_dialog = newGzhDialog(this);
        initView();
    }

    /**
     * Shows the loading dialog ("加载中...").
     */
    public void ShowLoadDialog() {
        ShowLoadDialogtext("加载中...");
    }

    /**
     * Shows the loading dialog with the given text.
     */
    public void ShowLoadDialogtext(String text) {
        if (loadDialog == null) {
            View view = View.inflate(this, R.layout.at_load_dialog, null);
            loadText = view.findViewById(R.id.at_load_text);
            loadDialog = new CENTER_Dialog(this);
            loadDialog.setContentView(view);
            loadDialog.setCancelable(false);
            loadDialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.WRAP_CONTENT,
                    android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        }
        loadText.setText("" + text);
        if (!loadDialog.isShowing() && !isFinishing()) {
            loadDialog.show();
        }
    }

    /**
     * Closes the loading dialog if it is showing.
     */
    public void DismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * Opens url in the browser (loan platforms' download pages).
     */
    public void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url.trim()));
        startActivity(intent);
    }

    /**
     * Hides the soft keyboard.
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null) {
            imm.hideSoftInputFromWindow((focus != null ? focus : getWindow().getDecorView()).getWindowToken(), 0);
        }
    }

    /**
     * The official-account dialog: its button copies the account name and closes it.
     */
    public static CENTER_Dialog newGzhDialog(final Context context) {
        final CENTER_Dialog dialog = new CENTER_Dialog(context);
        View view = View.inflate(context, R.layout.at_gzh_dialog, null);
        view.findViewById(R.id.at_gzh_fz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                String name = context.getString(R.string.at_gzh_name);
                cm.setPrimaryClip(ClipData.newPlainText("gzh", name));
                AT_Toast.AT_Toast("已复制公众号：" + name);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.at_gzh_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Closes the dialogs. The view bindings are left in place: some screens still use their
     * views after calling super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        DismissLoadDialog();
        if (at_sx_back_dialog != null && at_sx_back_dialog.isShowing()) {
            at_sx_back_dialog.dismiss();
        }
        if (gzh_dialog != null && gzh_dialog.isShowing()) {
            gzh_dialog.dismiss();
        }
        super.onDestroy();
    }
}
