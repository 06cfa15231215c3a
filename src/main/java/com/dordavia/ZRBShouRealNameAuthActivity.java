/*
 * Manual real-name verification with three photos. On start it fetches the account settings, turns
 * their handauth_card part into an IdCard and, based on its status, locks the slots, shows a wait
 * tip and loads stored pictures. Tapping a slot stores its index in a static field and opens a
 * photo picker. The chosen or captured image is saved under that index in the external cache,
 * shown in its slot and uploaded straight away. The uploading flag blocks taps during an upload,
 * and submit sends the final request only when all three hasPhoto flags are set, then opens the
 * status screen.
 */
package com.dordavia;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.PhotoPickerDialog;
import com.dordavia.callback.ApiResponse;
import com.dordavia.k.AccountSetRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.k.PhotoUploadRequest;
import com.dordavia.k.ResetTradePassRequest;
import com.dordavia.model.IdCard;
import com.dordavia.model.Picture;
import com.dordavia.prefs.BitmapUtils;
import com.dordavia.prefs.FileUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZRBShouRealNameAuthActivity extends BaseActivity implements
		View.OnClickListener {

	TextView uploadTip1;
	TextView uploadTip2;
	TextView uploadTip3;
	private TextView waitTip;
	PhotoPickerDialog photoPicker;

	ImageView imageView1;
	ImageView imageView2;
	ImageView imageView3;

	private TextView submitButton;

	/**
	 * Slot flags read by updateSubmitButton, the submit case and openAccountSet; this class reads
	 * them but never sets them.
	 */
	public boolean hasPhoto1 = false;
	public boolean hasPhoto2 = false;
	public boolean hasPhoto3 = false;

	private PhotoUploadRequest photoUploadRequest;
	private ResetTradePassRequest submitRequest;
	private AccountSetRequest accountSetRequest;

	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	private LinearLayout bottomLayout;
	private IdCard idCard;
	private int status;
	/**
	 * Normalized in onCreate so it is never null or empty afterwards.
	 */
	private String from;

	/**
	 * Request codes matched in onActivityResult, which handles only the gallery and camera codes.
	 */
	private static final int REQUEST_GALLERY = 0;
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_CROP = 2;

	static String imageDirName = "zrb_image";
	/**
	 * Path of the camera capture that onActivityResult decodes and compresses; this class only
	 * reads it.
	 */
	static String photoPath = "";

	/**
	 * Decoded once in initViews, and its width and height are the target size for every picked
	 * photo.
	 */
	Bitmap placeholderBitmap;

	/**
	 * Slot being edited: 1 to 3, or -1 before any tap. It is static, so it outlives this instance,
	 * and both the saved file name and the upload use it.
	 */
	public static int currentIndex = -1;

	ImageView loadingRing1;
	ImageView loadingRing2;
	ImageView loadingRing3;
	AnimationDrawable loadingAnimation;

	/**
	 * Set to true in uploadPhoto, and while it is true onClick ignores every tap.
	 */
	boolean uploading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbshou_real_name_auth);
		// Views are bound before the account-set request is sent because its response reaches
		// refreshStatus, which writes to them.
		this.initViews();
		setActivityTitle("手动实名认证");
		loadAccountSet();
		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		// e.g. a null extra and a "" extra both become "nu".
		if (from == null || (from != null && StringUtils.isEmpty(from))) {
			from = "nu";
		}
	}

	/**
	 * Acts only when an IdCard exists and its status is not -1. Status 0 locks all three slots,
	 * hides the bottom bar and shows the wait tip; 1 shows the tip with the approved text; 3 only
	 * loads pictures; any other value changes nothing.
	 */
	public void refreshStatus() {
		if (idCard != null && idCard.getStatus() != -1) {
			status = idCard.getStatus();
			switch (status) {
			case 0:
				uploadTip1.setVisibility(View.INVISIBLE);
				layout1.setClickable(false);
				uploadTip2.setVisibility(View.INVISIBLE);
				layout2.setClickable(false);
				uploadTip3.setVisibility(View.INVISIBLE);
				layout3.setClickable(false);

				bottomLayout.setVisibility(View.GONE);
				waitTip.setVisibility(View.VISIBLE);
				loadPictures();
				break;
			case 1:
				waitTip.setVisibility(View.VISIBLE);
				waitTip.setText("您的资料已经验证通过");
				loadPictures();
				break;
			case 3:
				loadPictures();
				break;
			}
		}
		
	}


	/**
	 * The request is built once with path app/accountset and this activity as listener, then sent
	 * on each call with the session key and recharge_type 2.
	 */
	public void loadAccountSet() {
		if (accountSetRequest == null) {
			accountSetRequest = new AccountSetRequest();
			accountSetRequest.setMethod(HttpMethod.POST);
			accountSetRequest.setListener(this);
			accountSetRequest.setPath("app/accountset");
		}
		accountSetRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		accountSetRequest.addParam("recharge_type", String.valueOf(2));
		accountSetRequest.send();
	}

	/**
	 * Requests each stored picture by URL with memory and disk caching, and each load gets its own
	 * listener built with that picture's number. It is only called from refreshStatus, after
	 * idCard has been set.
	 */
	public void loadPictures() {
		for (Picture pic : idCard.getPictures()) {
			int number = pic.getNumber();
			String imageUrl = pic.getUrl();
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true).build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(imageUrl, options, new PictureLoadingListener(this, number));
		}
	}

	public void initViews() {
		initTitleBar();
		uploadTip1 = (TextView) findViewById(R.id.tv_upload1);
		uploadTip2 = (TextView) findViewById(R.id.tv_upload2);
		uploadTip3 = (TextView) findViewById(R.id.tv_upload3);

		uploadTip1.setOnClickListener(this);
		uploadTip2.setOnClickListener(this);
		uploadTip3.setOnClickListener(this);

		waitTip = (TextView) findViewById(R.id.wait_tip);
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);

		bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);

		imageView1 = (ImageView) findViewById(R.id.shou_image_1);
		imageView2 = (ImageView) findViewById(R.id.shou_image_2);
		imageView3 = (ImageView) findViewById(R.id.shou_image_3);

		submitButton = (TextView) findViewById(R.id.redeem_current);
		submitButton.setOnClickListener(this);
		// Submit starts unclickable, and updateSubmitButton enables it once all three flags are
		// true.
		submitButton.setClickable(false);

		placeholderBitmap = BitmapFactory.decodeResource(
				getResources(), R.drawable.shou_1);
		
		loadingRing1 = (ImageView) findViewById(R.id.ringView1);
		loadingRing1.setBackgroundResource(R.drawable.photo_loading);
		loadingRing1.setVisibility(View.INVISIBLE);
		loadingRing2 = (ImageView) findViewById(R.id.ringView2);
		loadingRing2.setBackgroundResource(R.drawable.photo_loading);
		loadingRing2.setVisibility(View.INVISIBLE);
		loadingRing3 = (ImageView) findViewById(R.id.ringView3);
		loadingRing3.setBackgroundResource(R.drawable.photo_loading);
		loadingRing3.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		// While an upload runs every click is ignored, submit included.
		if(uploading){
			return;
		}
		switch (v.getId()) {
		case R.id.layout_1:
			currentIndex = 1;
			showPhotoPicker();
			break;
		case R.id.tv_upload1:
			currentIndex = 1;
			showPhotoPicker();
			break;
		case R.id.layout_2:
			currentIndex = 2;
			showPhotoPicker();
			break;
		case R.id.tv_upload2:
			currentIndex = 2;
			showPhotoPicker();
			break;
		case R.id.layout_3:
			currentIndex = 3;
			showPhotoPicker();
			break;
		case R.id.tv_upload3:
			currentIndex =3;
			showPhotoPicker();
			break;
			
		case R.id.redeem_current:
			if (!checkNetwork())
				return;
			if (submitRequest == null) {
				submitRequest = new ResetTradePassRequest();
				submitRequest.setMethod(HttpMethod.POST);
				submitRequest.setListener(this);
			}
			// Without all three photos the tap does nothing and shows no message.
			if (hasPhoto1 && hasPhoto2 && hasPhoto3) {
				submitRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
				submitRequest.addParam("type", "handauth_card");
				submitRequest.send();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void close() {
		super.close();
	}

	/**
	 * Unlike the confirm screen, this one finishes before sending the seeAccount broadcast.
	 */
	public void seeAccount() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
		LocalBroadcastManager.getInstance(ZRBV5App.getInstance())
				.sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
	}

	public void openBankStatus() {
		startActivity(new Intent(this, ZRBV3BindBankStatusActivity.class));
		finish();
	}

	/**
	 * The back key finishes and consumes the event, and any other key returns false without
	 * calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			flag = true;
		}
		return flag;
	}

	/**
	 * The id_card type and status 1000002 extras are added only when no slot has a photo; with one
	 * or more photos, account settings opens without them.
	 */
	public void openAccountSet() {
		Intent intent = new Intent();
		intent.setClass(this, ZRBAccountSetActivity.class);
		if(!hasPhoto1 && !hasPhoto2 && !hasPhoto3){
			intent.putExtra("type", "id_card");
			intent.putExtra("status", 1000002);
		}
		startActivity(intent);
	}
	
	/**
	 * A new picker is built on each call and shown at the bottom centre of mainLayout, using the
	 * shared click listener.
	 */
	public void showPhotoPicker() {
		photoPicker = new PhotoPickerDialog(ZRBShouRealNameAuthActivity.this,
				photoPickerListener);
		photoPicker.showAtLocation((View) findViewById(R.id.mainLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				0, 0);
	}

	// 为弹出窗口实现监听类
	private View.OnClickListener photoPickerListener = new PhotoPickerClickListener(this);
	
	/**
	 * Example: index 2 gives "<app's external cache>/zrb_image/photo_2.jpg". This must match the name
	 * FileUtils writes in onActivityResult, or the upload sends a missing file.
	 */
	public String getPhotoPath(int index){
		String path = getExternalCacheDir()
		+ "/" + imageDirName + "/photo_" + index + ".jpg";
		return path;
	}
	
	/**
	 * Enables submit with the selected colour only when all three flags are true; otherwise it
	 * disables submit and uses the unselected colour.
	 */
	public void updateSubmitButton() {
		if (hasPhoto1 && hasPhoto2 && hasPhoto3) {
			submitButton.setClickable(true);
			submitButton
					.setBackgroundColor(getResources().getColor(R.color.fragment_bottom_text_selected));
		} else {
			submitButton.setClickable(false);
			submitButton
					.setBackgroundColor(getResources().getColor(R.color.fragment_bottom_text_unselectd));
		}
	}

	/**
	 * On RESULT_OK, both the gallery and camera cases save a compressed copy as
	 * photo_<currentIndex>.jpg in the zrb_image cache folder, the name getPhotoPath also builds.
	 * Each then scales the image to the placeholder size, recycles the full bitmap and calls
	 * showPhoto. Other result codes reach only super.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (resultCode == RESULT_OK) {
				switch (requestCode) {
				case REQUEST_GALLERY:
					ContentResolver resolver = getContentResolver();
					Uri originalUri = data.getData();
					try {
						Bitmap bmp = MediaStore.Images.Media.getBitmap(resolver,
								originalUri);
						// The copy is written before the preview is made because showPhoto uploads
						// straight from that file.
						FileUtils.save(this, getExternalCacheDir()
								+ "/" + imageDirName + "/",
								"photo_" + currentIndex + ".jpg", BitmapUtils.compress(bmp));
						if (bmp != null) {
							Bitmap bitmap = BitmapUtils.scale(bmp,
									placeholderBitmap.getWidth(),
									placeholderBitmap.getHeight());
							bmp.recycle();
							showPhoto(bitmap);
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case REQUEST_CAMERA:
					// For camera results the preview is decoded from photoPath, while the saved
					// copy comes from compressing that same file.
					Bitmap bmp = BitmapFactory.decodeFile(photoPath);
					FileUtils.save(this, getExternalCacheDir()
							+ "/" + imageDirName + "/",
							"photo_" + currentIndex + ".jpg", BitmapUtils.compressFile(photoPath));
					if (bmp != null) {
						Bitmap bitmap = BitmapUtils.scale(bmp,
								placeholderBitmap.getWidth(),
								placeholderBitmap.getHeight());
						bmp.recycle();
						showPhoto(bitmap);
					}
					break;
				default:
					break;
				}
			}
			// An OutOfMemoryError anywhere in this method ends handling quietly, and this super
			// call is then skipped too.
			super.onActivityResult(requestCode, resultCode, data);
		}catch (OutOfMemoryError error) {
		}
	}

	/**
	 * Fills the slot chosen by currentIndex and hides its tip, then uploads. An index outside 1 to
	 * 3 fills no slot but still calls uploadPhoto.
	 */
	public void showPhoto(Bitmap bitmap) {
		switch (currentIndex) {
		case 1:
			imageView1.setImageBitmap(BitmapUtils.toDisplayBitmap(bitmap));
			uploadTip1.setVisibility(View.INVISIBLE);
			break;
		case 2:
			imageView2.setImageBitmap(BitmapUtils.toDisplayBitmap(bitmap));
			uploadTip2.setVisibility(View.INVISIBLE);
			break;
		case 3:
			imageView3.setImageBitmap(BitmapUtils.toDisplayBitmap(bitmap));
			uploadTip3.setVisibility(View.INVISIBLE);
			break;
		}
		uploadPhoto();
	}
	
	/**
	 * Handler built with this activity, passed to every photo upload.
	 */
	private AsyncHttpResponseHandler uploadListener = new PhotoUploadHandler(this);

	/**
	 * Builds new params on each call: the session key, the file for currentIndex, that index as
	 * "from", and type handauth_card. The request object itself is reused.
	 */
	public void uploadPhoto() {
		if (photoUploadRequest == null) {
			photoUploadRequest = new PhotoUploadRequest();
			photoUploadRequest.setMethod(HttpMethod.POST);
			photoUploadRequest.setListener(this);
		}
		RequestParams params = new RequestParams();
		params.put("session_key", AppPreferences.getInstance().getSessionKey());
		// The flag is raised before the file is added. If FileNotFoundException is thrown, it
		// is cleared again so later taps still work.
		uploading = true;
		try {
			params.put("photo_file", new File(getPhotoPath(currentIndex)));
			params.put("from", String.valueOf(currentIndex));
			params.put("type", "handauth_card");
			photoUploadRequest.upload(params, uploadListener);
		} catch (FileNotFoundException e) {
			uploading = false;
			e.printStackTrace();
		}
	}


	/**
	 * The loading indicator shows for every request except accountSetRequest, so the first
	 * account-set load runs without it.
	 */
	@Override
	public void onRequestStart(ApiResponse request) {
		if(request != accountSetRequest){
			showLoading();
		}
	}

	@Override
	public void onRequestEnd(ApiResponse request) {
		if(request != accountSetRequest){
			hideLoading();
		}
	}

	/**
	 * Responses are matched by identity against the two stored requests, and any other request is
	 * ignored here.
	 */
	@Override
	public void onResponse(ApiResponse request, String rawData) {
		
		if (request == submitRequest) {
			try {
				JSONObject object = new JSONObject(rawData);
				int errorNo = object.getInt("error_no");
				if (errorNo != 0) {
					showToast(object.getString("error_message"));
				} else {
					Intent intent = new Intent();
					intent.setClass(this,
							ZRBShouRealNameStatusActivity.class);
					// Success opens the status screen with status 1000003 and finishes this one.
					intent.putExtra("status", 1000003);
					startActivity(intent);
					finish();
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		} else if (request == accountSetRequest) {
			try {
				JSONObject object = new JSONObject(rawData);
				int errorNo = object.getInt("error_no");
				if (errorNo != 0) {
					showToast(object.getString("error_message"));
				} else {
					JSONObject data = object.optJSONObject("data");
					// If data or certification is missing, done stays null, as when
					// handauth_card is absent.
					JSONObject certification = data == null ? null : data.optJSONObject("certification");
					JSONObject done = certification == null ? null : certification.optJSONObject("handauth_card");
					// Each successful reply creates a new IdCard. When done is null, no status,
					// type or pictures are set on it.
					idCard = new IdCard();
					if (done != null) {
						idCard.setStatus(done.optInt("status"));
						idCard.setType(done.optInt("type"));
						JSONArray bankArray = done.optJSONArray("pic");
						// Each pic entry becomes a Picture with id, number, status and url, and
						// missing keys take the opt defaults instead of throwing.
						if (bankArray != null && bankArray.length() > 0) {
							for (int i = 0; i < bankArray.length(); i++) {
								JSONObject card = bankArray.optJSONObject(i);
								Picture pic = new Picture();
								pic.setId(card.optInt("id"));
								pic.setNumber(card.optInt("number"));
								pic.setStatus(card.optInt("status"));
								pic.setUrl(card.optString("url"));
								idCard.getPictures().add(pic);
							}
						}
					} 
					// Runs on every successful reply, after idCard holds the parsed values.
					refreshStatus();
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		}
	}
}
