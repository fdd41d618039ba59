/*
 * Pull-to-refresh list. A header holding an arrow, tip text and a progress bar sits above the
 * first row and is hidden by a negative top padding equal to its measured height. onScroll keeps
 * firstVisibleItem current. Once enableRefresh has been called and the list is at its top,
 * onTouchEvent moves the state between PULLDOWN, RELEASE, RUN and DONE according to how far the
 * finger has moved since startY. updateHeader redraws the header for each state. Releasing in
 * RELEASE enters RUN and calls refreshListener, and the header stays shown until finishRefresh
 * moves the state to DONE.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

public class ScrollRefreshListView extends ListView implements AbsListView.OnScrollListener
{
	private static final int SCROLL_REFRESH_STATE_PULLDOWN = 0; // 下拉刷新
	private static final int SCROLL_REFRESH_STATE_RELEASE = 1; // 松开刷新
	private static final int SCROLL_REFRESH_STATE_RUN = 2; // 正在刷新
	private static final int SCROLL_REFRESH_STATE_DONE = 3; // 完成刷新

	private LayoutInflater inflater;

	private LinearLayout headerView; // 顶部布局文件；
	private TextView tipText; // 提示文字
	private ImageView arrowImage; // 刷新箭头
	private ProgressBar progressBar; // 刷新进度条
	private RotateAnimation flipUpAnimation; // 向上箭头动画
	private RotateAnimation flipDownAnimation; // 向下箭头动画
	private int headerHeight; // (顶部布局文件)原始高度
	private int headerWidth; // (顶部布局文件)原始宽度
	private int firstVisibleItem; // 当前显示的列表中的第一条记录
	private boolean flipPending; // 是否向下刷新箭头标识
	private boolean pulling; // 是否下拉
	private boolean refreshEnabled;// 是否允许刷新数据
	/**
	 * Starts at 0, the PULLDOWN value, until the first transition.
	 */
	private int state; // 当前状态
	private int startY; // 按下事件的Y值
	public ActionCallback refreshListener; // 刷新回调接口

	public ScrollRefreshListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		inflater = LayoutInflater.from(context);
		// Inflated with no parent, so it has no layout params and measureView falls back to
		// fill-width and wrap-height.
		headerView = (LinearLayout)inflater.inflate(R.layout.scroll_refresh_header, null);

		// 初始化箭头
		arrowImage = (ImageView)headerView.findViewById(R.id.image_scroll_refresh_arrow);
		arrowImage.setMinimumWidth(50);
		arrowImage.setMinimumHeight(50);
		// 初始化进度条
		progressBar = (ProgressBar)headerView.findViewById(R.id.image_scroll_refresh_progress);
		// 初始化文字
		tipText = (TextView)headerView.findViewById(R.id.text_scroll_refresh_arrow);

		// 计算顶部布局文件原始大小
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		// 设置顶部布局文件大小以及偏移量
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);
		addHeaderView(headerView);

		// 初始化向上箭头动画
		flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);
		// 初始化向下箭头动画
		flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(250);
		flipDownAnimation.setFillAfter(true);

		// Listening to its own scrolls keeps firstVisibleItem current, and every touch branch
		// checks that value.
		setOnScrollListener(this);
	}

	/**
	 * 测量视图的原始大小
	 * 
	 * @param child
	 */
	private void measureView(View child)
	{
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if(p == null)
		{
			p = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		}

		// A zero parent spec is UNSPECIFIED, so the header is measured at its natural width. The
		// height is exact only for a positive layout height and natural otherwise.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if(lpHeight > 0)
		{
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		}
		else
		{
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 更新顶部布局文件的显示样式
	 */
	private void updateHeader()
	{
		switch(state)
		{
		// 下拉刷新的状态
			case SCROLL_REFRESH_STATE_PULLDOWN:
				progressBar.setVisibility(View.GONE);
				tipText.setVisibility(View.VISIBLE);
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.VISIBLE);

				// flipPending is set on entering RELEASE. The arrow therefore turns back down only
				// when returning from RELEASE, not on a plain entry into PULLDOWN.
				if(flipPending)
				{
					flipPending = false;
					arrowImage.clearAnimation();
					arrowImage.startAnimation(flipDownAnimation);
				}
				tipText.setText("下拉刷新");
				Log.v("info", "下拉");
				break;

			case SCROLL_REFRESH_STATE_RELEASE:
				// 提示松开
				arrowImage.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				tipText.setVisibility(View.VISIBLE);

				// 箭头向上变换
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipUpAnimation);
				tipText.setText("松开刷新");
				Log.v("info", "当前状态，松开状态");
				break;

			case SCROLL_REFRESH_STATE_RUN:
				// 正在刷新。。。
				headerView.setPadding(0, 0, 0, 0);
				headerView.invalidate();

				progressBar.setVisibility(View.VISIBLE);
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.GONE);
				tipText.setVisibility(View.VISIBLE);
				tipText.setText("正在刷新...");
				Log.v("info", "正在刷新");
				break;

			case SCROLL_REFRESH_STATE_DONE:
				// 完成刷新
				headerView.setPadding(0, -1 * headerHeight, 0, 0);
				headerView.invalidate();

				progressBar.setVisibility(View.GONE);
				arrowImage.clearAnimation();
				arrowImage.setImageResource(R.drawable.arrow);
				tipText.setText("下拉刷新");
				Log.v("info", "完成刷新");
				break;
		}
	}

	/**
	 * 设置为true表示允许刷新数据
	 */
	public final void enableRefresh()
	{
		// Off by default; until this is called, onTouchEvent only scrolls the list.
		refreshEnabled = true;
	}

	/**
	 * 设置第一条可见记录的索引。
	 */
	public final void setFirstVisibleItem(int index)
	{
		// onScroll overwrites this value on the next scroll callback.
		firstVisibleItem = index;
	}

	/**
	 * 设置刷新的回调接口。
	 */
	public final void setRefreshListener(ActionCallback callback)
	{
		refreshListener = callback;
	}

	/**
	 * 和刷新数据函数配合使用。在刷新后，文件的显示恢复到初始的状态。
	 */
	public final void finishRefresh()
	{
		// This is the only way shown to leave RUN, because touch handling ignores that state. Call
		// it once the refresh work ends.
		state = SCROLL_REFRESH_STATE_DONE;
		updateHeader();
	}

	/**
	 * 滚动事件监听
	 */
	@Override
	public void onScroll(AbsListView view, int firstItem, int visibleItemCount, int totalItemCount)
	{
		firstVisibleItem = firstItem;
	}

	/**
	 * 滚动状态改变监听
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	/**
	 * 触屏事件处理，需要实现下拉刷新需要捕捉屏幕滚动过程中的Y值，将手势触点的Y值作为参考值。当需要刷新的时候，参考值必须小于屏幕坐标的的值。
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// The list scrolls first and its result is returned, so refresh handling only adds header
		// changes. getAction is not masked, so pointer actions fall to default.
		boolean result = super.onTouchEvent(event);

		Log.v("info", "列表滚动firstItemIndex=" + firstVisibleItem);
		if(refreshEnabled)
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					if(firstVisibleItem == 0)
					{
						// 只有在第一个位置的时候才能发生刷新
						if(!pulling)
						{
							// 只有在最开始记录一次
							startY = (int)event.getY();
							pulling = true;
							Log.v("info", "按下事件:记录当前按下的位置");
						}
					}
					break;

				case MotionEvent.ACTION_UP:
					// UP in RUN changes nothing. PULLDOWN is checked first and becomes DONE, so
					// only a release made after passing the header height starts a refresh.
					if(state != SCROLL_REFRESH_STATE_RUN)
					{
						if(state == SCROLL_REFRESH_STATE_PULLDOWN)
						{
							state = SCROLL_REFRESH_STATE_DONE;
							updateHeader();
							Log.v("info", "弹起事件:下拉状态>>>>>>完成刷新状态");
						}

						if(state == SCROLL_REFRESH_STATE_RELEASE)
						{
							Log.v("info", "弹起事件:松开状态>>>>>>正在刷新状态");
							state = SCROLL_REFRESH_STATE_RUN;
							updateHeader();

							// The listener fires only if the list is still at its top, and only
							// when a listener has been set.
							if(firstVisibleItem == 0)
							{
								if(refreshListener != null)
								{
									refreshListener.onEvent();
								}
							}
						}
					}

					// Clearing both flags lets the next gesture record a fresh startY.
					pulling = false;
					flipPending = false;
					break;

				case MotionEvent.ACTION_MOVE:
					// 当前坐标的Y值
					int curLocation = (int)event.getY();

					// 如果滚动条在第一个位置
					if(firstVisibleItem == 0)
					{
						// 只有在第一个位置的时候才能发生刷新
						if(!pulling)
						{
							// 只有在最开始记录一次
							Log.v("info", "拖动事件:记录当前位置");
							// A gesture that began below the top records startY when its first
							// move at the top arrives.
							pulling = true;
							startY = curLocation;
						}
					}

					// 正在刷新的时候不重新绘制
					if(state != SCROLL_REFRESH_STATE_RUN && pulling)
					{
						// 如果下拉状态不是松开状态，再重新绘制高度小于顶部显示文件的高度，不相当于下拉状态；
						if(state == SCROLL_REFRESH_STATE_RELEASE)
						{
							// With d = curLocation - startY, RELEASE falls back to PULLDOWN for 0
							// < d < header height and goes to DONE for d <= 0.
							if(curLocation - startY < headerHeight && curLocation - startY > 0)
							{
								// 从松开状态切换到下拉状态，下拉状态是显示向下箭头动画
								state = SCROLL_REFRESH_STATE_PULLDOWN;
								updateHeader();
								Log.v("info", "拖动事件:松开状态>>>>>>下拉状态");
							}
							else if(curLocation - startY <= 0)
							{
								// 松开状态变为完成刷新状态
								state = SCROLL_REFRESH_STATE_DONE;
								updateHeader();
								Log.v("info", "拖动事件:松开状态>>>>>>完成刷新状态");
							}
						}
						if(state == SCROLL_REFRESH_STATE_PULLDOWN)
						{
							// With a 60 px header, d >= 60 moves the state to RELEASE. It also
							// sets flipPending so the arrow can flip back later.
							if(curLocation - startY >= headerHeight)
							{
								// 从下拉状态切换到松开状态
								state = SCROLL_REFRESH_STATE_RELEASE;
								flipPending = true;
								updateHeader();
								Log.v("info", "拖动事件:下拉状态>>>>>>松开状态");
							}
							else if(curLocation - startY <= 0)
							{
								// 下拉状态切换到完成刷新状态
								state = SCROLL_REFRESH_STATE_DONE;
								updateHeader();
								Log.v("info", "拖动事件:下拉状态>>>>>>完成刷新状态");
							}
						}

						// These checks run in sequence within one move, so a state set above can
						// change again below. For example, DONE becomes PULLDOWN and then gets its
						// padding in the same event.
						if(state == SCROLL_REFRESH_STATE_DONE)
						{
							if(curLocation - startY > 0)
							{
								Log.v("info", "拖动事件:完成刷新状态>>>>>>下拉状态");
								state = SCROLL_REFRESH_STATE_PULLDOWN;
								updateHeader();
							}
						}

						if(state == SCROLL_REFRESH_STATE_PULLDOWN)
						{
							// The header slides in with the finger. d = 25 on a 60 px header gives
							// padding -35, and d = 90 in RELEASE gives 30, which leaves space
							// above the header.
							headerView.setPadding(0, -1 * headerHeight + (curLocation - startY), 0, 0);
							headerView.invalidate();
						}

						if(state == SCROLL_REFRESH_STATE_RELEASE)
						{
							headerView.setPadding(0, (curLocation - startY) - headerHeight, 0, 0);
							headerView.invalidate();
						}
					}
					break;
				default:
					break;
			}
		return result;
	}

}
