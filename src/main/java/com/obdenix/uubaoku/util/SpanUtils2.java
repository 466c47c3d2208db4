/*
 * Static helpers that wrap text in a new SpannableString carrying one span: a text colour, an
 * absolute size in dp, or a size relative to the surrounding text.
 */
package com.obdenix.uubaoku.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class SpanUtils2 {

	public SpanUtils2(){}

	public static SpannableString foregroundSpan(CharSequence text, int start, int end, int color){

		SpannableString sp = new SpannableString(text);

		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
		// start is inclusive and end exclusive; EXCLUSIVE_EXCLUSIVE keeps text later inserted at
		// either edge outside the span.
		sp.setSpan(foregroundSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	public static SpannableString absoluteSizeSpan(String text,int size){

		SpannableString sp = new SpannableString(text);

		//第二个参数dip为true表示设置文本大小的单位是DIP/DP
		AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size,true);
		// The span covers the whole text, from 0 to its length.
		sp.setSpan(absoluteSizeSpan,0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	public static SpannableString relativeSizeSpan(String text,int start,int end,float proportion){

		SpannableString sp = new SpannableString(text);

		RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(proportion);
		sp.setSpan(relativeSizeSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}
	}
