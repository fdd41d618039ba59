/*
 * A ScrollView whose setupContent, called once a content child exists, takes the first child and
 * installs LazyScrollTouchListener and LazyScrollHandler, both built around this view. The
 * overridden scroll methods defer to ScrollView.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class LazyScrollView extends ScrollView {

	View contentView;
	ScrollCallback scrollListener;
	Handler scrollHandler;
	
	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LazyScrollView(Context context, AttributeSet attrs,	int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public int computeVerticalScrollOffset()
	  {
	    return super.computeVerticalScrollOffset();
	  }

	  @Override
	  public int computeVerticalScrollRange()
	  {
	    return super.computeHorizontalScrollRange();
	  }

	  public final void setScrollListener(ScrollCallback listener)
	  {
	    this.scrollListener = listener;
	  }
	  
	  /**
	   * Created with the view but attached only by setupContent.
	   */
	  OnTouchListener touchListener = new LazyScrollTouchListener(this);
	
	public final void setupContent()
	  {
	    this.contentView = getChildAt(0);
	    // Without a child nothing is installed, so setupContent must run after the content is
	    // added.
	    if (this.contentView != null)
	    {
	      this.setOnTouchListener(touchListener);
	      this.scrollHandler = new LazyScrollHandler(this);
	    }
	    
	  }
	
	@Override
	protected void onScrollChanged(int cl, int ct, int pl,int pt){
		super.onScrollChanged(cl, ct, pl, pt);
	}
}
