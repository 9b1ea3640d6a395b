package com.melvenex.swapshop.library.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextViewUtil {

	/**
	 * Keeps the input a price: at most two decimals, "." becomes "0." and a leading 0 is dropped
	 * before another digit ("05" becomes "5").
	 */
	public static void setPricePoint(final EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				int point = text.indexOf(".");
				if (point >= 0 && text.length() - point - 1 > 2) {
					s.delete(point + 3, s.length());
				} else if (point == 0) {
					s.insert(0, "0");
				} else if (text.length() > 1 && text.startsWith("0") && point != 1) {
					s.delete(0, 1);
				}
			}
		});
	}
}
