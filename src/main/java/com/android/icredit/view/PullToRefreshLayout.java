/*
 * Lays out three children (header, content and footer) and shifts them vertically by an offset, so
 * that dragging the content down reveals a refresh header and dragging it up reveals a load-more
 * footer. dispatchTouchEvent turns finger movement into pullOffset or footerOffset and steps
 * through the states with setState, and onLayout places the children from those offsets. On
 * release, and after finishRefresh or finishLoad, MyTimer ticks every 5 ms into timerHandler. The
 * handler slides the offsets back, stopping at the header or footer height while a refresh or load
 * runs and at zero otherwise. The content child must implement Pullable, and the OnRefreshListener
 * is told when a refresh or load starts; the caller ends it with finishRefresh or finishLoad.
 */
package com.android.icredit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.icredit.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Layout with a header, a content view and a footer (children 0, 1 and 2).
 * The content can be pulled down to refresh and pulled up to load more.
 */
public class PullToRefreshLayout extends RelativeLayout {

	public static final String TAG = "PullToRefreshLayout";

	// -- header view
	private View headerView;
	// header pull-to-refresh icon
	private View pullIcon;
	// -- footer view
	private View footerView;
	// footer pull-to-load icon
	View pullupIcon;

	// header view refreshing icon, used when refreshing
	private View refreshingIcon;
	// header view refreshing result icon, such as succeed or failed.
	private View stateIcon;

	// footer view refreshing/loading icon, used when refreshing/loading
	private View loadingIcon;

	// footer view refreshing result icon, such as succeed or failed.
	private View loadStateIcon;

	// footer view pull-to-refresh/load text
	private TextView loadStateText;

	private TextView stateText;

	// content view, the second child; must implement Pullable
	private View contentView;

	// -- measured and current offsets
	// header view measured height
	float headerHeight = 200;
	/**
	 * Downward shift of the content while the header shows. It is volatile because
	 * AutoRefreshAndLoadTask reads it on a worker thread.
	 */
	public volatile float pullOffset = 0;

	// footer view measured height
	float footerHeight = 200;
	/**
	 * Upward shift while the footer shows, kept at or below zero; onLayout adds it to pullOffset.
	 */
	float footerOffset = 0;
	/** Offset step per animation tick, also used by the auto refresh task in the background */
	public float animSpeed = 8;

	// --
	private float downY;
	/**
	 * Y of the previous move event. Each move adds the distance from it, divided by dampingFactor.
	 */
	private float lastY;

	/** Touch tracking state in the UI thread */
	enum INNER_STATE {
		/** Moves change the offsets */
		NONE,
		/** A pointer went down or up; the next move is skipped */
		POINTER_CHANGED
	}

	/**
	 * Set to POINTER_CHANGED by a second finger going down or up, and read by the next
	 * ACTION_MOVE.
	 */
	private INNER_STATE eventState = INNER_STATE.NONE;

	// state of pull-to-refresh header view
	public static final int STATE_NORMAL = 0;
	public static final int STATE_RELEASE_TO_REFRESH = 1;
	public static final int STATE_REFRESHING = 2;
	// state of pull-to-refresh footer view
	public static final int STATE_RELEASE_TO_LOAD = 3;
	public static final int STATE_LOADING = 4;
	// state of both pull-to-refresh header/footer view
	public static final int STATE_DONE = 5;

	public static final int RESULT_SUCCEED = 0;
	public static final int RESULT_FAIL = 1;

	/**
	 * Changed through setState, which also updates the header and footer views to match.
	 */
	int state = STATE_NORMAL;

	/** Whether the content view is initialized(children) */
	private boolean initialized = false;
	/**
	 * true, if the user moved while refreshing or loading; the header or
	 * footer is then not snapped back to its height.
	 */
	boolean keepLoading = false;
	/** The scrolling damping factor */
	private float dampingFactor = 2;

	/** Pulling down is allowed */
	private boolean canPullDown = true;
	/** Pulling up is allowed */
	private boolean canPullUp = true;

	MyTimer timer;
	private RotateAnimation reverseAnim;
	private RotateAnimation rotateAnim;
	private Context context;

	private OnRefreshListener refreshListener;

	public PullToRefreshLayout(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// The timer posts to timerHandler, so each tick runs on the thread that built this view.
		timer = new MyTimer(timerHandler);
		reverseAnim = (RotateAnimation) AnimationUtils.loadAnimation(context,
				R.anim.reverse_anim);
		rotateAnim = (RotateAnimation) AnimationUtils.loadAnimation(context,
				R.anim.rotating);

		// Use a linear interpolator on the animations
		LinearInterpolator lir = new LinearInterpolator();
		reverseAnim.setInterpolator(lir);
		rotateAnim.setInterpolator(lir);
	}

	/**
	 * A Handler created without a Looper binds to the creating thread; each message performs one
	 * animation step.
	 */
	Handler timerHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			// The step grows with the total offset. With a measured height of 1000 and an offset
			// of 500, tan(pi/4) is 1 and the step is 13; at offset 0 it is 8, and it rises steeply
			// as the offset nears the full height.
			animSpeed = (float) (8.0d + (5.0d ) * Math.tan(Math.PI / 2 / getMeasuredHeight() * (pullOffset + Math.abs(footerOffset))));

			// If the user did not drag during a refresh or load, the offset is set to the header
			// or footer height and later ticks are cancelled, so that side stays open.
			if (!keepLoading) {
				if (state == STATE_REFRESHING && pullOffset <= headerHeight) {
					pullOffset = headerHeight;
					timer.cancelTask();
				} else if (state == STATE_LOADING && -footerOffset <= footerHeight) {
					footerOffset = -footerHeight;
					timer.cancelTask();
				}
			}

			// The header is handled first; the footer moves only once the header is closed.
			if (pullOffset > 0) {
				pullOffset -= animSpeed;
			} else if (footerOffset < 0) {
				footerOffset += animSpeed;
			}

			// Overshoot past zero is clamped, and the views return to normal unless a refresh or
			// load is still running.
			if (pullOffset < 0) {
				pullOffset = 0;
				pullIcon.clearAnimation();
				if (state != STATE_REFRESHING && state != STATE_LOADING) {
					setState(STATE_NORMAL);
				}
				timer.cancelTask();
				requestLayout();
			}

			if (footerOffset > 0) {
				footerOffset = 0;
				pullupIcon.clearAnimation();
				if (state != STATE_REFRESHING && state != STATE_LOADING) {
					setState(STATE_NORMAL);
				}
				timer.cancelTask();
				requestLayout();
			}

			requestLayout();

			// Both offsets at zero means fully closed, so no further ticks are needed.
			if (pullOffset + Math.abs(footerOffset) == 0) {
				timer.cancelTask();
			}

		};
	};

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		/**
		 * load more
		 */
		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	/**
	 * scheduleTask replaces any running task, so only one 5 ms tick stream exists at a time.
	 */
	final void startTimer() {
		timer.scheduleTask(5);
	}

	/**
	 * STATE_DONE only stores the state, which leaves the result icon and text set by finishRefresh
	 * or finishLoad on screen while the timer closes the view.
	 */
	final void setState(int state) {
		this.state = state;
		switch (this.state) {
		// Resets both header and footer, because either may have been in use.
		case STATE_NORMAL:
			stateIcon.setVisibility(View.GONE);
			stateText.setText(R.string.pull_to_refresh);
			pullIcon.clearAnimation();
			pullIcon.setVisibility(View.VISIBLE);

			loadStateIcon.setVisibility(View.GONE);
			loadStateText.setText(R.string.pullup_to_load);
			pullupIcon.clearAnimation();
			pullupIcon.setVisibility(View.VISIBLE);
			break;

		case STATE_RELEASE_TO_REFRESH:
			stateText.setText(R.string.release_to_refresh);
			pullIcon.startAnimation(reverseAnim);
			break;

		case STATE_REFRESHING:
			pullIcon.clearAnimation();
			refreshingIcon.setVisibility(View.VISIBLE);
			pullIcon.setVisibility(View.INVISIBLE);
			refreshingIcon.startAnimation(rotateAnim);
			stateText.setText(R.string.refreshing);
			break;
		case STATE_RELEASE_TO_LOAD:
			loadStateText.setText(R.string.release_to_load);
			pullupIcon.startAnimation(reverseAnim);
			break;
		case STATE_LOADING:
			pullupIcon.clearAnimation();
			loadingIcon.setVisibility(View.VISIBLE);
			pullupIcon.setVisibility(View.INVISIBLE);
			loadingIcon.startAnimation(rotateAnim);
			loadStateText.setText(R.string.loading);
			break;
		case STATE_DONE:

			break;
		default:
			break;
		}
	}

	// reset pull flags
	private void resetFlags() {
		canPullDown = true;
		canPullUp = true;
	}

	/**
	 * Needs the header and footer to be known already; onLayout calls it once, on the first
	 * layout.
	 */
	private void findViews() {
		pullIcon = headerView.findViewById(R.id.pull_icon);
		stateText = (TextView) headerView.findViewById(R.id.state_tv);
		refreshingIcon = headerView.findViewById(R.id.refreshing_icon);
		stateIcon = headerView.findViewById(R.id.state_iv);

		pullupIcon = footerView.findViewById(R.id.pullup_icon);
		loadStateText = (TextView) footerView.findViewById(R.id.loadstate_tv);
		loadingIcon = footerView.findViewById(R.id.loading_icon);
		loadStateIcon = footerView.findViewById(R.id.loadstate_iv);
	}

	/**
	 * Opens the header without a touch, then starts a refresh the same way a release past the
	 * header height does.
	 */
	private class AutoRefreshAndLoadTask extends
			AsyncTask<Integer, Float, String> {

		/**
		 * Runs on the worker thread. It has the UI thread raise pullOffset by animSpeed every
		 * params[0] ms until it reaches the header height.
		 */
		protected String animate(Integer... params) {
			// pullOffset is only raised on the UI thread in onUpdate, so this loop just paces the
			// steps. With animSpeed 8 and a header height of 200, it takes 25 updates about 20 ms
			// apart.
			while (pullOffset < 1.0f * headerHeight) {
				publishProgress(animSpeed);
				try {
					Thread.sleep(params[0]);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected String doInBackground(Integer... params) {
			return animate(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onFinish(result);
		}

		@Override
		protected void onProgressUpdate(Float... values) {
			onUpdate(values);
		}

		/**
		 * Runs after the loop ends. The timer then brings the overshoot back toward the header
		 * height.
		 */
		protected void onFinish(String result) {
			setState(STATE_REFRESHING);
			if (refreshListener != null) {
				refreshListener.onRefresh(PullToRefreshLayout.this);
			}
			startTimer();
		}

		/**
		 * Runs on the UI thread; it raises pullOffset and flips to release-to-refresh once the
		 * header height is passed.
		 */
		protected void onUpdate(Float... values) {
			pullOffset += values[0];
			if (pullOffset > headerHeight) {
				setState(STATE_RELEASE_TO_REFRESH);
			}
			requestLayout();
		}
	}

	/**
	 * Invoke when refresh triggered automatically. (call back refresh listener)
	 */
	public void autoRefresh() {
		// The argument is the pause between steps, in milliseconds.
		new AutoRefreshAndLoadTask().execute(20);
	}

	/**
	 * Any result other than RESULT_SUCCEED is shown as a failure.
	 */
	@SuppressLint("HandlerLeak")
	public void finishRefresh(int refreshResult) {

		refreshingIcon.clearAnimation();
		refreshingIcon.setVisibility(View.GONE);
		switch (refreshResult) {
		case RESULT_SUCCEED:
			stateIcon.setVisibility(View.VISIBLE);
			stateText.setText(R.string.refresh_succeed);

			stateIcon.setBackgroundResource(R.drawable.refresh_succeed);
			break;

		default:
			stateIcon.setVisibility(View.VISIBLE);
			stateText.setText(R.string.refresh_fail);
			stateIcon.setBackgroundResource(R.drawable.refresh_failed);
			break;
		}
		// While the header is visible, the result stays on screen for one second before the view
		// slides closed. The Handler binds to the caller's Looper, so the calling thread needs
		// one, as the UI thread has.
		if (pullOffset > 0) {
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					setState(STATE_DONE);
					startTimer();
				}
			}.sendEmptyMessageDelayed(0, 1000);
		} else {
			setState(STATE_DONE);
			startTimer();
		}
	}

	/**
	 * Finish loading and show the result.
	 * 
	 * @param loadResult
	 * */
	@SuppressLint("HandlerLeak")
	public void finishLoad(int loadResult) {

		loadingIcon.clearAnimation();
		loadingIcon.setVisibility(View.GONE);
		// Mirrors finishRefresh for the footer: any value other than RESULT_SUCCEED counts as a
		// failure.
		switch (loadResult) {
		case RESULT_SUCCEED:
			loadStateIcon.setVisibility(View.VISIBLE);
			loadStateText.setText(R.string.load_succeed);
			loadStateIcon.setBackgroundResource(R.drawable.load_succeed);
			break;

		default:
			loadStateIcon.setVisibility(View.VISIBLE);
			loadStateText.setText(R.string.load_fail);
			loadStateIcon.setBackgroundResource(R.drawable.load_failed);
			break;
		}
		// Waits one second only when the footer is visible; otherwise the view closes at once.
		if (footerOffset < 0) {
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					setState(STATE_DONE);
					startTimer();
				}
			}.sendEmptyMessageDelayed(0, 1000);
		} else {
			setState(STATE_DONE);
			startTimer();
		}

	}

	/**
	 * Shows the footer in loading state without animation and calls back the
	 * load listener.
	 */
	public void startLoading() {
		// The listener is called after the state change, so a finishLoad made inside it is not
		// overwritten.
		footerOffset = -footerHeight;
		requestLayout();
		setState(STATE_LOADING);
		if (refreshListener != null) {
			refreshListener.onLoadMore(PullToRefreshLayout.this);
		}
	}

	/**
	 * Always returns true, so this layout receives the whole gesture, while every event is still
	 * passed on to the children.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:

			// A new touch stops any running slide and re-enables pulling in both directions.
			downY = ev.getY();
			lastY = downY;
			timer.cancelTask();
			eventState = INNER_STATE.NONE;
			resetFlags();
			break;
		case MotionEvent.ACTION_UP:

			// Releasing past the header or footer height clears keepLoading, so the timer stops at
			// that height again. Releasing short of it after dragging during a refresh lets the
			// header close fully.
			if (pullOffset > headerHeight || -footerOffset > footerHeight) {
				keepLoading = false;
			}

			// Only a release in a release-to state starts work; in other states the timer just
			// slides the offsets back.
			if (state == STATE_RELEASE_TO_REFRESH) {
				setState(STATE_REFRESHING);
				if (refreshListener != null) {
					refreshListener.onRefresh(this);
				}
			} else if (state == STATE_RELEASE_TO_LOAD) {
				setState(STATE_LOADING);
				if (refreshListener != null) {
					refreshListener.onLoadMore(this);
				}
			}
			startTimer();
			break;

		case MotionEvent.ACTION_MOVE:
			// The first move after a pointer change is skipped, so the jump in Y between fingers
			// does not move the content.
			if (eventState == INNER_STATE.NONE) {
				// The header is dragged if it is already open, or if the content is at its top,
				// the flag allows it and no load is running.
				if (pullOffset > 0
						|| (((Pullable) contentView).canPullDown()
								&& canPullDown && state != STATE_LOADING)) {
					pullOffset += (ev.getY() - lastY) / this.dampingFactor;

					// Pushing the header back past zero turns off header pulling for this gesture,
					// so further upward movement can open the footer instead.
					if (pullOffset < 0) {
						pullOffset = 0;
						canPullDown = false;
						canPullUp = true;
					}

					// Offsets are bounded by this layout's measured height.
					if (pullOffset > getMeasuredHeight()) {
						pullOffset = getMeasuredHeight();
					}
					if (state == STATE_REFRESHING) {
						// 正在刷新的时候触摸移动
						keepLoading = true;
					}

				} else if (footerOffset < 0
						|| (((Pullable) contentView).canPullUp() && canPullUp && state != STATE_REFRESHING)) {
					footerOffset += (ev.getY() - lastY) / this.dampingFactor;

					// Mirrors the header case: pushing the footer past zero hands the gesture back
					// to header pulling.
					if (footerOffset > 0) {
						footerOffset = 0;
						canPullDown = true;
						canPullUp = false;
					}

					if (footerOffset < -getMeasuredHeight()) {
						footerOffset = -getMeasuredHeight();

					}
					if (state == STATE_LOADING) {
						// 正在加载的时候触摸移动
						keepLoading = true;
					}
				} else {

					// When neither side can be pulled, both flags are reset so that a later move
					// can start either pull.
					resetFlags();
				}

			} else {
				eventState = INNER_STATE.NONE;
			}

			// lastY is updated even on a skipped move, which sets the new baseline after a pointer
			// change.
			lastY = ev.getY();
			// Resistance grows with the total offset: it is 2 at rest and 4 at half the measured
			// height, so a 40 px finger move then shifts the content by 10 px.
			this.dampingFactor = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight() * (pullOffset + Math.abs(footerOffset))));

			if (pullOffset > 0 || footerOffset < 0) {
				requestLayout();
			}

			// Crossing the header height while dragging switches between normal and
			// release-to-refresh; STATE_DONE also returns to normal once the offset is under the
			// height.
			if (pullOffset > 0) {
				if (pullOffset <= headerHeight
						&& (state == STATE_RELEASE_TO_REFRESH || state == STATE_DONE)) {
					setState(STATE_NORMAL);
				}
				if (pullOffset >= headerHeight && state == STATE_NORMAL) {
					setState(STATE_RELEASE_TO_REFRESH);
				}

			} else if (footerOffset < 0) {
				if (-footerOffset <= footerHeight
						&& (state == STATE_RELEASE_TO_LOAD || state == STATE_DONE)) {
					setState(STATE_NORMAL);
				}
				if (-footerOffset >= footerHeight && state == STATE_NORMAL) {
					setState(STATE_RELEASE_TO_LOAD);
				}
			}

			// Once the content has moved more than 8 px, children receive a cancel event so their
			// own press handling stops.
			if (pullOffset + Math.abs(footerOffset) > 8) {
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}

			break;
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
				eventState = INNER_STATE.POINTER_CHANGED;
				break;
			default:
				break;
		}

		super.dispatchTouchEvent(ev);

		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// Children are read once, by index, on the first layout: header is 0, content is 1 and
		// footer is 2.
		if (!initialized) {
			headerView = getChildAt(0);
			contentView = getChildAt(1);
			footerView = getChildAt(2);
			initialized = true;
			findViews();

			// The thresholds are the measured heights of the first child inside the header and the
			// footer, so both must be ViewGroups.
			headerHeight = ((ViewGroup)headerView).getChildAt(0).getMeasuredHeight();
			footerHeight = ((ViewGroup)footerView).getChildAt(0).getMeasuredHeight();
		}

		// The header sits just above the content's top, the content sits at the combined offset
		// and the footer sits just below the content; with pullOffset 120, a 200 px header spans
		// -80 to 120.
		headerView.layout(0, (int) (pullOffset + footerOffset) - headerView.getMeasuredHeight(), headerView.getMeasuredWidth(), (int) (pullOffset + footerOffset));
		contentView.layout(0, (int) (pullOffset + footerOffset), contentView.getMeasuredWidth(), (int) (pullOffset + footerOffset) + contentView.getMeasuredHeight());
		footerView.layout(0, (int) (pullOffset + footerOffset) + contentView.getMeasuredHeight(), footerView.getMeasuredWidth(), (int) (pullOffset + footerOffset) + contentView.getMeasuredHeight() + footerView.getMeasuredHeight());
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the Timer thread; scheduleTask creates a new Timer if the view is used again.
		timer.release();
		super.onDetachedFromWindow();
	}

	/**
	 * Wraps a java.util.Timer that only sends messages to the given Handler, so the animation work
	 * runs on the Handler's thread rather than the Timer thread.
	 */
	class MyTimer {
		private Handler handler;
		private Timer timer;
		private MyTask task;

		public MyTimer(Handler handler) {
			this.handler = handler;
			timer = new Timer();
		}

		public void cancelTask() {
			if (task != null) {
				task.cancel();
				task = null;
			}
		}

		private void release() {
			cancelTask();
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}

		/**
		 * Cancels any current task, then runs a new one immediately and every period milliseconds
		 * after that.
		 */
		public void scheduleTask(long period) {
			if (task != null) {
				task.cancel();
				task = null;
			}
			task = new MyTask(handler);
			if (timer == null) {
				timer = new Timer();
			}
			timer.schedule(task, 0, period);
		}

		class MyTask extends TimerTask {
			private Handler handler;

			public MyTask(Handler handler) {
				this.handler = handler;
			}

			@Override
			public void run() {
				handler.obtainMessage().sendToTarget();
			}
		}
	}
}
