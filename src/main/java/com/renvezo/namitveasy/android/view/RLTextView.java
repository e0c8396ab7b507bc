/*
 * A TextView that can load a font from the app's assets and can show a price with an image over
 * its leading "$". The constructors only store the Context; init, called with the attribute set,
 * reads rlfont_type and applies the font, while setPrice replaces the whole text.
 */
package com.renvezo.namitveasy.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renvezo.namitveasy.android.R;

/**
 * 自定义字体的textView
 */
public class RLTextView extends TextView {
    //是否采用特殊字体
    public static final boolean USE_SPECIAL_FONT = false;
    /**
     * Needed by init for styled attributes and the asset manager.
     */
    private Context context = null;

    public RLTextView(Context context) {
        this(context, null);
    }

    public RLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void init(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.rlfont);
        // A missing rlfont_type gives 0, which no case matches, so fontFile stays empty and the
        // default typeface remains.
        int fontType = a.getInt(R.styleable.rlfont_rlfont_type, 0);
        a.recycle();
        String fontFile = "";
        switch (fontType) {
            case 1:
                fontFile = "fonts/CenturyGothic.ttf";
                break;
            case 2:
                fontFile = "fonts/CenturyGothic.ttf";
                break;
            case 3:
                fontFile = "fonts/CenturyGothic.ttf";
                break;
        }
        if (!TextUtils.isEmpty(fontFile)) {
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), fontFile);
            setTypeface(typeFace);
        }
    }

    /**
     * Example: setPrice("9.99", id, 24) sets "$9.99" with a 24x24 drawable over the "$", aligned
     * to the text bottom; 15 pixels of bottom padding are added only when the padding is 0, so
     * repeated calls don't grow it.
     */
    public void setPrice(String price, int id, int size) {
        if (getPaddingBottom() == 0) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + 15);
        }
        SpannableString msp = new SpannableString("$" + price);
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, size, size);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        msp.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(msp);
    }
}
