/*
 * Full-width popup holding a RadioGroup of three options and a button. Both callbacks come from
 * the caller, so this class only inflates, wires and preselects. selectMode() maps a position to
 * one radio button, and checking it fires the caller's OnCheckedChangeListener whenever the
 * checked button changes.
 */
package com.dordavia.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dordavia.R;

public class OperatePopupWindow extends PopupWindow {
    private View contentView;
    private Button modeButton = null;
    private RadioButton autoRedeemRadio;
    private RadioButton principalAndInterestRadio;
    private RadioButton principalRadio;
    private RadioGroup radioGroup;

    public OperatePopupWindow(Activity context, View.OnClickListener clickListener, RadioGroup.OnCheckedChangeListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.term_change_mode, null);
        modeButton = (Button) contentView.findViewById(R.id.term_mode_btn);
        radioGroup = (RadioGroup) contentView.findViewById(R.id.layout_radiogroup);
        // Attached before any radio button is checked, so later selectMode() calls reach this
        // listener.
        radioGroup.setOnCheckedChangeListener(listener);
        modeButton.setOnClickListener(clickListener);
        autoRedeemRadio = (RadioButton) contentView.findViewById(R.id.rb_autoreedeem);
        principalAndInterestRadio = (RadioButton) contentView.findViewById(R.id.benxi_btn);
        principalRadio = (RadioButton) contentView.findViewById(R.id.benjin_btn);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popupwindowanimation);
        // A non-null background with alpha 0, so the popup window itself draws nothing behind the
        // layout.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
    }

    /**
     * Positions do not follow field order: 0 checks autoRedeemRadio, 1 checks principalRadio and 2
     * checks principalAndInterestRadio. Any other value leaves the group unchanged.
     */
    public void selectMode(int position) {
        switch (position) {
            case 0:
                autoRedeemRadio.setChecked(true);
                break;
            case 1:
                principalRadio.setChecked(true);
                break;
            case 2:
                principalAndInterestRadio.setChecked(true);
                break;
        }
    }
}
