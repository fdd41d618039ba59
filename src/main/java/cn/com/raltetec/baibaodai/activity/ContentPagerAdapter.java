/*
 * Builds the pages of the article pager from the activity's item list. Position 0 gets a fixed
 * footer layout, and the last position gets a fixed header layout once the activity marks its list
 * loaded. Any other item becomes a web-view page when its htmlUrl is not "0", and a native page of
 * text blocks and images otherwise. Native pages fetch comments a page at a time through
 * loadComments, which keeps its paging state in view tags. The comment and reply listeners write
 * commentLayout, commentList and commentId before opening the comment screen.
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

final class ContentPagerAdapter extends android.support.v4.view.PagerAdapter {

	final HappyCollectionContentActivity activity;
	/**
	 * Set by the comment and reply listeners to the page whose comments were last opened; null
	 * until then.
	 */
	public LinearLayout commentLayout;
	public View commentList;
	/**
	 * 0 until a comment screen has been opened.
	 */
	public int commentId;
	/**
	 * Receives the delayed messages from ArticleWebViewClient, each carrying a WebView whose page
	 * has finished loading.
	 */
	Handler webHandler = new WebImageHandler(this);
	
	/**
	 * Handles what 1 as a vote up and what 2 as a vote down for the item in obj.
	 */
	private Handler commentHandler = new ResultHandler(this);
	
	public ContentPagerAdapter(HappyCollectionContentActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Inflates a native article page. The comment block starts hidden, the scroll view is tagged
	 * so it may load more, and the first comment page is requested. Then each part becomes a view
	 * in order, the header fields and buttons are filled, and the page is inserted into the pager.
	 */
	private View createArticlePage(ContentItem item, View container, int index){
		final ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.page_list_item,
				null);
		final LinearLayout tableLayout = (LinearLayout) view
				.findViewById(R.id.block_stack);
		tableLayout.setOrientation(LinearLayout.VERTICAL);
		tableLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		final LinearLayout commentLayout = (LinearLayout) view
				.findViewById(R.id.included_comment);
		// Stays hidden until CommentLoadHandler receives a nonempty page; LoadMoreListener acts
		// only while it is visible.
		commentLayout.setVisibility(View.GONE);
		final LazyScrollView scrollView = (LazyScrollView) view.findViewById(R.id.pager_detail_sroll);
		scrollView.setupContent();
		// Tag 0 means a next comment page may be requested; LoadMoreListener sets 2 while a
		// request is in flight.
		scrollView.setTag(0);
		scrollView.setScrollListener(new LoadMoreListener(this, commentLayout, scrollView, item));
		loadComments(String.valueOf(item.id), commentLayout, scrollView);
		// Counts image parts only, so imgCount-1 is an image's zero-based position among them.
		// Example: the third image part gets index 2, whatever text lies between.
		int imgCount = 0;
		for(KeyValuePair pair:(ArrayList<KeyValuePair>) item.parts){
			// A part with a value is an image url and one with only a key is text; a part with
			// neither adds no view.
			if(pair.value != null) {
				imgCount++;
				ImageView iView = new ImageView(activity);
				iView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				iView.setPadding(2, 5, 2, 5);
				iView.setAdjustViewBounds(true);
				if(pair.value != null){
					AnimationDrawable animationDrawable = (AnimationDrawable) activity.getResources().getDrawable(R.anim.load_anim);
					iView.setBackgroundDrawable(animationDrawable);
					// The loading animation is started from the pre-draw hook, when the view is
					// about to be drawn.
					iView.getViewTreeObserver().addOnPreDrawListener(
							new AnimationStartListener(this, animationDrawable));
					
					// A non-null return is an already cached image, shown at once with its click
					// handler. Otherwise ImageLoadedListener gets the same animation, view and
					// index for when the load ends.
					Drawable cachedDrawable = ImageLoader.getInstance()
							.loadDrawable(new ImageTask(), 0, pair.value,
									iView, new ImageLoadedListener(this, animationDrawable, iView, imgCount-1, item));
					if(cachedDrawable != null){
						if(animationDrawable != null){
							animationDrawable.stop();
						}
						iView.setImageDrawable(cachedDrawable);
						iView.setOnClickListener(new ImageClickListener(this, imgCount -1, item));
					}
				}
				tableLayout.addView(iView);
			} else if(pair.key != null) {
				TextView tv = new TextView(activity);
				tv.setText(pair.key);
				tv.setTextColor(Color.parseColor("#333333"));
				tv.setTextSize(18f);
				tv.setLineSpacing(5f, 1.2f);
				tv.setGravity(Gravity.LEFT);
				tv.setPadding(2, 5, 2, 5);
				tableLayout.addView(tv);
			}
		}
		TextScrollView tv = (TextScrollView) view.findViewById(R.id.tv_detail_show_content);
		// A null or empty title, source or date leaves the layout's own text in place.
		if(item.title != null && !item.title.equals("")){
			tv.setText(item.title);
		}
		TextView source = (TextView) view.findViewById(R.id.tv_source);
		if(item.source != null && !item.source.equals("")){
			source.setText("来源:" + item.source);
		}
		TextView date = (TextView) view.findViewById(R.id.tv_date);
		if(item.date != null && !item.date.equals("")){
			date.setText("时间:" + DateUtil.toDateOnly(item.date));
		}
		TextView bad = (TextView) view.findViewById(R.id.tv_good_down);
		bad.setText("踩(" + item.downs + ")");
		bad.setTag(item);
		TextView good = (TextView) view.findViewById(R.id.tv_good_up);
		good.setText("顶(" + item.tops + ")");
		good.setTag(item);
		
		// Every button carries the item as tag, which ContentClickListener reads.
		view.findViewById(R.id.tv_weibo_share).setOnClickListener(activity.clickListener);
		view.findViewById(R.id.tv_weibo_share).setTag(item);
		
		view.findViewById(R.id.tv_collect).setOnClickListener(activity.clickListener);
		view.findViewById(R.id.tv_collect).setTag(item);
		
		view.findViewById(R.id.tv_share).setOnClickListener(activity.clickListener);
		view.findViewById(R.id.tv_share).setTag(item);
		
		view.findViewById(R.id.layout_good_down).setOnClickListener(activity.clickListener);
		view.findViewById(R.id.layout_good_down).setTag(item);
		
		view.findViewById(R.id.layout_good_up).setOnClickListener(activity.clickListener);
		view.findViewById(R.id.layout_good_up).setTag(item);
		
		// The pager's ordering below and instantiateItem both compare against this index tag.
		view.setTag(index);
		view.findViewById(R.id.tv_detail_show_comment_c).setOnClickListener(new ReplyClickListener(this, view, item));
		// The pager keeps its children ordered by index. A page beyond the last child's index goes
		// at the end and any other goes first. Example: with children tagged 3 and 4, index 5 is
		// appended and index 2 is put first. An exception here is swallowed, and the view is still
		// returned.
		try {
			ViewGroup pager = (ViewGroup) container;
			if(pager.getChildCount() == 0){
				pager.addView(view);
			} else {
				final int lastIndex = (Integer) pager.getChildAt(pager.getChildCount() - 1).getTag();
				if(index > lastIndex){
					pager.addView(view);
				}else {
					pager.addView(view, 0);
				}
			}
		} catch (Exception e) {
		}
		return view;
	}

	@Override
	public final int getCount() {
		// Counts every item, including the positions shown as footer and header.
		return activity.items.size();
	}

	@Override
	public final void destroyItem(View view, int position, Object obj) {
		((ViewPager) view).removeView((View) obj);
	}

	@Override
	public final Object instantiateItem(View container, final int index) {
		View view = null;
		// Position 0 is the footer layout, placed first. If inflating or adding fails, it falls
		// through to build an ordinary page.
		if(index == 0){
			try {
				 view = activity.getLayoutInflater().inflate(
				 R.layout.page_list_footer, null);
				((ViewPager) container).addView(view, index);
				view.setTag(index);
				return view;
			} catch (Exception e) {

			}
		} else if(index == activity.items.size() - 1 && activity.loaded){
			// The last position becomes the header layout only once activity.loaded is set; before
			// that it is built as an ordinary item.
			try {
				 view = activity.getLayoutInflater().inflate(
				 R.layout.page_list_header, null);
				((ViewPager) container).addView(view);
				view.setTag(index);
				return view;
			} catch (Exception e) {

			}
		}
		// htmlUrl must be non-null here; the value "0" marks an item with no web page, which gets
		// a native page.
		final ContentItem item = (ContentItem) activity.items.get(index);
		if(!item.htmlUrl.equals("0")){
			view = View.inflate(activity, R.layout.page_list_item_2, null);
			// This loading view sits centred in the root until ArticleWebViewClient replaces the
			// root's children with the loaded page.
			View content = View.inflate(activity, R.layout.common_loading_v2, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			content.setLayoutParams(params);
			RelativeLayout wl = (RelativeLayout) view.findViewById(R.id.custom_html_root);
			wl.addView(content);
			WebView webView = new WebView(activity);
			// The id is a fixed constant, so every web page's view gets the same id.
			webView.setId(0xff0011);
			webView.getSettings().setJavaScriptEnabled(true);// 设置可以与JS交互
			RelativeLayout.LayoutParams wlps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			
			webView.setLayoutParams(wlps);
			// The bridge object is exposed to the page under the name action only on API level 17
			// and above.
			if (Build.VERSION.SDK_INT >= 17) {
				webView.addJavascriptInterface(new JsBridge(this, item), "action");
			}
			webView.loadUrl(item.htmlUrl);
			webView.setWebViewClient(new ArticleWebViewClient(this, wl, item));
			
			// Web pages get the comments button and three action buttons, but no vote buttons.
			view.findViewById(R.id.tv_detail_show_comment_c).setOnClickListener(new CommentsClickListener(this, view, item));
			view.findViewById(R.id.tv_weibo_share).setOnClickListener(activity.clickListener);
			view.findViewById(R.id.tv_weibo_share).setTag(item);
			view.findViewById(R.id.tv_collect).setOnClickListener(activity.clickListener);
			view.findViewById(R.id.tv_collect).setTag(item);
			view.findViewById(R.id.tv_share).setOnClickListener(activity.clickListener);
			view.findViewById(R.id.tv_share).setTag(item);
			// Same index-ordered insertion as in createArticlePage.
			ViewGroup pager = (ViewGroup) container;
			if(pager.getChildCount() == 0){
				pager.addView(view);
			} else {
				final int lastIndex = (Integer) pager.getChildAt(pager.getChildCount() - 1).getTag();
				if(index > lastIndex){
					pager.addView(view);
				}else {
					pager.addView(view, 0);
				}
			}
		} else {
			view = createArticlePage(item, container, index);
		}
		// Sets the index tag for both page kinds.
		view.setTag(index);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public final int getItemPosition(Object object) {
		// The default result keeps existing pages in place when the data set changes.
		return super.getItemPosition(object);
	}
	
	/**
	 * Appends one row per comment. Each entry must be a String array of at least four elements:
	 * index 3 is the author, 2 the date and 1 the text, while index 0 is not read.
	 */
	public static void addComments(LinearLayout layout, ArrayList list) {
		for (int i = 0; i < list.size(); i++) {
			final String[] comments = (String[]) list.get(i);
			final RelativeLayout row = (RelativeLayout) View
					.inflate(layout.getContext(), R.layout.comments_layout, null);
			final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			row.setLayoutParams(params);
			// The params object is shared with row, so this margin still applies at layout.
			params.bottomMargin = 5;
			layout.addView(row);
			((TextView) row.findViewById(R.id.tv_evaluate_author))
					.setText(comments[3]);
			((TextView) row.findViewById(R.id.tv_evaluate_date))
					.setText(comments[2]);
			((TextView) row.findViewById(R.id.tv_evaluate_content))
					.setText(comments[1]);
		}
	}
	
	/**
	 * Requests one page of comments for the article id. The comment block's tag tracks paging.
	 * Null means nothing has loaded, so the tag becomes 1 and the request asks for "1". After that
	 * each call adds 20, so the extras run 1, 21, 41. Results return through CommentCallback.
	 */
	public final void loadComments(String url, LinearLayout commentLayout, View listView){
		// The running count is kept as the tag of this label, which starts at 0 when unset.
		final TextView commentCount = (TextView) commentLayout.findViewById(R.id.tv_evaluate_author);
		if(commentCount.getTag() == null){
			commentCount.setTag(0);
		}
		final Request request = new Request(AppConstants.commentListRequest, new CommentCallback(this, commentCount, commentLayout, listView));
		if(commentLayout.getTag() == null){
			// The first request also resets the count to 0.
			commentCount.setTag(0);
			commentLayout.setTag(1);
			request.extra = "1";
		}else {
			final int pageSize = (Integer)commentLayout.getTag() + 20;
			commentLayout.setTag(pageSize);
			request.extra = String.valueOf(pageSize);
		}
		// The url field carries the article id, not a web address.
		request.url = url;
		TaskManager.getInstance().dispatch(request);
	}
}
