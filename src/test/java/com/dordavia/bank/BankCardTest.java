/*
 * Robolectric UI tests that drive the bank-card screens against the test server from AppTestBase:
 * binding a card, showing it, changing the card or its reserved mobile, unbinding with photos, and
 * a cancelled face check. Each test seeds its own user under a distinct mobile number, then opens
 * "my bank card" through openMyBank and moves from screen to screen with next. The helpers share
 * the base class's current controller, which returnTo reassigns when a finished screen hands its
 * result back to the one that started it.
 */
package com.dordavia.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import backend.Store;

import com.dordavia.AppTestBase;
import com.dordavia.R;
import com.dordavia.ZRBAccountSetActivity;
import com.dordavia.bankcard.BindBankConfigModel;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.ActivityBankOrMobileChangeBinding;
import com.dordavia.databinding.ActivityVerifyBankBinding;
import com.dordavia.databinding.SelectBankBinding;
import com.dordavia.ui.bindbank.BankListActivity;
import com.dordavia.ui.bindbank.SelectBankActivity;
import com.dordavia.ui.bindbank.VerifyBankActivity;
import com.dordavia.ui.mybank.BankOrMobileChangeActivity;
import com.dordavia.ui.mybank.CheckStatusActivity;
import com.dordavia.ui.mybank.MyBankActivity;
import com.dordavia.ui.mybank.UploadUserPhotoActivity;
import com.dordavia.ui.sensetime.FaceDetectStep1Activity;
import com.dordavia.ui.sensetime.FaceDetectStep2Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Bind, view and change a card, a new reserved mobile, unbind a card; the face check. */
public class BankCardTest extends AppTestBase {
    /**
     * Shared by addUser and logIn, so a seeded user can always log in.
     */
    private static final String PASSWORD = "abc12345";

    /** A user whose card (ICBC, number ending 1234) and identity are on record. */
    private Store.User userWithCard(String mobile) {
        Store.User user = server.addUser(mobile, PASSWORD);
        user.name = "李四";
        user.idCard = "11010119900101123X";
        user.card = new Store.Card();
        user.card.bankType = "ICBC";
        user.card.number = "6222020200001234";
        // The card's reserved mobile starts as the login mobile, and its holder name copies the
        // user's name, so card and identity agree.
        user.card.mobile = mobile;
        user.card.name = user.name;
        return user;
    }

    /** Logs in and opens "my bank card" from the account settings, as its bank row does. */
    private MyBankActivity openMyBank(String mobile, final String rowText) throws Exception {
        logIn(mobile, PASSWORD);
        // Starts the account settings from whatever screen is current, and next waits for that
        // screen.
        AppUtils.startAccountSet(activity(), 0);
        next(ZRBAccountSetActivity.class);
        // The bank row is filled in asynchronously; waiting for rowText ("去添加" with no card,
        // "工商银行:1234" for the seeded ICBC card) confirms which state the server reported before
        // the row is tapped.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.tv_bindbank).equals(rowText);
            }
        });
        click(R.id.bindbankPanel);
        final MyBankActivity myBank = next(MyBankActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The private viewModel is read by reflection; a non-null bindBankConfig means the
                // config request has been answered, which the following menu and form steps need.
                return ((BindBankConfigModel) ReflectionHelpers.getField(myBank, "viewModel")).bindBankConfig != null;
            }
        });
        return myBank;
    }

    /** Opens the title menu of "my bank card" and taps one of its entries. */
    private void menu(int buttonId) {
        click(R.id.titleRight);
        // The title menu is a private PopupWindow, so its buttons are reached through its content
        // view, not the activity.
        PopupWindow popup = ReflectionHelpers.getField(activity(), "menuPopup");
        popup.getContentView().findViewById(buttonId).performClick();
        // Runs the queued main-thread work so the screen the entry starts is recorded before the
        // caller's next.
        idle();
    }

    private void waitForSms(final String mobile) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // lastSmsCode stays null until the server has sent a code to this number; the test
                // then types that code.
                return server.lastSmsCode(mobile) != null;
            }
        });
    }


    /** The current screen finished with a result: back to the screen that asked for it. */
    private void returnTo(ActivityController<? extends Activity> caller) {
        // The finished activity is kept before its controller is destroyed, because current is
        // replaced below.
        Activity done = activity();
        current.pause().stop().destroy();
        // The finished screen's own intent stands in for the request, with its result code and
        // data.
        shadowOf(caller.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                shadowOf(done).getResultIntent());
        // Restarting and resuming the caller mirrors a real return to it; current then points at
        // it, so activity() and click act on it.
        caller.restart().resume();
        current = caller;
        idle();
    }

    @Test
    public void bindsACardWithNameAndIdNumber() throws Exception {
        String mobile = "13900340001";
        server.addUser(mobile, PASSWORD);
        MyBankActivity myBank = openMyBank(mobile, "去添加");
        assertEquals("未添加银行卡", text(R.id.tv_bank));
        click(R.id.layout_bank);
        SelectBankActivity select = next(SelectBankActivity.class);
        // Kept before the bank list replaces current, so the pick can be returned to this screen.
        ActivityController<? extends Activity> selectScreen = current;
        SelectBankBinding card = ReflectionHelpers.getField(select, "binding");
        // no bank chosen yet
        card.actionButton.performClick();
        waitForToast("请选择银行类型");
        card.selectBankLayout.performClick();
        next(BankListActivity.class);
        final RecyclerView list = Views.first(activity(), RecyclerView.class);
        // The list fills asynchronously: polls in 100 ms steps, for up to 15 s, until at least
        // four rows are bound; row 1 is the bank the later assertions expect (建设银行, stored as
        // CCB).
        for (int ms = 0; ms < 15000 && list.getChildCount() < 4; ms += 100) {
            passTime(100);
        }
        list.getChildAt(1).performClick();
        returnTo(selectScreen);
        assertEquals("建设银行", card.bankName.getText().toString());
        card.inputField.setText("6227000011112222");
        card.actionButton.performClick();
        VerifyBankActivity verify = next(VerifyBankActivity.class);
        ActivityVerifyBankBinding form = ReflectionHelpers.getField(verify, "binding");
        // bankCardInput takes the holder's name here; the server assertion shows it becomes
        // user.name.
        form.bankCardInput.setText("王五");
        form.idCardInput.setText("110101198001011234");
        form.mobileInput2.setText("13700000034");
        form.submitButton.performClick();
        waitForSms("13700000034");
        form.verifyCodeInput.setText(server.lastSmsCode("13700000034"));
        // On this form cancelButton submits the code: the bind-success toast follows it.
        form.cancelButton.performClick();
        waitForToast("绑卡成功");
        Store.User user = server.user(mobile);
        assertEquals("6227000011112222", user.card.number);
        // The server stores the bank's type code, not its display name, and overwrites the user's
        // name with the one typed.
        assertEquals("CCB", user.card.bankType);
        assertEquals("王五", user.name);
    }

    @Test
    public void showsTheBoundCard() throws Exception {
        userWithCard("13900360001");
        openMyBank("13900360001", "工商银行:1234");
        assertEquals("银行卡", activity().getTitle().toString());
        // The screen shows "bank | last four", while the settings row used "bank:last four".
        assertEquals("工商银行 | 1234", text(R.id.tv_bank));
    }

    @Test
    public void changesTheCard() throws Exception {
        String mobile = "13900370001";
        userWithCard(mobile);
        openMyBank(mobile, "工商银行:1234");
        menu(R.id.changeBank_Btn);
        BankOrMobileChangeActivity change = next(BankOrMobileChangeActivity.class);
        assertEquals("更换新银行卡", change.getTitle().toString());
        click(R.id.layout_select_bank);
        ListView banks = ReflectionHelpers.getField(change, "bankListView");
        // Position 3 of the bank list is 招商银行, stored as CMB.
        banks.performItemClick(null, 3, 3);
        ActivityBankOrMobileChangeBinding form = ReflectionHelpers.getField(change, "binding");
        assertEquals("招商银行", form.editBank.getText().toString());
        // On this form editName holds the card number, editAmount the reserved mobile and
        // editPhone the SMS code, as the server assertions show.
        form.editName.setText("6225880099998888");
        form.editAmount.setText("13700000037");
        form.btnAuthCode.performClick();
        waitForSms("13700000037");
        // the code is still empty
        form.btnSubmit.performClick();
        waitForToast("验证码填写不正确");
        form.editPhone.setText(server.lastSmsCode("13700000037"));
        form.btnSubmit.performClick();
        // A valid code leads on to the photo upload, yet the server already holds the new card.
        next(UploadUserPhotoActivity.class);
        Store.Card card = server.user(mobile).card;
        assertEquals("CMB", card.bankType);
        assertEquals("6225880099998888", card.number);
        assertEquals("13700000037", card.mobile);
    }

    @Test
    public void changesTheReservedMobile() throws Exception {
        String mobile = "13900380001";
        userWithCard(mobile);
        openMyBank(mobile, "工商银行:1234");
        menu(R.id.changeMobile_Btn);
        BankOrMobileChangeActivity change = next(BankOrMobileChangeActivity.class);
        assertEquals("更换预留手机号", change.getTitle().toString());
        ActivityBankOrMobileChangeBinding form = ReflectionHelpers.getField(change, "binding");
        // The bank field is prefilled with the bound bank; only the reserved mobile changes.
        assertEquals("工商银行", form.editBank.getText().toString());
        form.editAmount.setText("13700000038");
        form.btnAuthCode.performClick();
        waitForSms("13700000038");
        form.editPhone.setText(server.lastSmsCode("13700000038"));
        form.btnSubmit.performClick();
        next(UploadUserPhotoActivity.class);
        assertEquals("13700000038", server.user(mobile).card.mobile);
    }

    /** Picks a photo for one slot of the upload screen, as the gallery returns it. */
    private void pickPhoto(int slot, File photo, final String mobile) throws Exception {
        final UploadUserPhotoActivity upload = (UploadUserPhotoActivity) activity();
        // Counted before the pick, so the wait below detects exactly this upload.
        final int uploads = server.user(mobile).photos.size();
        click(slot);
        PopupWindow picker = ReflectionHelpers.getField(upload, "popupWindow");
        picker.getContentView().findViewById(R.id.pickPhotoBtn).performClick();
        // Takes the gallery intent the picker started, and answers it as the gallery would, with
        // the photo's file URI.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for the server to hold one more photo and for the screen's loading flag to
                // clear, so the next pick starts from an idle screen.
                return server.user(mobile).photos.size() > uploads
                        && !(Boolean) ReflectionHelpers.getField(upload, "loading");
            }
        });
    }

    @Test
    public void unbindsTheCardWithPhotos() throws Exception {
        String mobile = "13900390001";
        userWithCard(mobile);
        openMyBank(mobile, "工商银行:1234");
        menu(R.id.unbundling_Btn);
        next(UploadUserPhotoActivity.class);
        assertEquals("解绑银行卡", activity().getTitle().toString());
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "id.png");
        FileOutputStream out = new FileOutputStream(photo);
        // A 40 x 30 PNG written into the app's files directory serves as the picked ID photo for
        // both slots.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        pickPhoto(R.id.upload_layout_1, photo, mobile);
        pickPhoto(R.id.upload_layout_2, photo, mobile);
        click(R.id.layout_bottom);
        next(CheckStatusActivity.class);
        waitForText("资料已经提交，请耐心等待");
        // Submitting with both photos leaves the user under review as "lost_card".
        assertEquals("lost_card", server.user(mobile).pendingReview);
        // the photos' copies were kept in the app's own cache, not in shared storage, and went with the screen
        assertFalse(new File(Environment.getExternalStorageDirectory(), "zrb_image/bank_1.jpg").exists());
        assertFalse(new File(UploadUserPhotoActivity.photoDirectory).exists());
    }

    @Test
    public void faceCheckCancelledOnTheDevice() throws Exception {
        // With faceRequired the unbind entry leads to face detection instead of the photo upload.
        userWithCard("13900400001").faceRequired = true;
        openMyBank("13900400001", "工商银行:1234");
        menu(R.id.unbundling_Btn);
        next(FaceDetectStep1Activity.class);
        assertEquals("解绑银行卡", activity().getTitle().toString());
        click(R.id.next);
        FaceDetectStep2Activity step2 = next(FaceDetectStep2Activity.class);
        // Kept so the liveness screen's result can be handed back to step 2.
        ActivityController<? extends Activity> step2Screen = current;
        click(R.id.next);
        // Follows whatever screen step 2 started, without naming its class.
        next();
        // the liveness device gives back what the user does: here a cancel
        Views.clickText(activity(), activity().getString(android.R.string.cancel));
        returnTo(step2Screen);
        // The cancelled check comes back to step 2, which reports the exit in a toast.
        assertEquals("您已退出人脸识别", lastToast());
    }
}
