/*
 * Screen where the user supplies two photos for the action tag chosen by the "type" extra. Tapping
 * slot 1 or 2 records selectedSlot and opens a picker popup. The picked or captured image is saved
 * to photoDirectory as bank_<slot>.jpg, scaled for display and uploaded through PhotoUploadModel.
 * Progress returns over RxBus: UploadStatusListener toggles loading and marks slots done, and once
 * both are done the bottom button calls fetchImage, whose ImageLoadedEvent moves on to
 * CheckStatusActivity. Each result, spinner and file path is attributed to whichever slot was
 * tapped last.
 */
package com.dordavia.ui.mybank;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.bankcard.PhotoUploadModel;
import com.dordavia.custom.PhotoPickerDialog;
import com.dordavia.databinding.UploadUserPhotoBinding;
import com.dordavia.prefs.BitmapUtils;
import com.dordavia.prefs.ConsumeConfig;
import com.dordavia.ZRBV5App;
import com.dordavia.prefs.FileUtils;
import com.dordavia.prefs.ToastUtil;
import com.dordavia.rx.RxBus;

import android.databinding.DataBindingUtil;

import java.io.File;

public class UploadUserPhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int REQUEST_PICK_PHOTO = 0;
    private static final int REQUEST_CAPTURE_PHOTO = 1;
    /**
     * Captured and saved photos go to this directory in the app's own cache as bank_<slot>.jpg, so
     * slot 1 and slot 2 each overwrite their own file. It is deleted when the screen closes.
     */
    public static String photoDirectory = ZRBV5App.getContext().getExternalCacheDir() + File.separator
            + "zrb_image" + File.separator;
    /**
     * Does the upload and fetch work, is bound to the layout, and is read by the listeners (for
     * example imageUrl) when events arrive.
     */
    PhotoUploadModel viewModel;
    private UploadUserPhotoBinding binding;
    private AnimationDrawable loadingAnimation;
    /**
     * Decoded once in onCreate only to give the target width and height for scaling chosen photos.
     * It stays null if decoding throws.
     */
    private Bitmap placeholderBitmap;

    private PhotoPickerDialog popupWindow;
    /**
     * Holds 1 or 2 for the slot tapped most recently, and -1 before any tap; every switch on it
     * ignores -1.
     */
    private int selectedSlot = -1;                              //选中的图片上传区域
    /**
     * These two flags are set only by updateSubmitButton and never cleared on this screen.
     * Together they gate fetchImage.
     */
    public boolean frontUploaded = false;                            //第一张图片是否上传
    public boolean backUploaded = false;                             //第二张图片是否上传
    /**
     * Change type taken from the intent; it is sent on to the status and check screens.
     */
    int type;//类型
    /**
     * Tag sent with each upload and with fetchImage. Any type outside 10001 to 10003 leaves it
     * null.
     */
    private String actionTag;
    /**
     * Static, so it is shared by every instance of this screen. It holds the file the camera was
     * told to write, which onActivityResult reads back.
     */
    private static String capturePath = "";

    /**
     * Set by status event 3 and cleared by status 1, status 2 or a status stream error. While it
     * is true, onClick drops every tap.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_user_photo);
        initTitleBar();
        // A missing extra defaults to 10001, the "modify_bind_mobile" configuration.
        type = getIntent().getIntExtra("type", 10001);
        if (type == 10003) {
            actionTag = "change_card";
        } else if (type == 10001) {
            actionTag = "modify_bind_mobile";
        } else if (type == 10002) {
            actionTag = "lost_card";
        }
        // Each known type sets the title, info text, sample image for the second slot and second
        // tip; the first tip is the same for all three. Other types keep the layout defaults.
        if (type == 10003) {
            setActivityTitle("更换新银行卡");
            binding.infoText.setText(getText(R.string.upload_two).toString());
            binding.uploadImageTwo.setImageResource(R.drawable.bank_two);
            binding.tipOne.setText(getText(R.string.upload_text1).toString());
            binding.tipTwo.setText(getText(R.string.upload_text2).toString());
        } else if (type == 10002) {
            setActivityTitle("解绑银行卡");
            binding.infoText.setText(getText(R.string.upload_bank).toString());
            binding.uploadImageTwo.setImageResource(R.drawable.bank_photo);
            binding.tipOne.setText(getText(R.string.upload_text1).toString());
            binding.tipTwo.setText(getText(R.string.upload_text3).toString());
        } else if (type == 10001) {
            setActivityTitle("更换预留手机号");
            binding.infoText.setText(getText(R.string.upload_three).toString());
            binding.uploadImageTwo.setImageResource(R.drawable.bank_card);
            binding.tipOne.setText(getText(R.string.upload_text1).toString());
            binding.tipTwo.setText(getText(R.string.upload_text4).toString());
        }

        viewModel = new PhotoUploadModel();
        binding.setViewModel(viewModel);

        //按钮
        binding.uploadLayoutOne.setOnClickListener(this);
        binding.uploadLayoutTwo.setOnClickListener(this);
        binding.layoutBottom.setOnClickListener(this);

        // Subscriptions are made after viewModel exists, because the listeners read it when events
        // arrive.
        bindObservers();

        // The activity is passed again as the second argument. onClick handles the cancelBtn,
        // pickPhotoBtn and takePhotoBtn ids coming from this popup.
        popupWindow = new PhotoPickerDialog(this, this);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A decode failure is swallowed. Later scaling then throws inside onActivityResult's try
        // block and shows the failure toast instead.
        try {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shou_1);
        } catch (Throwable e) {

        }

        // Both spinners use the photo_loading background and start hidden; startLoading casts this
        // background to AnimationDrawable.
        binding.ringViewOne.setBackgroundResource(R.drawable.photo_loading);
        binding.ringViewOne.setVisibility(View.INVISIBLE);

        binding.ringViewTwo.setBackgroundResource(R.drawable.photo_loading);
        binding.ringViewTwo.setVisibility(View.INVISIBLE);

        // The consume phone number is formatted into the help text so that highlightLink can find
        // it and make it tappable.
        String strInfo = String.format(getResources().getString(R.string.face_help_info), ConsumeConfig
                .consumePhone());
        highlightLink(strInfo);
    }

    /**
     * Two RxBus subscriptions, each with its own error callback. Status events drive the spinners
     * and slot flags, and image-loaded events lead to the check screen.
     */
    private void bindObservers() {
        compositeSubscription.add(RxBus.getInstance().toObservable(PhotoUploadModel.UploadStatusEvent.class).subscribe
                (new UploadStatusListener(this), new UploadErrorListener(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(PhotoUploadModel.ImageLoadedEvent
                .class).subscribe(new UploadSuccessListener(this), new UploadFailureListener(this)));
    }

    @Override
    public void onClick(View view) {
        // While loading, every tap is ignored, including cancel. Choosing a slot sets selectedSlot
        // before the picker opens, so the photo that follows is stored under that slot.
        if (!loading) {
            switch (view.getId()) {
                case R.id.cancelBtn:
                    dismissPopup();
                    break;
                case R.id.upload_layout_1:
                    selectedSlot = 1;
                    showPopup();
                    break;
                case R.id.upload_layout_2:
                    selectedSlot = 2;
                    showPopup();
                    break;
                case R.id.pickPhotoBtn:
                    dismissPopup();
                    pickPhoto();
                    break;
                case R.id.takePhotoBtn:
                    dismissPopup();
                    takePhoto();
                    break;
                case R.id.layout_bottom:
                    // Submit does nothing until both slots are marked uploaded.
                    if (frontUploaded && backUploaded) {
                        viewModel.fetchImage(actionTag);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Marks the current slot as uploaded, then enables the submit label only when both flags are
     * set. Example: status 1 for slot 1 leaves it disabled; a later status 1 for slot 2 enables it
     * and switches it to the selected color.
     */
    final void updateSubmitButton() {
        switch (selectedSlot) {
            case 1:
                frontUploaded = true;
                break;
            case 2:
                backUploaded = true;
                break;
            default:
                break;
        }
        if (frontUploaded && backUploaded) {
            binding.uploadImageLabel.setEnabled(true);
            binding.uploadImageLabel.setBackgroundColor(getResources().getColor(R.color
                    .fragment_bottom_text_selected));
        } else {
            binding.uploadImageLabel.setEnabled(false);
            binding.uploadImageLabel.setBackgroundColor(getResources().getColor(R.color
                    .fragment_bottom_text_unselectd));
        }
    }

    /**
     * The isShowing check keeps the popup from being shown twice. The popup opens at the bottom
     * centre of mainLayout.
     */
    private void showPopup() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation((View) findViewById(R.id.mainLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows and starts the spinner of the selected slot and keeps its animation in
     * loadingAnimation, so stopLoading can stop it later.
     */
    final void startLoading() {
        switch (selectedSlot) {
            case 1:
                binding.ringViewOne.setVisibility(View.VISIBLE);
                loadingAnimation = (AnimationDrawable) binding.ringViewOne.getBackground();
                loadingAnimation.start();
                break;
            case 2:
                binding.ringViewTwo.setVisibility(View.VISIBLE);
                loadingAnimation = (AnimationDrawable) binding.ringViewTwo.getBackground();
                loadingAnimation.start();
                break;
            default:
                break;
        }
    }

    /**
     * Stops whichever animation was started last, then hides the spinner of the current slot.
     */
    final void stopLoading() {
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        switch (selectedSlot) {
            case 1:
                binding.ringViewOne.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.ringViewTwo.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 用照相机拍照
     */
    private void takePhoto() {
        // Creates photoDirectory if needed and asks the camera app to write to the current slot's
        // file. Any exception, such as ActivityNotFoundException when no camera app exists, is
        // swallowed.
        try {
            String satus = Environment.getExternalStorageState();
            // If external storage is not mounted, only a toast is shown and no capture starts.
            if (satus.equals(Environment.MEDIA_MOUNTED)) {//判断是否有SD卡
                File fileDir = new File(photoDirectory);    //创建目录
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The path is saved before the camera starts, because the capture result is read
                // back from this file rather than from the returned intent.
                capturePath = buildPhotoPath(selectedSlot);
                it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
                startActivityForResult(it, REQUEST_CAPTURE_PHOTO);
            } else {
                ToastUtil.makeToast(this, "没有找到储存卡").show();
            }
        } catch (Exception e) {

        }
    }

    private void pickPhoto() {
        try {
            // Opens the system picker for images from external media; any exception is swallowed.
            Intent it = new Intent(Intent.ACTION_PICK, null);
            it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(it, REQUEST_PICK_PHOTO);
        } catch (Exception e) {

        }
    }

    /**
     * Example: slot 2 gives photoDirectory followed by "bank_2.jpg". Slot -1 would give
     * "bank_-1.jpg".
     */
    public String buildPhotoPath(int slot) {
        StringBuffer sb = new StringBuffer();
        sb.append(photoDirectory).append("bank_").append(slot).append(".jpg");
        return sb.toString();
    }

    /**
     * Shows the display version of the bitmap in the selected slot, hides that slot's prompt text,
     * and then starts the upload.
     */
    public void showPhoto(Bitmap bitmap) {
        switch (selectedSlot) {
            case 1:
                binding.uploadImageOne.setImageBitmap(BitmapUtils.toDisplayBitmap(bitmap));
                binding.uploadTextOne.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.uploadImageTwo.setImageBitmap(BitmapUtils.toDisplayBitmap(bitmap));
                binding.uploadTextTwo.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        uploadPhoto();
    }

    /**
     * message and uploadStatus are set before uploadPhoto is called. The upload sends the file
     * saved in onActivityResult, not the scaled bitmap shown on screen.
     */
    private void uploadPhoto() {
        viewModel.message.set(actionTag);
        viewModel.uploadStatus.set(selectedSlot);
        viewModel.uploadPhoto(buildPhotoPath(selectedSlot));
    }

    @Override
    protected void onDestroy() {
        // Removes the photo directory that holds both saved slot files before the activity is torn
        // down.
        FileUtils.deleteFile(photoDirectory);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Non-OK results skip all handling and go straight to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO: {
                    // For a gallery pick, the image is decoded and saved as the slot's file,
                    // replacing any earlier one. saveBitmap runs before the null check, so it
                    // receives null when decoding fails.
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            Bitmap bitmap = BitmapUtils.decodeUri(this, uri);
                            FileUtils.saveBitmap(this, photoDirectory, "bank_" + selectedSlot + ".jpg", bitmap);
                            if (bitmap != null) {
                                //压缩加截取后的图
                                Bitmap newBitmap = BitmapUtils.scaleBitmap(bitmap, placeholderBitmap
                                        .getWidth(), placeholderBitmap.getHeight());
                                // Recycling happens only after scaleBitmap has made newBitmap;
                                // recycling first would leave nothing to scale.
                                bitmap.recycle();
                                showPhoto(newBitmap);
                            }
                        } catch (Throwable e) {
                            ToastUtil.makeToast(this, "上传图片失败,请重试").show();
                        }

                    } else {
                        // A pick with no URI returns here, so super.onActivityResult is not called
                        // for this result.
                        return;
                    }
                    break;
                }
                case REQUEST_CAPTURE_PHOTO: {
                    try {
                        // A capture is read from capturePath, because the camera was given that
                        // output file.
                        Bitmap bitmap = BitmapUtils.decodeFile(capturePath);
                        FileUtils.saveBitmap(this, photoDirectory, "bank_" + selectedSlot + ".jpg", bitmap);
                        if (bitmap != null) {
                            //压缩加截取后的图
                            Bitmap newBitmap = BitmapUtils.scaleBitmap(bitmap, placeholderBitmap.getWidth(),
                                    placeholderBitmap.getHeight());
                            bitmap.recycle();
                            showPhoto(newBitmap);
                        }

                    } catch (Throwable e) {
                        ToastUtil.makeToast(this, "上传图片失败,请重试").show();
                    }
                    break;
                }
                default:
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void highlightLink(String txt) {
        SpannableString spannableString = new SpannableString(txt);
        // Takes the first occurrence of the phone number in the text and covers it with a
        // clickable span and a blue colour span.
        int index = txt.indexOf(ConsumeConfig.consumePhone());
        BankHelpClickableSpan clickableSpan = new BankHelpClickableSpan(this);
        spannableString.setSpan(clickableSpan, index, index + ConsumeConfig.consumePhone().length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0a9de2"));
        spannableString.setSpan(span, index, index + ConsumeConfig.consumePhone()
                .length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tipInfo.setText(spannableString);
        // LinkMovementMethod routes taps to the clickable span, and the transparent highlight
        // colour hides the background shown while it is pressed.
        binding.tipInfo.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tipInfo.setHighlightColor(Color.TRANSPARENT);
    }


}
