/*
 * Collects two photos for a bank-card change or lost-card request, uploads each one as soon as it
 * is picked, and then submits the request. onCreate reads the "from" and "id_card" extras, sets
 * the title and prompt for the flow, and fetches card info. The response rebuilds idCard from the
 * "change_card" or "lost_card" section, and updateStatusView may then lock the page and load the
 * pictures already on the server. Tapping a slot sets the static currentPhotoIndex and opens a
 * picker. onActivityResult saves the image as bank_<index>.jpg, shows a scaled preview and starts
 * the upload. Submit sends only when both public ready flags are true, then opens the real-name
 * status screen.
 */
package com.dordavia;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.PhotoPickerDialog;
import com.dordavia.request.HttpMethod;
import com.dordavia.k.IdCardInfoRequest;
import com.dordavia.k.PhotoUploadRequest;
import com.dordavia.k.ResetTradePassRequest;
import com.dordavia.callback.ApiResponse;
import com.dordavia.model.IdCard;
import com.dordavia.model.Picture;
import com.dordavia.prefs.BitmapUtils;
import com.dordavia.prefs.FileUtils;
import com.dordavia.prefs.AppPreferences;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZRBV3BankMissActivity  extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult switches on: 0 for a gallery pick, 1 for a camera
     * capture.
     */
    private static final int REQUEST_GALLERY = 0;
    private static final int REQUEST_CAMERA = 1;

    /**
     * The camera branch of onActivityResult decodes and copies the image at this path, so it has
     * to be set before a REQUEST_CAMERA result arrives.
     */
    static String tempPhotoPath = "";
    /**
     * Folder name under getFilesDir() where both slot images are stored, for example
     * "<filesDir>/zrb_image/".
     */
    static String imageFolder = "zrb_image";

    PhotoPickerDialog photoPopup;

    ImageView photoImageView1;
    ImageView photoImageView2;
    ImageView loadingView1;
    ImageView loadingView2;

    /**
     * Decoded only for its size; every picked or captured photo is scaled to this bitmap's width
     * and height before it is shown.
     */
    Bitmap placeholderBitmap;
    AnimationDrawable loadingAnimation;

    /**
     * Both flags must be true for submit to send its request and for updateSubmitButton to enable
     * the button; openBindBankStatus adds its cancel extras only when both are false.
     */
    public boolean firstPhotoReady = false;
    public boolean secondPhotoReady = false;

    /**
     * Set true in uploadPhoto; while it is true, onClick returns at once, so no slot or submit tap
     * is handled.
     */
    boolean uploading = false;

    // 200001: change-card flow, -1: lost-card flow
    private int sourceType = -1;

    /**
     * Slot being filled: 1 or 2 after a tap, -1 before any. It names the saved file, picks the
     * preview view and becomes the upload's "from" value, so it must not change between opening
     * the picker and handling the result.
     */
    public static int currentPhotoIndex = -1;

    private RelativeLayout firstUploadLayout;
    private RelativeLayout secondUploadLayout;

    private LinearLayout bottomLayout;
    private TextView waitTipText;
    TextView firstUploadText;
    TextView secondUploadText;
    private TextView submitButton;

    private TextView infoText;

    private PhotoUploadRequest uploadRequest;
    private ResetTradePassRequest submitRequest;

    /**
     * Passed to uploadRequest.execute with each photo upload, next to the activity callback set on
     * the request.
     */
    private AsyncHttpResponseHandler uploadCallback = new PhotoUploadCallback(this);

    private IdCardInfoRequest infoRequest;

    private IdCard idCard;
    /**
     * Copy of idCard's status that updateStatusView switches on.
     */
    private int cardStatus;

    /**
     * Shared by every PhotoPickerDialog built in showPhotoPicker.
     */
    private View.OnClickListener pickerClickListener = new PickerClickHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_zrbv3_bank_miss);
        } catch(Exception e) {
            finish();
        }

        initViews();

        Intent intent = getIntent();
        // A missing extra gives -1, the lost-card flow. Take any other value, say 5: no title or
        // prompt is set below, yet requests still send "lost_card", because their checks only test
        // for 200001.
        sourceType = intent.getIntExtra("from", -1);
        // Any card passed here is replaced when the info response arrives in onResponse.
        idCard = (IdCard) intent.getSerializableExtra("id_card");
        if (sourceType == 200001) {
            setActivityTitle("更换新卡");
            infoText.setText(getText(R.string.upload_two).toString());
            photoImageView2.setImageResource(R.drawable.bank_two);
        } else if (sourceType == -1) {
            setActivityTitle("原卡丢失或注销");
            infoText.setText(getText(R.string.upload_bank).toString());
            photoImageView2.setImageResource(R.drawable.bank_photo);
        }

        requestIdCardInfo();
    }

    /**
     * Status 0 hides both upload prompts, makes both slots unclickable, hides the bottom bar,
     * shows the wait tip and loads the server pictures. Status 3 only loads the pictures. A null
     * card, status -1 or any other status leaves the page unchanged.
     */
    public void updateStatusView() {
        if (idCard == null) {
            return;
        }
        if (idCard.getStatus() == -1) {
            return;
        }
        cardStatus = idCard.getStatus();

        switch (cardStatus) {
            case 0:
                firstUploadText.setVisibility(View.INVISIBLE);
                firstUploadLayout.setClickable(false);
                secondUploadText.setVisibility(View.INVISIBLE);
                secondUploadLayout.setClickable(false);
                bottomLayout.setVisibility(View.GONE);
                waitTipText.setVisibility(View.VISIBLE);
                loadPictures();
                break;
            case 3:
                loadPictures();
                break;
        }
    }

    /**
     * The request object is built once and reused, with its parameters added again on each call.
     * recharge_type is always "2". Its callbacks reach onRequestStart, onRequestEnd and
     * onResponse, which compare the request to infoRequest by reference.
     */
    public void requestIdCardInfo() {
        if (infoRequest == null) {
            infoRequest = new IdCardInfoRequest();
            infoRequest.setMethod(HttpMethod.POST);
            infoRequest.setCallback(this);
        }
        infoRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
        infoRequest.addParam("recharge_type", String.valueOf(2));
        infoRequest.execute();
    }

    @Override
    protected void close() {
        // The status screen is started before the analytics event is sent and super.close() runs.
        openBindBankStatus();
        if (sourceType == 200001) {
            MobclickAgent.reportError(this, "Bankchange_Next_Return");
        } else {
            MobclickAgent.reportError(this, "Banklose_Return");
        }
        super.close();
    }

    /**
     * When neither photo is ready, it adds type "id_card" and status 1000002, which
     * ZRBV3BindBankStatusActivity.onNewIntent takes as nothing to refresh. Otherwise the intent
     * carries no extras, and that screen fetches its info again.
     */
    public void openBindBankStatus() {
        Intent intent = new Intent();
        intent.setClass(this, ZRBV3BindBankStatusActivity.class);
        if (!firstPhotoReady && !secondPhotoReady) {
            intent.putExtra("type", "id_card");
            intent.putExtra("status", 1000002);
        }
        startActivity(intent);
    }

    /**
     * idCard must be non-null here; its only caller, updateStatusView, checks that first. Each
     * picture is loaded with memory and disk caching, and its listener is given this activity and
     * the picture's number.
     */
    public void loadPictures() {
        for (Picture picture : idCard.getPictures()) {
            int number = picture.getNumber();
            String imageUri = picture.getUrl();

            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            ImageLoader.getInstance().loadImage(imageUri, options,
                    new PhotoLoadListener(this, number));
        }
    }

    /**
     * Looks up the views and wires the clicks. Each slot's layout and its label both go to
     * onClick. Submit starts unclickable, and both loading rings start hidden.
     */
    public void initViews() {
        initTitleBar();

        firstUploadLayout = (RelativeLayout) findViewById(R.id.layout_1);
        secondUploadLayout = (RelativeLayout) findViewById(R.id.layout_2);
        firstUploadLayout.setOnClickListener(this);
        secondUploadLayout.setOnClickListener(this);

        waitTipText = (TextView) findViewById(R.id.wait_tip);
        firstUploadText = (TextView) findViewById(R.id.tv_upload1);
        secondUploadText = (TextView) findViewById(R.id.tv_upload2);
        firstUploadText.setOnClickListener(this);
        secondUploadText.setOnClickListener(this);

        photoImageView1 = (ImageView) findViewById(R.id.shou_image_1);
        photoImageView2 = (ImageView) findViewById(R.id.shou_image_2);

        submitButton = (TextView) findViewById(R.id.redeem_current);
        submitButton.setOnClickListener(this);
        submitButton.setClickable(false);

        placeholderBitmap = BitmapFactory.decodeResource(getResources(),
                  R.drawable.shou_1);
        loadingView1 = (ImageView)findViewById(R.id.ringView1);
        loadingView1.setBackgroundResource(R.drawable.photo_loading);
        loadingView1.setVisibility(View.INVISIBLE);
        loadingView2 = (ImageView)findViewById(R.id.ringView2);
        loadingView2.setBackgroundResource(R.drawable.photo_loading);
        loadingView2.setVisibility(View.INVISIBLE);

        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);

        infoText = (TextView) findViewById(R.id.tv_info);
    }

    @Override
    public void onClick(View v) {
        // This check comes before the switch, so it blocks the submit button as well as the photo
        // slots.
        if (uploading) {
            return;
        }
        switch (v.getId()) {
            case R.id.redeem_current:
                if (sourceType == 200001) {
                    MobclickAgent.reportError(this, "Bankchange_Next_Submit");
                } else {
                    MobclickAgent.reportError(this, "Banklose_Submit");
                }
                // checkNetwork runs first, and the request is only sent when both photos are ready,
                // so a tap that is not disabled still cannot submit an incomplete set.
                if (!checkNetwork()) {
                    return;
                }
                // Built once and reused. Its parameters are added only on a tap that passes both
                // checks.
                if (submitRequest == null) {
                    submitRequest = new ResetTradePassRequest();
                    submitRequest.setMethod(HttpMethod.POST);
                    submitRequest.setCallback(this);
                }
                if (firstPhotoReady && secondPhotoReady) {
                    submitRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
                    if (sourceType == 200001) {
                        submitRequest.addParam("type", "change_card");
                    } else {
                        submitRequest.addParam("type", "lost_card");
                    }
                    submitRequest.execute();
                }
                break;
            case R.id.layout_1:
                // The layout and the label of a slot set the same index, so either one fills the
                // same photo.
                currentPhotoIndex = 1;
                showPhotoPicker();
                break;
            case R.id.tv_upload1:
                currentPhotoIndex = 1;
                showPhotoPicker();
                break;
            case R.id.layout_2:
                currentPhotoIndex = 2;
                showPhotoPicker();
                break;
            case R.id.tv_upload2:
                currentPhotoIndex = 2;
                showPhotoPicker();
                break;
        }
    }

    /**
     * Sets both the clickable state and the color from the two ready flags. The submit check in
     * onClick runs even when the button looks disabled.
     */
    public void updateSubmitButton() {
        if (firstPhotoReady && secondPhotoReady) {
            submitButton.setClickable(true);
            submitButton.setBackgroundColor(getResources().getColor(R.color.fragment_bottom_text_selected));
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundColor(getResources().getColor(R.color.fragment_bottom_text_unselectd));
        }
    }

    public void showPhotoPicker() {
        // A new dialog is built on each tap and anchored at the bottom centre of mainLayout.
        photoPopup = new PhotoPickerDialog(this, pickerClickListener);
        photoPopup.showAtLocation((View) findViewById(R.id.mainLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Example: id 2 gives "<filesDir>/zrb_image/bank_2.jpg"; it must match the name used by
     * FileUtils in onActivityResult.
     */
    public String getPhotoPath(int id) {
        return getPhotoFolder() + "bank_" + id + ".jpg";
    }

    /**
     * Ends with a slash, so getPhotoPath can append the file name directly.
     */
    private String getPhotoFolder() {
        return getFilesDir() + "/" + imageFolder + "/";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
        // A result other than RESULT_OK skips the switch but still reaches super. An
        // OutOfMemoryError anywhere in this block is caught and the result is dropped with no
        // preview or upload.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case REQUEST_GALLERY:
                    //从相册取图
                    ContentResolver resolver = getContentResolver();
                    Uri originalUri = data.getData();
                    try {
                        // The file written next is the one uploadPhoto sends. The preview is a
                        // separate copy scaled to the placeholder size, and the full bitmap is
                        // recycled once that copy exists.
                        Bitmap bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                        FileUtils.saveFile(this, getPhotoFolder(),
                                "bank_" + currentPhotoIndex + ".jpg", BitmapUtils.toBytes(bm));
                        if (bm != null) {
                            Bitmap bitmap = BitmapUtils.scale(bm,
                                    placeholderBitmap.getWidth(),
                                    placeholderBitmap.getHeight());
                            bm.recycle();
                            showPhoto(bitmap);
                        }
                    } catch (FileNotFoundException fe) {
                        fe.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_CAMERA:
                    //拍照回来
                    try {
                        // The captured file's bytes are copied as they are into bank_<index>.jpg.
                        // If decodeFile returns null, the copy is still saved, but showPhoto is
                        // never called, so no preview and no upload follow. Any exception is
                        // swallowed.
                        Bitmap bm = BitmapFactory.decodeFile(tempPhotoPath);
                        FileUtils.saveFile(this, getPhotoFolder(),
                                "bank_" + currentPhotoIndex + ".jpg", BitmapUtils.readFileBytes(tempPhotoPath));
                        if (bm != null) {
                            Bitmap bitmap = BitmapUtils.scale(bm,
                                    placeholderBitmap.getWidth(),
                                    placeholderBitmap.getHeight());
                            bm.recycle();
                            showPhoto(bitmap);
                        }
                    } catch (Exception e) {

                    }
                    break;
            }
        super.onActivityResult(requestCode, resultCode, data);
        } catch (OutOfMemoryError e) {

        }
    }

    public void showPhoto(Bitmap bitmap) {
        // Index 1 or 2 chooses the preview and hides that slot's prompt. Any other index skips the
        // display but still uploads.
        switch (currentPhotoIndex) {
            case 1:
                photoImageView1.setImageBitmap(BitmapUtils.rounded(bitmap));
                firstUploadText.setVisibility(View.INVISIBLE);
                break;
            case 2:
                photoImageView2.setImageBitmap(BitmapUtils.rounded(bitmap));
                secondUploadText.setVisibility(View.INVISIBLE);
                break;
        }
        uploadPhoto();
    }

    /**
     * Sends session_key, photo_file read from getPhotoPath(currentPhotoIndex), "from" as the index
     * string (for example "2"), and "type" for the flow. The uploading flag is set before the file
     * is attached.
     */
    public void uploadPhoto() {
        if (uploadRequest == null) {
            uploadRequest = new PhotoUploadRequest();
            uploadRequest.setMethod(HttpMethod.POST);
            uploadRequest.setCallback(this);
        }
        RequestParams params = new RequestParams();
        params.put("session_key", AppPreferences.getInstance().getSessionKey());
        uploading = true;
        try {
            params.put("photo_file", new File(getPhotoPath(currentPhotoIndex)));
            params.put("from", String.valueOf(currentPhotoIndex));
            if (sourceType == 200001) {
                params.put("type", "change_card");
            } else {
                params.put("type", "lost_card");
            }
            uploadRequest.execute(params, uploadCallback);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestStart(ApiResponse request) {
        // The loading indicator is shown for every request except the background info fetch.
        if (request == infoRequest) {

        } else {
            showLoading();
        }
    }

    @Override
    public void onRequestEnd(ApiResponse request) {
        if (request == infoRequest) {

        } else {
            hideLoading();
        }
    }

    @Override
    public void onResponse(ApiResponse request, String result) {
        // Each branch is chosen by comparing the request to the stored objects by reference, so
        // each kind of request must keep a single instance.
        if (request == submitRequest) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt("error_no") != 0) {
                    showToast(jsonObject.getString("error_message"));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, ZRBShouRealNameStatusActivity.class);
                    intent.putExtra("status", 1000003);
                    // The lost-card flow is reported onward as 200002, and change-card stays
                    // 200001. For example, a successful lost-card submit starts the status screen
                    // with status 1000003 and from 200002, and finish() then removes this screen.
                    if (sourceType == -1) {
                        sourceType = 200002;
                    }
                    intent.putExtra("from", sourceType);
                    startActivity(intent);
                    finish();
                }
            } catch (JSONException e) {
                showToast("请求失败");
            }
        } else if (request == infoRequest) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt("error_no") != 0) {
                    showToast(jsonObject.getString("error_message"));
                } else {
                    // If "data" is missing, getJSONObject throws JSONException, which the catch
                    // below handles.
                    JSONObject dataObject = jsonObject.getJSONObject("data");

                    // A fresh card replaces any card from the intent. If the flow's section is
                    // absent, it keeps its default status and has no pictures.
                    idCard = new IdCard();
                    if (sourceType == 200001) {
                        JSONObject changeCard = dataObject.optJSONObject("change_card");
                        if (changeCard != null) {
                            idCard.setStatus(changeCard.optInt("status"));
                            idCard.setType(changeCard.optInt("type"));

                            // Each entry's number, id, status and url are copied. loadPictures
                            // later passes the number to the loader's listener.
                            JSONArray pictureArray = changeCard.optJSONArray("pic");
                            if (pictureArray != null && pictureArray.length() > 0) {
                                for (int i = 0; i < pictureArray.length(); ++i) {
                                    JSONObject pictureObject = pictureArray.optJSONObject(i);
                                    Picture picture = new Picture();
                                    picture.setId(pictureObject.optInt("id"));
                                    picture.setNumber(pictureObject.optInt("number"));
                                    picture.setStatus(pictureObject.optInt("status"));
                                    picture.setUrl(pictureObject.optString("url"));

                                    idCard.getPictures().add(picture);
                                }
                            }
                        }
                    } else {
                        JSONObject lostCard = dataObject.optJSONObject("lost_card");
                        if (lostCard != null) {
                            idCard.setStatus(lostCard.optInt("status"));
                            idCard.setType(lostCard.optInt("type"));

                            JSONArray pictureArray = lostCard.optJSONArray("pic");
                            if (pictureArray != null && pictureArray.length() > 0) {
                                for (int i = 0; i < pictureArray.length(); ++i) {
                                    JSONObject pictureObject = pictureArray.optJSONObject(i);
                                    Picture picture = new Picture();
                                    picture.setId(pictureObject.optInt("id"));
                                    picture.setNumber(pictureObject.optInt("number"));
                                    picture.setStatus(pictureObject.optInt("status"));
                                    picture.setUrl(pictureObject.optString("url"));

                                    idCard.getPictures().add(picture);
                                }
                            }
                        }
                    }
                    // Runs only after a response with error_no 0 that parses; error responses show
                    // the server message and leave the view unchanged.
                    updateStatusView();
                }
            } catch (JSONException e) {
                showToast("请求失败");
            }
        }
    }

}
