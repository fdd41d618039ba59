package cn.com.raltetec.baibaodai.ui.adapter;

import android.content.Context;

import cn.com.raltetec.baibaodai.ui.component.wheel.AbstractWheelAdapter;

/**
 * Feeds a wheel with two-digit labels from 0 to numberCount - 1, so 12 gives "00" through "11",
 * and turns a picked index back into its int.
 */
public final class NumberWheelAdapter extends AbstractWheelAdapter {
	private String[] labels;

	public NumberWheelAdapter(Context context, int numberCount) {
		super(context);
		this.labels = new String[numberCount];

		// labels below 10 are zero-padded to two digits
		for (int i = 0; i < numberCount; i++) {
			if (i < 10) {
				this.labels[i] = ("0" + i);
			} else {
				this.labels[i] = ("" + i);
			}
		}
	}

	@Override
	public final int getItemsCount() {
		return this.labels.length;
	}

	@Override
	public final CharSequence getItemText(int index) {
		return this.labels[index];
	}

	/**
	 * Drops one leading zero before parsing, so "07" gives 7 and "00" gives 0. Labels of 10 and
	 * above parse unchanged.
	 */
	public final int getValueAt(int index) {
		String value = this.labels[index];
		int intValue;
		if (value.startsWith("0"))
			intValue = Integer.parseInt(value.substring(1));
		else {
			intValue = Integer.parseInt(value);
		}

		return intValue;
	}
}
