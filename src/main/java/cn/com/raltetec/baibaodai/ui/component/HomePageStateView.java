/*
 * A page indicator: the constructor inflates page_indicator, whose R.id.layout holds one TextView
 * dot per page. The current dot uses page2 with black text, the others page1 with white.
 * setPageCount builds the dots, addPage and removePage add or drop the last dot, and
 * setCurrentIndex moves the highlight.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.raltetec.baibaodai.R;

public class HomePageStateView extends LinearLayout{
	private int currentIndex;
	private int pageCount;
	
	/**
	 * The new dot is added unhighlighted at the end.
	 */
	public final void addPage(){
		LinearLayout dotLayout = (LinearLayout)findViewById(R.id.layout);
		int count = 1 + this.pageCount;
		this.pageCount = count;
		dotLayout.addView(createDot(count));
	}
	
	private TextView createDot(int number) {
		TextView dot = new TextView(getContext());
		dot.setTextSize(12.0F);
		dot.setTextColor(Color.WHITE);
		dot.setGravity(Gravity.CENTER);
		// Every dot but the first gets an 8 px left margin.
		if (number!=1){
			ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			marginParams.leftMargin = 8;
			dot
					.setLayoutParams(new LinearLayout.LayoutParams(
							marginParams));
		}
		dot.setBackgroundResource(R.drawable.page1);
		return dot;
	}

	/**
	 * Always removes the last dot, whichever is current.
	 */
	public final void removePage(){
		LinearLayout dotLayout = (LinearLayout)findViewById(R.id.layout);
		int count = -1 + this.pageCount;
		this.pageCount = count;
		// Removing the current dot leaves no dot current (-1) until setCurrentIndex picks one.
		if (this.currentIndex >= count){
			this.currentIndex = -1;
		}
		dotLayout.removeViewAt(-1 + dotLayout.getChildCount());
	}

	public final void setCurrentIndex(int index){
		// Out-of-range indices are ignored, so nothing changes with zero pages.
		if ((index < 0) || (index >= this.pageCount)){
			return;
		}
		LinearLayout dotLayout = (LinearLayout)findViewById(R.id.layout);
		if (index == -1){
			if (this.currentIndex != -1){
				TextView previousDot = (TextView)dotLayout.getChildAt(this.currentIndex);
				previousDot.setTextColor(Color.WHITE);
				previousDot.setBackgroundResource(R.drawable.page1);
			}
		}
		else if (index != this.currentIndex){
			// Highlights the new dot and reverts the previous one; the same index changes nothing.
			TextView selectedDot = (TextView)dotLayout.getChildAt(index);
			selectedDot.setTextColor(Color.BLACK);
			selectedDot.setBackgroundResource(R.drawable.page2);
			// Skipped after removePage has set currentIndex to -1.
			if (this.currentIndex >= 0){
				TextView previousDot = (TextView)dotLayout.getChildAt(this.currentIndex);
				previousDot.setTextColor(Color.WHITE);
				previousDot.setBackgroundResource(R.drawable.page1);
			}
		}
		this.currentIndex = index;
	}

	public final int getPageCount(){
		return this.pageCount;
	}

	public final void setPageCount(int total){
		this.currentIndex = 0;
		// Removes views added after the inflated indicator, which stays as child 0.
		if (getChildCount() > 1){
			removeViews(1, -1 + getChildCount());
		}
		LinearLayout dotLayout = (LinearLayout)findViewById(R.id.layout);
		int i = 0;
		this.pageCount = total;
		while (i < total){
			TextView dot = createDot(i + 1);
			// Only the first dot is highlighted, since currentIndex was reset to 0.
			if (i == this.currentIndex){
				dot.setTextColor(Color.BLACK);
				dot.setBackgroundResource(R.drawable.page2);
			}
		    dotLayout.addView(dot);
			i++;
		}
	}
	
	public HomePageStateView(Context context, AttributeSet attrs){
		super(context, attrs);
		this.currentIndex = 0;
		this.pageCount = 0;
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout stateView = (LinearLayout) inflate(getContext(), R.layout.page_indicator, null);
		addView(stateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
