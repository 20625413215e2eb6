/*
 * Tests the My tab and the screens it opens, each test logging in a backend user and then driving
 * MainActivity's My fragment. tapMy switches to the tab and clicks inside the fragment's view.
 * page reads a web screen's title and last loaded URL, and feedback walks from My through More to
 * the feedback screen. During a test the app fills the version-update fields of Constant from the
 * backend config, so resetVersion sets them back to "0" and "" after each test.
 */
package com.example.cjn.atwlsh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.My.*;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;

import backend.OrderApi;
import backend.User;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The My tab: profile and credit panel, about/help, feedback, more (avatar, update), messages. */
public class MyTest extends AppTest {
    @After
    public void resetVersion() {
        // Both flags go back to "0" and the three version texts to empty, so the next test starts
        // with no known update.
        Constant.hasUpdate = Constant.isForce = "0";
        Constant.updateversion = Constant.updateContent = Constant.updateUrl = "";
    }

    /** Taps a view of the My tab. */
    private void tapMy(MainActivity main, int id) {
        // Switching to the tab first makes sure the fragment's view exists; the click then goes
        // through that view, and idle runs the work it posts.
        tap(main, R.id.at_main_tab_my);
        main.at_my_fragment.getView().findViewById(id).performClick();
        idle();
    }

    /** The image shows a loaded photo, not a drawable of the app's resources (ids are positive). */
    private boolean photo(ImageView v) {
        // Resource drawables report a positive resource id, so an id of zero or less means a
        // bitmap loaded at run time.
        return v.getDrawable() != null && shadowOf(v.getDrawable()).getCreatedFromResId() <= 0;
    }

    private String tv(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private String page(Activity web) {
        // Joins the title and URL with a space, the form the tests match against.
        return text(web, R.id.at_title_tv) + " " + shadowOf((WebView) web.findViewById(R.id.at_web)).getLastLoadedUrl();
    }

    private AT_FanKui_Activity feedback() {
        MainActivity main = main();
        tapMy(main, R.id.at_my_more);
        AT_More_Activity more = next(main, AT_More_Activity.class);
        tap(more, R.id.at_more_fankui);
        return next(more, AT_FanKui_Activity.class);
    }

    @Test
    public void myTabShowsPhoneAndCreditPanelAndOpensItsEntries() {
        User u = login("13812345678");
        u.creditStatus = "common";
        u.creditAmount = 20000;
        MainActivity main = main();
        tap(main, R.id.at_main_tab_my);
        // The panel view is looked up once and polled while credit replies arrive.
        View panel = main.at_my_fragment.getView().findViewById(R.id.at_my_kall);
        idleUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("138****5678", text(main, R.id.at_my_userphone));
        assertEquals("20,000.00", text(main, R.id.at_my_allmoney));
        // Changing the status to "reject" and then leaving and re-entering the tab makes the app
        // fetch credit again, which hides the panel.
        u.creditStatus = "reject";
        tap(main, R.id.at_main_tab_home);
        tap(main, R.id.at_main_tab_my);
        idleUntil(() -> panel.getVisibility() == View.GONE);

        // The two arrays run in parallel: each id maps to the class name built from the package
        // prefix, the suffix and "_Activity". For example, at_my_order maps to
        // Activity.Order.AT_Order_Activity.
        int[] ids = {R.id.at_my_jilu, R.id.at_my_order, R.id.at_my_help, R.id.at_my_about, R.id.at_my_more, R.id.at_title_right_img};
        String[] screens = {"HuanKuan.AT_My_JieKuan", "Order.AT_Order", "My.AT_Help", "My.AT_About", "My.AT_More", "My.AT_My_News"};
        for (int i = 0; i < ids.length; i++) {
            // Each start is consumed by getNextStartedActivity, so every pass sees only the
            // activity its own tap started.
            tapMy(main, ids[i]);
            assertEquals("com.example.cjn.atwlsh.Activity." + screens[i] + "_Activity",
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        tapMy(main, R.id.at_my_kefu);
        // The customer-service entry opens the fragment's dialog instead of starting an activity.
        assertTrue(main.at_my_fragment.gzh_dialog.isShowing());
    }

    @Test
    public void aboutOpensAgreementAndPrivacyAndHelpLoadsItsPage() {
        login("13800000011");
        MainActivity main = main();
        tapMy(main, R.id.at_my_about);
        AT_About_Activity about = next(main, AT_About_Activity.class);
        tap(about, R.id.at_about_user);
        // The pattern accepts any host and requires the agreement's file name and title; the
        // privacy entry is checked the same way.
        assertTrue(page(next(about, AT_Web_Activity.class)).matches("示例应用用户服务协议 https://.*/serviceAgreement.html"));
        tap(about, R.id.at_about_userys);
        assertTrue(page(next(about, AT_Web_Activity.class)).matches("示例应用用户隐私保护政策 https://.*/privacyPolicy.html"));

        tapMy(main, R.id.at_my_help);
        AT_Help_Activity help = next(main, AT_Help_Activity.class);
        // The help screen loads its page as soon as it opens, and its bottom button shows a
        // dialog.
        assertTrue(page(help).endsWith("/pages/index/help"));
        tap(help, R.id.at_bottom);
        assertTrue(help.gzh_dialog.isShowing());
    }

    @Test
    public void feedbackIsCountedAndStored() {
        login("13800000012");
        AT_FanKui_Activity fk = feedback();
        ((EditText) fk.findViewById(R.id.et_input_message)).setText("配送很快，点赞");
        // The counter shows the number of characters typed, 7 for this text.
        assertEquals("7", text(fk, R.id.tv_num));
        tap(fk, R.id.at_my_fankui);
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The submitted text is stored under the user's phone as that user's first opinion.
        assertEquals("配送很快，点赞", backend.config.opinions.get("13800000012").get(0).content);
    }

    @Test
    public void feedbackNeedsFiveToTwoHundredCharacters() {
        login("13800000013");
        AT_FanKui_Activity fk = feedback();
        EditText et = fk.findViewById(R.id.et_input_message);
        View submit = fk.findViewById(R.id.at_my_fankui);
        et.setText("1234");
        // Four characters are too few: the submit button keeps its inactive background.
        assertEquals(R.drawable.at_cffcd8a_5dp, shadowOf(submit.getBackground()).getCreatedFromResId());
        tap(fk, R.id.at_my_fankui);
        // The inactive tap sends no request, so no loading dialog was ever shown.
        assertNull("no request, so no loading dialog", ShadowDialog.getLatestDialog());
        et.setText("12345");
        // At five characters the submit button switches to its active background.
        assertEquals(R.drawable.at_cfaa93a_5dp, shadowOf(submit.getBackground()).getCreatedFromResId());
        // A string of 201 'a' characters is made by replacing the nul characters of a new char
        // array. The counter stops at 200 and the button stays active.
        et.setText(new String(new char[201]).replace('\0', 'a'));
        assertEquals("200", text(fk, R.id.tv_num));
        assertEquals(R.drawable.at_cfaa93a_5dp, shadowOf(submit.getBackground()).getCreatedFromResId());
    }

    /** Native graphics: an empty capture must not decode (legacy graphics decodes anything). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moreChangesTheAvatarAndDownloadsTheUpdate() throws Exception {
        // The update text holds a literal backslash-n; the dialog later shows a real line break,
        // so the app converts it.
        backend.config.latestVersion = "2.0.0";
        backend.config.updateContent = "修复问题\\n提升速度";
        login("13800000014");
        // Granting the camera and storage permissions up front lets the capture and download paths
        // run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        // A device with its card mounted: public pictures lie under the external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Points the public directories at the external storage root, so the capture file's path
        // resolves there.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // MainActivity's version check sets hasUpdate to "1" once the reply arrives.
        idleUntil(() -> Constant.hasUpdate.equals("1"));
        tapMy(main, R.id.at_my_more);
        AT_More_Activity more = next(main, AT_More_Activity.class);
        // More reports the pending update through its version label.
        assertEquals("有新版本", text(more, R.id.at_version));

        tap(more, R.id.at_more_user);
        // Picks the take-photo option in the avatar dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.paizhao).performClick();
        Intent camera = shadowOf(more).getNextStartedActivity();
        // The camera is given an output Uri from the app's own file provider authority.
        assertEquals("com.example.cjn.atwlsh.img", ((Uri) camera.getParcelableExtra("output")).getAuthority());
        // the camera came back without a photo: compressing the empty file fails, the avatar stays as it was
        shadowOf(more).receiveResult(camera, Activity.RESULT_OK, null);
        // The camera writes its photo to the file behind that Uri.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "nbinpic/UserIcon.png");
        // A 2000x1000 PNG at full quality is written to the file the capture Uri points at.
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // The same camera result arrives again, now with the file present, so compression
        // succeeds.
        shadowOf(more).receiveResult(camera, Activity.RESULT_OK, null);
        // More's avatar now holds a loaded bitmap instead of a resource drawable.
        idleUntil(() -> photo(more.findViewById(R.id.at_user_img)));
        // Pausing and resuming MainActivity makes the My tab reload the avatar.
        c.pause().resume();
        idleUntil(() -> photo(main.findViewById(R.id.at_my_userimg)));

        tap(more, R.id.at_moer_version);
        // The dialog's root view is reached through one of its child views.
        View dialog = more.at_upApk_dialog.findViewById(R.id.at_up_titil).getRootView();
        assertEquals("发现新版本v2.0.0", tv(dialog, R.id.at_up_titil));
        assertEquals("修复问题\n提升速度", tv(dialog, R.id.at_updatecontent));
        // This dialog button starts the download; the install screen opens only after it
        // completes, so the test polls for it.
        dialog.findViewById(R.id.at_gzh_fz).performClick();
        Intent[] install = new Intent[1];
        idleUntil(() -> (install[0] = shadowOf(more).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The saved file in the cache directory must match the backend's apk byte for byte.
        assertArrayEquals(backend.config.apk, Files.readAllBytes(new File(more.getCacheDir(), "atwlsh_update.apk").toPath()));
    }

    @Test
    public void messagesListTheUsersNews() {
        User u = login("13800000015");
        u.creditStatus = "common";
        u.creditAmount = 5000;
        // The order is added under the user's phone, so it appears in that user's messages next to
        // the credit message.
        OrderApi.Order o = new OrderApi.Order();
        o.orderId = o.itemName = "净车坊精洗轿车";
        o.phone = u.phone;
        backend.order.add(o);
        MainActivity main = main();
        tapMy(main, R.id.at_title_right_img);
        AT_My_News_Activity news = next(main, AT_My_News_Activity.class);
        RecyclerView list = news.findViewById(R.id.at_news_recy);
        // Waits for both rows: one for the unpaid order and one for the granted credit.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Lays out the list tall enough for both rows to exist as children.
        list.layout(0, 0, 1080, 5000);
        String[] rows = {"订单待付款 净车坊精洗轿车订单待付款", "授信成功 您的授信额度为5000.00元"};
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            // Each row's title and content are joined by a space; startsWith allows the content to
            // run on past the expected text.
            assertTrue((tv(row, R.id.at_news_item_title) + " " + tv(row, R.id.at_news_item_content)).startsWith(rows[i]));
        }
    }
}
