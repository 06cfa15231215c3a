package com.dordavia.custom;

import android.app.Activity;
import android.view.View;

import com.dordavia.R;

/**
 * Bottom menu to take a photo, pick one from the gallery, or cancel; every button goes to the
 * caller's listener, which tells them apart by id.
 */
public class PhotoPickerDialog extends ButtonListPopup {

    public PhotoPickerDialog(Activity activity, View.OnClickListener listener) {
        super(activity);
        addButton(R.id.takePhotoBtn, "拍照", listener);
        addButton(R.id.pickPhotoBtn, "从相册选择", listener);
        addButton(R.id.cancelBtn, "取消", listener);
    }
}
