/*
 * Drives credit authorization from Home's borrow button through each step screen, checking both
 * what the screens show and what the backend recorded on the User. borrow sets how far a user has
 * already got by marking the first entries of CERTS as "11", so each test starts at its own step.
 * shoot answers camera requests, frontFails drives a rejected ID front, and choose picks from a
 * dictionary sheet. Static activity references and the camera image property are cleared after
 * each test so they do not carry into the next one.
 */
package com.example.cjn.atwlsh;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.*;
import com.example.cjn.atwlsh.Utils.BaiDu_New_Face.FaceLivenessExpActivity;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;

import backend.CertifyApi;
import backend.User;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Credit authorization: ID card, face, bank card, contacts, contract, leaving, recognition errors.
 * Native graphics: a file that is no image must not decode (legacy graphics decodes anything).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreditTest extends AppTest {
    /**
     * borrow marks a prefix of this array, so the order decides where the borrow button leads:
     * with 0, 1, 2, 3 and 4 entries done, the tests expect the ID photo, face, face result,
     * contacts and contract screens.
     */
    private static final String[] CERTS = {"realCertify", "faceCertify", "bankcardCertify", "contactCertify"};

    @After
    public void reset() {
        // A test that sets this property can fail by assertion before clearing it, so it is also
        // cleared here.
        System.clearProperty("atwlsh.camera.image");
        Constant.CreditStatus = Constant.Money = Constant.Allmoney = "";
        AT_PhotoID_Activity.at_photoID_activity = null;
        AT_FaceID_Activity.at_faceID_activity = null;
        AT_FaceID_Ok_Activity.at_faceID_ok_activity = null;
    }

    /** Logs phone in with its first `done` certs "11" and taps Home's borrow button. */
    private <T extends Activity> T borrow(String phone, int done, Class<T> step) {
        // login creates the account and stores its token, so the main screen built below opens
        // signed in.
        User u = login(phone);
        // The identity is the backend's certification data for this phone; it is copied onto the
        // user and into the app's stored name and ID card only when done > 0, matching a user who
        // has passed the ID step.
        CertifyApi.Identity id = backend.certify.identity(phone);
        for (int i = 0; i < done; i++) u.certs.put(CERTS[i], "11");
        if (done > 0) {
            u.custName = id.custName;
            u.idCard = id.idCard;
            App.editor.putString("custName", id.custName).putString("idCard", id.idCard).commit();
        }
        MainActivity main = main();
        // The click sits inside the polled condition, so it repeats on each pass until it both ran
        // a listener and started a screen; this covers Home data still loading, and peek leaves
        // the Intent for next to take.
        idleUntil(() -> main.findViewById(R.id.at_home_btn1_btn).performClick() && shadowOf(main).peekNextStartedActivity() != null);
        return next(main, step);
    }

    private void started(Activity a) {
        // peek, not get, so the Intent is left for next to check and build.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    /** The camera stand-in takes the photo asked for; its result goes back. */
    private void shoot(Activity from) {
        // Taking the Intent consumes it, so each shot answers exactly one camera request, which
        // must target CameraActivity.
        Intent req = shadowOf(from).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), req.getComponent().getClassName());
        // Only create is run; whatever result code the camera activity has set by then is handed
        // back to the requester, with no data Intent.
        CameraActivity cam = Robolectric.buildActivity(CameraActivity.class, req).create().get();
        shadowOf(from).receiveResult(req, shadowOf(cam).getResultCode(), null);
        idle();
    }

    private void tapIn(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    private void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Shoots the front; returns the error dialog's first line after tapping its button. */
    private String frontFails(AT_PhotoID_Activity photo) {
        tap(photo, R.id.at_photoid_sfz_1);
        shoot(photo);
        // The wait requires the error layout's button in the latest dialog, so any other dialog
        // that happens to be latest is not taken for the error.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.at_bay_btn1) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        String line = ((TextView) d.findViewById(R.id.at_bay_tetle1)).getText().toString();
        tapIn(d, R.id.at_bay_btn1);
        // After the button, the dialog must be gone and the front must not count as taken
        // (is_zhengfan false), so the next attempt starts from the front again.
        assertFalse(d.isShowing() || photo.is_zhengfan);
        return line;
    }

    @Test
    public void idCardPhotosThenConfirmedIdentity() {
        AT_PhotoID_Activity photo = borrow("13800138000", 0, AT_PhotoID_Activity.class);
        tap(photo, R.id.at_photoid_sfz_2);
        // Until the front is in, the back side is refused with a toast and no camera is started.
        assertEquals("请先拍摄身份证正面", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(photo).peekNextStartedActivity());

        tap(photo, R.id.at_photoid_sfz_1);
        shoot(photo);
        // is_zhengfan turns true once the front is recognized; is_click is awaited the same way
        // after the back, before submit is tapped.
        idleUntil(() -> photo.is_zhengfan);
        tap(photo, R.id.at_photoid_sfz_2);
        shoot(photo);
        idleUntil(() -> photo.is_click);
        tap(photo, R.id.at_photoid_tijiao);

        AT_PhotoID_Confirm_Activity confirm = next(photo, AT_PhotoID_Confirm_Activity.class);
        // The four fields are joined into one string so that a single assertion shows them all on
        // failure.
        assertEquals("张伟 110101199003071233 2016.05.12 2036.05.12", text(confirm, R.id.at_photo_confirm_custname_et) + " "
                + text(confirm, R.id.at_photo_confirm_idcard_et) + " " + text(confirm, R.id.at_photo_confirm_validdate_tv1)
                + " " + text(confirm, R.id.at_photo_confirm_validdate_tv2));
        // After the address icon is tapped, the address field must still be empty; it is then
        // filled by hand before next.
        tap(confirm, R.id.at_photo_confirm_address_img);
        assertEquals("", text(confirm, R.id.at_photo_confirm_address_et));
        type(confirm, R.id.at_photo_confirm_address_et, "北京市东城区东四北大街5号");
        tap(confirm, R.id.at_photo_confirm_next);
        // next waits on a backend reply, so the started screen is awaited before the backend's
        // record is read.
        started(confirm);

        User u = backend.user("13800138000");
        // The validity period is stored as the two dates joined by a hyphen, and realCertify turns
        // "11" once the screen is submitted.
        assertEquals("11 北京市东城区东四北大街5号 2016.05.12-2036.05.12", u.certs.get("realCertify") + " " + u.address + " " + u.validDate);
        AT_FaceID_Activity face = next(confirm, AT_FaceID_Activity.class);
        // The face screen masks the name: for this two-character name only the last character is
        // kept.
        assertEquals("请确保是*伟本人操作", text(face, R.id.at_face_name));
    }

    @Test
    public void faceCheckThroughCameraThenAgreements() {
        AT_FaceID_Activity face = borrow("13800138001", 1, AT_FaceID_Activity.class);
        tap(face, R.id.at_login);
        // Without camera and storage permissions, the first tap only starts the permission
        // request, which is taken here; nothing else may follow it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(face).getNextStartedActivity().getAction());
        assertNull(shadowOf(face).peekNextStartedActivity());
        // Granting both on the shadow application lets the second tap start the liveness screen.
        shadowOf(face.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(face, R.id.at_login);

        FaceLivenessExpActivity live = next(face, FaceLivenessExpActivity.class);
        shoot(live);
        started(live);
        assertEquals("11", backend.user("13800138001").certs.get("faceCertify"));
        // Passing liveness must record faceCertify as "11" and finish both the liveness screen and
        // the face screen beneath it.
        assertTrue(live.isFinishing() && face.isFinishing());

        AT_FaceID_Ok_Activity ok = next(live, AT_FaceID_Ok_Activity.class);
        tap(ok, R.id.at_login);
        // Before the agreement box is ticked, the next button starts nothing.
        assertNull(shadowOf(ok).peekNextStartedActivity());
        tap(ok, R.id.at_faceid_ok_xieyi);
        tapIn(ShadowDialog.getLatestDialog(), R.id.at_ht_3);
        Intent web = shadowOf(ok).getNextStartedActivity();
        assertEquals(AT_Web_Activity.class.getName(), web.getComponent().getClassName());
        // The contract opens in AT_Web_Activity with the customer's name, ID type and ID number in
        // the URL query; only a prefix of the number is checked.
        assertTrue(web.getStringExtra("url").contains("customer_name=李娜&customer_idcard_type=身份证&customer_idcard_no=3101151985"));
        tap(ok, R.id.at_login_chebox);
        // Ticking the box switches the button background to this drawable, compared by resource
        // id.
        assertEquals(R.drawable.at_cfaa93a_5dp, shadowOf(ok.findViewById(R.id.at_login).getBackground()).getCreatedFromResId());
        tap(ok, R.id.at_login);
        next(ok, AT_BangKa_Activity.class);
    }

    @Test
    public void bankCardBindsWithSmsCode() {
        // With two steps done, borrow lands on the face result screen; ticking and tapping next
        // reaches the bank card screen.
        AT_FaceID_Ok_Activity ok = borrow("13800138000", 2, AT_FaceID_Ok_Activity.class);
        tap(ok, R.id.at_login_chebox);
        tap(ok, R.id.at_login);
        AT_BangKa_Activity bank = next(ok, AT_BangKa_Activity.class);
        // The 18-character ID number shows its first twelve characters followed by six asterisks,
        // and the name is masked as on the face screen.
        assertEquals("*伟 110101199003******", text(bank, R.id.at_bangka_name) + " " + text(bank, R.id.at_bangka_cord));
        type(bank, R.id.at_bangka_kahao, "6222021234567890123");
        type(bank, R.id.at_bangka_photo, "13700137000");
        tap(bank, R.id.at_bangka_code);
        // The code button's label becomes a countdown once the SMS request is answered; lastSms
        // then reads the code the backend sent to the bank phone.
        idleUntil(() -> text(bank, R.id.at_bangka_code).endsWith("s后重新获取"));
        String code = backend.lastSms("13700137000");
        // agreement not ticked: next sends nothing
        type(bank, R.id.at_bangka_yanzhengma, code);
        tap(bank, R.id.at_next);
        // The dialog raised by next is awaited until it closes before the backend record is read.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        User u = backend.user("13800138000");
        assertEquals("00", u.certs.get("bankcardCertify"));
        tap(bank, R.id.at_bangka_chebox);
        // a wrong code: the server's message, nothing bound
        type(bank, R.id.at_bangka_yanzhengma, code.equals("000000") ? "111111" : "000000");
        tap(bank, R.id.at_next);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // On the error, the screen neither finishes nor starts another, and bankcardCertify stays
        // "00".
        assertFalse(bank.isFinishing() || shadowOf(bank).peekNextStartedActivity() != null);
        assertEquals("00", u.certs.get("bankcardCertify"));

        type(bank, R.id.at_bangka_yanzhengma, code);
        tap(bank, R.id.at_next);
        started(bank);
        next(bank, AT_Message_Activity.class);
        assertEquals("11", u.certs.get("bankcardCertify"));
        assertEquals("6222021234567890123/13700137000", u.bankCard + "/" + u.bankPhone);
        // Binding finishes both the bank screen and the face result screen below it, and stores
        // the card and phone as typed.
        assertTrue(bank.isFinishing() && ok.isFinishing());
    }

    /** Picks name in the dictionary sheet that tapping id opens. */
    private void choose(AT_Message_Activity msg, int id, String name) {
        // ListDialog is nulled first, so the wait below sees only the sheet opened by this tap and
        // not one left from an earlier choose.
        msg.ListDialog = null;
        tap(msg, id);
        idleUntil(() -> msg.ListDialog != null && msg.ListDialog.isShowing());
        ViewGroup list = msg.ListDialog.findViewById(R.id.at_message_dialog_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row whose label matches is clicked; if none matches, the sheet stays open and
            // the assertion below fails.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) list.getChildAt(i).performClick();
        }
        idle();
        assertFalse(msg.ListDialog.isShowing());
    }

    @Test
    public void contactsFromDictionaryChoices() {
        // With three steps done, borrow starts on the contacts screen.
        AT_Message_Activity msg = borrow("13800138000", 3, AT_Message_Activity.class);
        choose(msg, R.id.at_message_work_click, "个体经营");
        type(msg, R.id.atmessage_work_name, "张记小吃店");
        choose(msg, R.id.at_message_work_address_rl, "北京市朝阳区");
        type(msg, R.id.at_message_work_alladd, "建国路1号");
        choose(msg, R.id.at_message_home_address_rl, "上海市浦东新区");
        type(msg, R.id.at_message_home_alladd, "世纪大道2号");
        type(msg, R.id.at_message_lxr_name, "王芳");
        choose(msg, R.id.at_message_gx_rl, "配偶");
        assertEquals("个体经营 配偶", text(msg, R.id.at_message_work) + " " + text(msg, R.id.at_message_gx));
        type(msg, R.id.at_message_photo, "13700137001");
        tap(msg, R.id.at_next);
        started(msg);
        next(msg, AT_ShouQuan_Web_Activity.class);

        User u = backend.user("13800138000");
        assertEquals("11", u.certs.get("contactCertify"));
        // The type fields arrive as dictionary codes, with the work type chosen above as 3 and the
        // relation as 2, while the two areas arrive as the names picked.
        assertEquals("3 北京市朝阳区 上海市浦东新区 2", u.contact.get("workType") + " " + u.contact.get("workArea")
                + " " + u.contact.get("homeArea") + " " + u.contact.get("contactRelation"));
    }

    @Test
    public void contractAfterCountdownGivesCredit() {
        AT_ShouQuan_Web_Activity web = borrow("13800138000", 4, AT_ShouQuan_Web_Activity.class);
        // The next button first shows a seconds countdown; a tap during it starts nothing.
        idleUntil(() -> text(web, R.id.at_next).endsWith("秒"));
        tap(web, R.id.at_next);
        assertNull(shadowOf(web).peekNextStartedActivity());
        // Only once the label is back to its plain text does next submit the contract.
        idleUntil(() -> text(web, R.id.at_next).equals("下一步"));
        tap(web, R.id.at_next);
        started(web);
        AT_ShouXin_OK_Activity ok = next(web, AT_ShouXin_OK_Activity.class);
        User u = backend.user("13800138000");
        // Signing records contractCertify "11" and turns creditStatus to "common".
        assertEquals("11 common", u.certs.get("contractCertify") + " " + u.creditStatus);

        // Going back finishes the result screen and restarts MainActivity, whose Home then shows
        // the new credit as the amount still available.
        tap(ok, R.id.at_wxok_back);
        assertTrue(ok.isFinishing());
        MainActivity main = next(ok, MainActivity.class);
        idleUntil(() -> text(main, R.id.at_home_top_title).equals("您还可以借(元)"));
        assertEquals("5,000.00 立即借款", text(main, R.id.at_home_top_money) + " " + text(main, R.id.at_home_btn1_text1));
    }

    @Test
    public void backAsksBeforeLeaving() {
        AT_PhotoID_Activity photo = borrow("13800138000", 0, AT_PhotoID_Activity.class);
        // The back key and the title bar's back button both raise the same leave dialog; its
        // dismiss button keeps the screen, and its back button finishes it.
        photo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(photo.at_sx_back_dialog.isShowing());
        tapIn(photo.at_sx_back_dialog, R.id.at_sx_dissmiss);
        assertFalse(photo.at_sx_back_dialog.isShowing() || photo.isFinishing());
        tap(photo, R.id.at_title_back);
        assertTrue(photo.at_sx_back_dialog.isShowing());
        tapIn(photo.at_sx_back_dialog, R.id.at_sx_back);
        assertTrue(photo.isFinishing());
    }

    @Test
    public void recognitionErrors() throws Exception {
        // 4102 for a photo that is no image, five times; the sixth try today is refused with 9009
        AT_PhotoID_Activity photo = borrow("13800138000", 0, AT_PhotoID_Activity.class);
        // A temporary file holding plain text; the camera is pointed at it through the property,
        // and under native graphics it fails to decode.
        File bad = File.createTempFile("bad", ".jpg");
        bad.deleteOnExit();
        Files.write(bad.toPath(), "not a photo".getBytes());
        System.setProperty("atwlsh.camera.image", bad.getPath());
        // Each failed front counts toward the daily limit: after MAX_FAILS_A_DAY failures the
        // screen is still open, and the next try is refused and closes it.
        for (int i = 0; i < CertifyApi.MAX_FAILS_A_DAY; i++) {
            assertTrue(frontFails(photo).startsWith("识别失败"));
            assertFalse(photo.isFinishing());
        }
        assertTrue(frontFails(photo).startsWith("今日验证失败超过"));
        assertTrue(photo.isFinishing());
        // Cleared before the next users, so their shots no longer use the undecodable file.
        System.clearProperty("atwlsh.camera.image");

        // 9008: holder under 18, back to the main screen
        AT_PhotoID_Activity young = borrow("13900139008", 0, AT_PhotoID_Activity.class);
        // The error line must mention the age of 18; after the dialog the screen finishes and
        // starts MainActivity.
        assertTrue(frontFails(young).contains("18"));
        assertTrue(young.isFinishing());
        Intent home = shadowOf(young).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // 4103: the card has expired (back side); the recommended loans are shown instead
        AT_PhotoID_Activity expired = borrow("13900139009", 0, AT_PhotoID_Activity.class);
        tap(expired, R.id.at_photoid_sfz_1);
        shoot(expired);
        // The front succeeds here, and the wait also covers the loan market list in entry being
        // filled before the back is shot.
        idleUntil(() -> expired.is_zhengfan && expired.entry.getData().getLoanMarket().size() > 0);
        tap(expired, R.id.at_photoid_sfz_2);
        shoot(expired);
        started(expired);
        next(expired, AT_Home_Reject_Activity.class);
        // The expired back opens the reject screen and finishes this one, without counting the
        // back as taken.
        assertTrue(expired.isFinishing() && !expired.is_click);
    }
}
