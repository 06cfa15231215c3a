/*
 * Shows a string in two font sizes. The part before a split character uses beforeSize, and the
 * rest, split character included, uses afterSize. Both sizes come from the DiffDimenTextView
 * attributes, falling back to 16 and 10 from the instance initializer. The shorter constructors
 * pass through to the three-argument one.
 */
package com.dordavia.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.prefs.StringUtils;

/*
    设置当前字符串中的'.'前后的字体大小
 */
public class DiffDimenTextView extends TextView {
    //以.为分割前字符的字体大小
    private final float defaultBeforeSize ;
    //以.为分割后字符的字体大小
    private final float defaultAfterSize ;
    //以.为分割后字符的字体大小
    private float afterSize;
    //以.为分割前字符的字体大小
    private float beforeSize;

    public DiffDimenTextView(Context context)
    {
        this(context, null);
    }


    public DiffDimenTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    {
        // Instance initializers run after super and before the constructor body, so these defaults
        // exist when getDimension needs them.
        defaultAfterSize=10;
        defaultBeforeSize=16;
    }

    public DiffDimenTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiffDimenTextView,defStyle,0);
        afterSize = typedArray.getDimension(R.styleable.DiffDimenTextView_afterSize,defaultAfterSize);
        beforeSize = typedArray.getDimension(R.styleable.DiffDimenTextView_beforeSize,defaultBeforeSize);
        typedArray.recycle();
    }

    public void setDiffText(String text) {
        // Null or empty input leaves the current text unchanged.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        SpannableString ss;
        //含'.'且不含'~'时以'.'分割，否则以'%'分割
        if (text.contains(".") && !text.contains("~")) {
            int start = text.indexOf(".");
            ss = new SpannableString(text);
            // For "12.5", start is 2, so "12" gets beforeSize and ".5" gets afterSize. Both sizes
            // are cast to int pixels.
            ss.setSpan(new AbsoluteSizeSpan((int) beforeSize), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan((int)afterSize), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(ss);
        }else {
            // With no '%', indexOf gives -1, so the whole text takes the before size.
            int start = text.indexOf("%");
            if (start < 0) {
                start = text.length();
            }
            ss = new SpannableString(text);
            // For "35%", "35" gets beforeSize and "%" gets afterSize.
            ss.setSpan(new AbsoluteSizeSpan((int) beforeSize), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan((int)afterSize), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(ss);
        }
    }
}
