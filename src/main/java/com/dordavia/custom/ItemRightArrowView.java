/*
 * Builds a row by inflating item_right_arrow into this layout. The row holds a name with an
 * optional left icon and note, optional right text and note, and a right arrow. initView reads the
 * ItemRightArrowView attributes once and applies them, reusing the public setters for the
 * right-side texts. Each setter shows its view when the text is non-empty and sets it GONE
 * otherwise.
 */
package com.dordavia.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;

//右箭头的 item 布局
public class ItemRightArrowView extends RelativeLayout {

    private Drawable leftIcon;

    private String itemName;
    private String itemNameInstruction;
    private String rightText;
    private String rightTextInstruction;


    /**
     * Zero means no colour was given, and the layout's own text colour is kept then.
     */
    private int rightTextColor ;
    private boolean showArrow;

    private TextView itemNameView;
    private TextView itemNameInstructionView;

    private TextView rightTextView;
    private TextView rightTextInstructionView;

    private ImageView arrowView;

    /**
     * rightTextColor is reset to 0 before initView reads the attributes. With no colour attribute
     * it stays 0.
     */
    public ItemRightArrowView(Context context) {
        super(context);
        rightTextColor =0;
        initView(null, 0);
    }

    public ItemRightArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightTextColor=0;
        initView(attrs, 0);
    }

    public ItemRightArrowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rightTextColor=0;
        initView(attrs, defStyle);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        // Attached to this layout, so the findViewById calls below find the row's children.
        LayoutInflater.from(getContext()).inflate(R.layout.item_right_arrow, this, true);
        itemNameView = (TextView) findViewById(R.id.item_name);
        itemNameInstructionView = (TextView) findViewById(R.id.item_name_instruction);

        rightTextView = (TextView) findViewById(R.id.right_text);
        rightTextInstructionView = (TextView) findViewById(R.id.right_text_instruction);

        arrowView = (ImageView) findViewById(R.id.right_arrow);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ItemRightArrowView, defStyle, 0);
        // If reading fails, values read so far are kept and the rest keep their field defaults.
        // showArrow then stays false, which hides the arrow.
        try {
            leftIcon = a.getDrawable(R.styleable.ItemRightArrowView_itemIcon);
            itemName = a.getString(R.styleable.ItemRightArrowView_itemName);
            itemNameInstruction = a.getString(R.styleable.ItemRightArrowView_itemNameInstruction);
            rightText = a.getString(R.styleable.ItemRightArrowView_itemRightText);
            rightTextInstruction = a.getString(R.styleable.ItemRightArrowView_itemRightTextInstruction);
            showArrow =a.getBoolean(R.styleable.ItemRightArrowView_itemShowArrow, true);
            rightTextColor = a.getColor(R.styleable.ItemRightArrowView_itemTextColor, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        a.recycle();

        // 设置 item 名称
        itemNameView.setText(itemName);
        if (leftIcon != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
            // minimum size first.
            leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
            itemNameView.setCompoundDrawables(leftIcon, null, null, null);
        }
        // 设置 item 名称的注解
        if (!TextUtils.isEmpty(itemNameInstruction)) {
            itemNameInstructionView.setVisibility(VISIBLE);
            itemNameInstructionView.setText(itemNameInstruction);
        } else {
            itemNameInstructionView.setVisibility(GONE);
        }


        // INVISIBLE keeps the arrow's space in the layout.
        if (showArrow == false) {
            arrowView.setVisibility(INVISIBLE);
        }

        setRightText(rightText);
        setRightTextInstruction(rightTextInstruction);
        // A colour of 0 is skipped, so a fully transparent colour given in XML has no effect.
        if (rightTextColor != 0) {
            rightTextView.setTextColor(rightTextColor);
        }
    }



    /**
     * Empty or null text hides the right text view entirely.
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(text);
        } else {
            rightTextView.setVisibility(GONE);
        }
    }

    /**
     * initView sets the name without this check, but an empty name here hides the name view.
     */
    public void setItemName(String text) {
        if (!TextUtils.isEmpty(text)) {
            itemNameView.setVisibility(VISIBLE);
            itemNameView.setText(text);
        } else {
            itemNameView.setVisibility(GONE);
        }
    }

    /**
     * Same rule as the String overload, but it keeps the spans of styled text.
     */
    public void setRightText(SpannableString text) {
        if (!TextUtils.isEmpty(text)) {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(text);
        } else {
            rightTextView.setVisibility(GONE);
        }
    }

    public void setRightTextInstruction(String text) {
        if (!TextUtils.isEmpty(text)) {
            rightTextInstructionView.setVisibility(VISIBLE);
            rightTextInstructionView.setText(text);
        } else {
            rightTextInstructionView.setVisibility(GONE);
        }
    }



    public void setItemNameInstruction(String text) {
        if (!TextUtils.isEmpty(text)) {
            itemNameInstructionView.setVisibility(VISIBLE);
            itemNameInstructionView.setText(text);
        } else {
            itemNameInstructionView.setVisibility(GONE);
        }
    }
}
