package com.tortalio.jchaoche.utils;

import android.support.annotation.ColorRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.tortalio.jchaoche.helper.ApplicationHelper;

public class TextColorUtils {

    public static SpannableStringBuilder getColorText(String allText, String colorText, @ColorRes int colorRes) {
        // indexOf finds only the first match. If colorText is absent, fstart is -1 and setSpan
        // throws, so the substring must occur in allText.
        int fstart = allText.indexOf(colorText);
        int fend = fstart + colorText.length();
        SpannableStringBuilder style = new SpannableStringBuilder(allText);
        //设置指定位置文字的前景颜色
        int color = ApplicationHelper.getContext().getResources().getColor(colorRes);
        // EXCLUSIVE_INCLUSIVE means text inserted right after the span takes its colour, but text
        // inserted right before it does not.
        style.setSpan(new ForegroundColorSpan(color), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder getSizeText(String allText, String smallSizeText, int smallSize) {
        int fstart = allText.indexOf(smallSizeText);
        int fend = fstart + smallSizeText.length();
        SpannableStringBuilder style = new SpannableStringBuilder(allText);
        // The true flag makes smallSize a dp value rather than pixels, so 12 renders as 12dp
        // scaled by screen density. The same first-occurrence precondition as getColorText
        // applies.
        style.setSpan(new AbsoluteSizeSpan(smallSize, true), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

}
