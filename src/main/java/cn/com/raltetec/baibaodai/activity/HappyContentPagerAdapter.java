/*
 * Builds the pages of the content pager on demand, keeping paging state in view tags and a few
 * public fields. instantiateItem chooses a tip page, a WebView page or a native article page and
 * inserts it into the ViewPager itself, ordered by each child's position tag; destroyItem removes
 * it again. Native pages load their replies in steps of 20 through loadReplies. Reply results and
 * WebView snapshots come back through listener and Handler objects that hold this adapter.
 */
package cn.com.raltetec.baibaodai.activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.image.ImageLoader;
import cn.com.raltetec.baibaodai.image.ImageTask;
import cn.com.raltetec.baibaodai.image.Request;
import cn.com.raltetec.baibaodai.image.TaskManager;
import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.model.KeyValuePair;
import cn.com.raltetec.baibaodai.ui.component.LazyScrollView;
import cn.com.raltetec.baibaodai.ui.component.TextScrollView;
import cn.com.raltetec.baibaodai.util.DateUtil;

import java.util.ArrayList;

/**
 * Pager adapter for the content screen. Position 0 and, once sortListLoaded is set, the last
 * position are tip pages. Every other position is either a WebView page or a native page built
 * from the item's parts.
 */
public final class HappyContentPagerAdapter extends android.support.v4.view.PagerAdapter {

	/**
	 * Source of the item list, the sortListLoaded flag, the inflater and the shared click listener
	 * for every page.
	 */
	final HappyContentActivity activity;
	public HappyContentPagerAdapter(HappyContentActivity activity) {
		this.activity = activity;
	}
	/**
	 * Read by HappyContentActivity.onActivityResult to restart the reply list of the page that
	 * opened the comment screen.
	 */
	public  View commentAnchor;
	public  LinearLayout commentLayout;
	public  int commentId;
	/**
	 * Each Handler is created with the adapter, so it runs on that thread's looper.
	 * snapshotHandler receives finished WebViews from SnapshotWebViewClient.
	 */
	Handler snapshotHandler = new SnapshotHandler(this);
	private Handler submitHandler = new SubmitResultHandler(this);
	/**
	 * Each reply array is read at indexes 3 (title), 2 (author) and 1 (content), so it needs at
	 * least four elements. An empty list adds nothing.
	 */
	final static public void addReplies(LinearLayout parent,
			ArrayList<String[]> replies) {
		String[] reply;
		RelativeLayout item=null;
		// Rows are appended after whatever the parent already holds, so repeated calls extend the
		// list rather than replace it.
		for (int index = 0; index < replies.size(); index++) {			
			reply = replies.get(index);
			// Inflated with a null root, so the row has no layout params of its own; the
			// LinearLayout params set next supply full width and wrapped height.
			item = (RelativeLayout) View.inflate(parent.getContext(),
					R.layout.content_comment_item, null);
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			item.setLayoutParams(layout);
			// The margin is set after setLayoutParams, but on the same params object, so it still
			// applies when the row is laid out.
			layout.bottomMargin = 5;
			parent.addView(item);
			((TextView) item.findViewById(R.id.content_comment_title))
					.setText(reply[3]);
			((TextView) item.findViewById(R.id.content_comment_item_author))
					.setText(reply[2]);
			((TextView) item.findViewById(R.id.content_comment_item_content))
					.setText(reply[1]);
			
		}
	}
	// Number of pages.
	@Override
	public int getCount() {
		// The count is the whole itemList. Position 0 and, when the trailing tip is shown,
		// position size-1 take list slots but are rendered as tips rather than content.
		return activity.itemList.size();
	}

	/**
	 * Builds a native page: image and text parts in list order, header fields, vote and navigation
	 * buttons, and a reply list that pages in as the user scrolls.
	 */
	private View createArticlePage(ContentItem content, View pager, int position) {
		// Inflated without a parent; the try block at the end attaches it to the pager.
		ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(
				R.layout.content_detail_item, null);
		LinearLayout container = (LinearLayout) view
				.findViewById(R.id.content_container);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout comments = (LinearLayout) view
				.findViewById(R.id.content_comments);
		// The reply list stays hidden until ReplyHandler receives at least one reply.
		comments.setVisibility(View.GONE);
		LazyScrollView scrollView = (LazyScrollView) view
				.findViewById(R.id.content_scroller);
		scrollView.setupContent();
		// This tag is the reply loading state. 0 means another page may be requested, 2 means a
		// request is in flight, and 1 means no more replies. ReplyLoadMoreListener only requests at 0.
		scrollView.setTag(0);
		// Given the same container and scroll view as the first loadReplies call below, so later
		// pages continue from the tag state that call sets up.
		scrollView.setScrollListener(new ReplyLoadMoreListener(this,comments,scrollView,content));
		// First page: the comments container has no tag yet, so the request asks for offset "1".
		loadReplies(String.valueOf(content.id), comments,scrollView);
		// Counts image parts only, so text parts between images do not shift the index passed to
		// the image viewer.
		int imageIndex = 0;
		for(KeyValuePair kv:content.parts){
			// A part with a value is an image URL. Otherwise a part with a key is text. A part
			// with both null is skipped.
			if(kv.value!=null){
				// Wrap-content together with adjustViewBounds lets the image keep its aspect ratio
				// when the container width limits it.
				ImageView loader = new ImageView(activity);
				ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				loader.setLayoutParams(layout);
				loader.setPadding(2, 5, 2, 5);
				loader.setAdjustViewBounds(true);

				int resId;
				// Example: parts image, text, image give the images indexes 0 and 1, matching
				// their positions in an image-only list.
				final int index=imageIndex;
				if (kv.value != null) {
					resId = R.anim.image_loading;					
					AnimationDrawable animation = (AnimationDrawable) activity
							.getResources().getDrawable(resId);
					loader.setBackgroundDrawable(animation);
					ViewTreeObserver vto = loader.getViewTreeObserver();
					// AnimationStarter receives the loading animation through the pre-draw
					// callback, which runs when the view is about to be drawn.
					vto.addOnPreDrawListener(new AnimationStarter(this,animation));
					// A non-null return means the drawable is available now, so it is shown and
					// made clickable here. Otherwise ImageLoadCallback does the same when the load
					// finishes.
					Drawable bg = ImageLoader.getInstance().loadDrawable(
							new ImageTask(), 0, kv.value, loader,
							new ImageLoadCallback(this,animation,loader,index,content));
					if (bg != null) {
						if (animation != null) {
							animation.stop();
						}
						loader.setImageDrawable(bg);
						loader.setOnClickListener(new OpenImageListener(this,index,content));
					}
				}
				// Incremented whether or not the image was ready, so indexes follow list order,
				// not load order.
				++imageIndex;
				// Added even while still loading; the callback later fills this same ImageView
				// instance.
				container.addView(loader);
			}
			else if(kv.key!=null){
				TextView tv=new TextView(activity);
				tv.setText(kv.key);
				tv.setTextColor(Color.parseColor("#333333"));
				tv.setTextSize(18f);
				// Each line is 1.2 times its natural height plus 5 pixels.
				tv.setLineSpacing(5f, 1.2f);
				tv.setGravity(Gravity.LEFT);
				tv.setPadding(2, 5, 2, 5);
				container.addView(tv);
			}			
		}
		TextScrollView sv=(TextScrollView) view.findViewById(R.id.content_scrolltext);
		// A null or empty title, source or time leaves the layout's own text in place.
		if(content.title!=null&&!content.title.equals("")) sv.setText(content.title);
		TextView tv=(TextView) view.findViewById(R.id.content_source);
		if(content.source!=null&&!content.source.equals("")) tv.setText("来源:" + content.source);
		tv=(TextView) view.findViewById(R.id.content_time);
		if(content.date!=null&&!content.date.equals("")) tv.setText("时间:" + DateUtil.toDateOnly(content.date));
		
		TextView stepView=(TextView) view.findViewById(R.id.content_step);
		// Each counter's tag is the item. The vote buttons below carry these counters, so the
		// click handler can reach both the item and the view to update.
		stepView.setText("踩(" + content.downs+")");stepView.setTag(content);
		TextView topView=(TextView) view.findViewById(R.id.content_top);
		topView.setText("顶(" + content.tops+")");topView.setTag(content);
		
		// These three buttons share the activity's single click listener and carry the item as
		// their tag.
		View btn=view.findViewById(R.id.imageView4);
		btn.setOnClickListener(activity.clickListener);
		btn.setTag(content);
		btn=view.findViewById(R.id.imageView1);
		btn.setOnClickListener(activity.clickListener);
		btn.setTag(content);
		btn=view.findViewById(R.id.imageView3);
		btn.setOnClickListener(activity.clickListener);
		btn.setTag(content);
		// The vote buttons carry the counter views they update.
		btn=view.findViewById(R.id.down);
		btn.setOnClickListener(activity.clickListener);
		btn.setTag(stepView);
		btn=view.findViewById(R.id.up);
		btn.setOnClickListener(activity.clickListener);
		btn.setTag(topView);
		
		// The position tag orders pages within the pager, here and in instantiateItem.
		view.setTag(position);
		view.findViewById(R.id.content_reply).setOnClickListener(new NativeReplyClickListener(this,view,content));
		// Append when this position is past the last child's tag, otherwise insert at the front.
		// An exception from a missing tag is swallowed, and the view is returned without being
		// added.
		try {
			ViewGroup list = (ViewGroup) pager;
			// Example: with children tagged 3 and 4, position 5 is appended, while position 2 goes
			// to index 0. A position that falls between existing tags also goes to the front.
			if (list.getChildCount() == 0)
				list.addView(view);
			else if (position > (Integer) list.getChildAt(list.getChildCount() - 1)
					.getTag())
				list.addView(view);
			else
				list.addView(view, 0);
		} catch (Exception ex) {
		}
		// Returned as the page's key object, which isViewFromObject compares by identity.
		return view;
	}

	// Builds the page for the given position and adds it to the pager.
	@Override
	public Object instantiateItem(View home, int position) {
		View item=null;
		// If inflating or adding the tip page throws, this position falls through and is built as
		// a normal content page.
		if (position == 0) {
			// position is 0 here, so the tip is inserted as the pager's first child.
			try {
				item = activity.getLayoutInflater().inflate(
						R.layout.content_tip_pre, null);
				((ViewPager) home).addView(item, position);
				item.setTag(position);
				return item;
			} catch (Exception ex) {				
			}
		} else if (position == activity.itemList.size() - 1 && activity.sortListLoaded) {
			// The trailing tip is appended, since it is the highest position.
			try {
				item = activity.getLayoutInflater().inflate(
						R.layout.content_tip_next, null);
				((ViewPager) home).addView(item);
				item.setTag(position);
				return item;
			} catch (Exception ex) {				
			}
		}
		// Tip positions reach this line only when their inflation threw; their itemList entry is
		// then rendered as content.
		ContentItem content = activity.itemList.get(position);
		// An htmlUrl of "0" marks native content. Any other value is loaded in a WebView, so it must
		// not be null.
		if (!content.htmlUrl.equals("0")) {
			// Layout with a wrapper RelativeLayout plus the same reply and action buttons that the
			// native page has.
			item = View.inflate(activity,R.layout.content_item_webview, null);
			// The centred tip shows while the page loads. The WebView is only put into the wrapper
			// when SnapshotWebViewClient sees the page finish.
			View tip = View.inflate(activity,R.layout.content_item_tip,null);
			RelativeLayout.LayoutParams rp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			rp.addRule(RelativeLayout.CENTER_IN_PARENT);
			tip.setLayoutParams(rp);
			final RelativeLayout wrapper = (RelativeLayout) item
					.findViewById(R.id.wrapper);
			wrapper.addView(tip);
			final WebView webview = new WebView(activity);
			webview.setId(0x00FF0011);
			// JavaScript is enabled for every page, including on API levels below 17 where the
			// bridge below is not added.
			webview.getSettings().setJavaScriptEnabled(true);
			rp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
			webview.setLayoutParams(rp);
			// The "action" bridge is registered only on API 17 and above.
			if (Build.VERSION.SDK_INT >= 17) {
				// The bridge holds this adapter and the item, so page script calling into "action"
				// works with this page's item.
				webview.addJavascriptInterface(new JsInterface(this,content), "action");
			}
			// Loading runs asynchronously, so setting the client on the next line still catches
			// this load's callbacks.
			webview.loadUrl(content.htmlUrl);
			
			webview.setWebViewClient(new SnapshotWebViewClient(this,wrapper,content));				
			item.findViewById(R.id.content_reply).setOnClickListener(new WebReplyClickListener(this,item,content));
			View btn;
			btn=item.findViewById(R.id.imageView4);
			btn.setOnClickListener(activity.clickListener);
			btn.setTag(content);
			btn=item.findViewById(R.id.imageView1);
			btn.setOnClickListener(activity.clickListener);
			btn.setTag(content);
			btn=item.findViewById(R.id.imageView3);
			btn.setOnClickListener(activity.clickListener);
			btn.setTag(content);
			// Same ordering by position tag as in createArticlePage. Here there is no try block,
			// so a child whose tag is not an Integer throws.
			ViewGroup list=(ViewGroup)home;
			if (list.getChildCount() == 0)
				list.addView(item);
			else if (position > (Integer) list.getChildAt(list.getChildCount() - 1)
					.getTag())
				list.addView(item);
			else
				list.addView(item, 0);
		} else {
			item = createArticlePage(content, home, position);
		}
		// Both branches end here, so every content page carries its position tag.
		item.setTag(position);
		return item;
	}
	/**
	 * Paging state lives in view tags. The parent's tag is the offset sent as extra, and the
	 * title's tag is the running reply count. Example: successive calls send "1", "21", "41".
	 */
	public void loadReplies(String url, LinearLayout parent,final View scrollView) {
		// The title view must exist inside parent; its tag is set to 0 when absent.
		TextView tv=(TextView) parent.findViewById(R.id.content_comment_title);
		if(tv.getTag()==null) tv.setTag(0);
		// ReplyLoadCallback receives the title, container and scroll view whose tags hold this
		// paging state.
		Request request = new Request(AppConstants.commentListRequest,
				new ReplyLoadCallback(this,tv,parent,scrollView));
		// The first call also resets the count, so the title starts from 0.
		if(parent.getTag()==null) {tv.setTag(0);parent.setTag(1);request.extra = "1";}
		else{
			// The offset advances by 20 before sending, and the tag keeps that value even if the
			// request fails.
			parent.setTag((Integer)parent.getTag() + 20);
			request.extra = String.valueOf(parent.getTag());
		}
		// The url field carries the item id as text, not an address.
		request.url = url;
		TaskManager.getInstance().dispatch(request);		
	}
	// Whether the page view belongs to the given object.
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The page view itself is the key returned by instantiateItem, so identity is enough.
		return arg0 == arg1;
	}

	// Removes a page from the pager.
	@Override
	public void destroyItem(View home, int position, Object item) {
		((ViewPager) home).removeView((android.view.View) item);
	}

	// Page position lookup, left to the default behaviour.
	@Override
	public int getItemPosition(Object item) {
		return super.getItemPosition(item);
	}

}
