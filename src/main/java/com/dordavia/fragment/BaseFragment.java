/*
 * Gives each fragment built on it a shared request and lifecycle layer. As a RequestListener it
 * shows a lazily built loading dialog when a request starts and hides it when the request ends. It
 * parses each JSON reply, sending known error codes to app-wide flows, other errors to a toast,
 * and the data object to onDataReceived. onCreate builds the handler and the subscription set that
 * subclasses add to and that onDestroy ends. onResume may wrap the window's click listeners for
 * tracking, and visibility and clicks are also reported to the GrowingIO agent.
 */
package com.dordavia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.AdapterView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.base.ViewListenerReader;
import com.dordavia.base.EventPoster.CodeEvent;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.LoadingDialog;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.ToastUtil;
import com.dordavia.callback.ApiResponse;
import com.dordavia.callback.NoClickBindListener;
import com.dordavia.callback.RequestListener;
import com.dordavia.rx.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Subclasses normally override initViews to set contentView and onDataReceived to use a successful
 * reply; the other hooks are optional.
 */
@Instrumented
public class BaseFragment extends Fragment implements RequestListener {

	/**
	 * Set by initViews and by the first onResume; while false, onResume schedules the one-time
	 * click-listener wrapping.
	 */
	protected boolean initialized = false;

	protected Handler handler;

	/**
	 * Returned from onCreateView; it stays null unless a subclass's initViews sets it, and
	 * findView then returns null.
	 */
	protected View contentView;

	protected LoadingDialog progressDialog;
	/**
	 * Looked up in the activity's view tree, not the fragment's, so fragments in one activity
	 * share the banner; when it is null the fade methods do nothing.
	 */
	protected View noteView;

	/**
	 * Lets a subclass defer loadData until the fragment is next shown.
	 */
	public boolean pendingLoad = false;

	@Override
	public void onHiddenChanged(boolean isVisibleToUser) {
		super.onHiddenChanged(isVisibleToUser);
		// A load deferred through pendingLoad runs once, when onHiddenChanged is called with false; the flag is
		// cleared first so a repeat call does not load again.
		if (!isVisibleToUser && pendingLoad) {
			pendingLoad = false;
			loadData();
		}
		VdsAgent.onFragmentHiddenChanged(this, isVisibleToUser);
	}

	/**
	 * Shows the note banner when offline and hides it when online, returning whether a network is
	 * available, so callers can skip a request.
	 */
	public boolean ensureNetwork() {
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			fadeIn();
			return false;
		} else {
			fadeOut();
			return true;
		}
	}

	public void fadeIn() {
		// Animates only when visibility will actually change; the view is made visible as the
		// 1000 ms animation starts.
		if (noteView != null && noteView.getVisibility() != View.VISIBLE) {
			AlphaAnimation animation = new AlphaAnimation(0f, 1f);
			animation.setDuration(1000);
			animation.setAnimationListener(new FadeInAnimationListener());
			noteView.setVisibility(View.VISIBLE);
			noteView.startAnimation(animation);
		}
	}

	public void fadeOut() {
		if (noteView != null && noteView.getVisibility() != View.GONE) {
			AlphaAnimation animation = new AlphaAnimation(1f, 0f);
			animation.setDuration(1000);
			noteView.setAnimation(animation);
			animation.setAnimationListener(new FadeOutAnimationListener());
		}
	}

	/**
	 * Empty hook; subclasses put their loading here, and onHiddenChanged calls it for a deferred
	 * load.
	 */
	protected void loadData() {
	}

	/**
	 * When true, requests run without touching the loading dialog, for example for background
	 * refreshes.
	 */
	public boolean suppressLoading = false;
	protected boolean autoLoad = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		// subscriptions is created here and unsubscribed in onDestroy, so subclasses may add to it only
		// after this has run.
		subscriptions = new CompositeSubscription();
		// Every fragment on this base gets CodeEvents from the app-wide RxBus, handled by a
		// subscriber holding this fragment.
		subscriptions.add(RxBus.getInstance().toObservable(CodeEvent.class)
				.subscribe(new BaseFragmentEventSubscriber(this)));
	}

	public Subscription subscription;
	public CompositeSubscription subscriptions;

	// 统一处理服务端返回的特定错误码
	boolean handleErrorCode(int errorCode) {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return false;
		}
		boolean isHandled = true;
		if (errorCode == 10001) {
			GrowingIO.getInstance().setCS3("user_status","logout" );// GrowingIO标记用户已登出
			AppUtils.logout(activity);
		} else if (errorCode == 99002) {
			AppUtils.startSystemUpdate(activity);
		} else if (errorCode == 99001) {
			AppUtils.startAccountLock(activity);
		} else if (errorCode == 90000) {
			AppUtils.startImageCode(activity);
		} else {
			isHandled = false;
		}
		return isHandled;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {

		// getActivity() is assumed non-null here, which holds while onCreateView runs.
		noteView = getActivity().findViewById(R.id.inclue_note);

		initViews(container);
		return contentView;
	}

	/**
	 * The base version only marks the fragment initialized, which also means the delayed listener
	 * wrapping in onResume is skipped for fragments that pass through this onCreateView.
	 */
	protected void initViews(ViewGroup container) {
		if (!initialized) {
			initialized = true;
		}
	}

	/**
	 * The dialog is built once and reused; when first built here it can be cancelled with Back but
	 * not by touching outside. isFinishing is checked again before show.
	 */
	protected void showProgress() {
		if (getActivity() != null && !getActivity().isFinishing()) {
			if (progressDialog == null) {
				progressDialog = new LoadingDialog(
						getActivity(), R.style.CustomProgressDialog);
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			if (!progressDialog.isShowing()) {
				if (!getActivity().isFinishing())
					progressDialog.show();
			}
		}
	}

	/**
	 * The cancel settings are fixed by whichever method first builds the dialog, so a dialog first
	 * built by showProgress stays cancelable here.
	 */
	protected void showProgressMessage(String message) {
		if (getActivity() != null) {
			if (progressDialog == null) {
				progressDialog = new LoadingDialog(
						getActivity(), R.style.CustomProgressDialog);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			progressDialog.setMessage(message);
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		}
	}

	/**
	 * Only dismisses, keeping the instance for the next request; onDestroy drops it.
	 */
	protected void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onDestroy() {
		// The dialog is dismissed and dropped, and subscriptions are ended before super.onDestroy runs, so
		// no callback reaches a torn-down fragment.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		if (subscriptions != null && !subscriptions.isUnsubscribed()) {
			subscriptions.unsubscribe();
		}

		super.onDestroy();
	}

	protected View findView(int viewId) {
		if (contentView == null)
			return null;
		View view = contentView.findViewById(viewId);
		return view;
	}

	protected boolean checkNetworkToast() {
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			showToast("目前网络异常，请检查网络设置");
			return false;
		}
		return true;
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);

		if (getActivity() != null) {
			getActivity().overridePendingTransition(
					R.anim.slide_in_right_to_left,
					R.anim.pin_stick);
		}
	}

	@Override
	public void onResponse(ApiResponse response, String data) {
		JSONObject result;
		try {
			result = new JSONObject(data);
			int errorNo = result.getInt("error_no");
			if (errorNo != 0) {
				if (handleErrorCode(errorNo)) {
					return;
				}

				String errorMessage = result.getString("error_message");
				if (!StringUtils.isEmpty(errorMessage))
					showToast(errorMessage);
				return;
			}
		} catch (JSONException e) {
			showToast("获取服务信息不成功, 请咨询示例理财客服");
			return;
		}

		// optJSONObject yields null when data is absent or not an object, so such a success reply
		// is dropped silently.
		JSONObject jsonData = result.optJSONObject("data");
		if (jsonData != null) {
			onDataReceived(response, jsonData);
		}
	}

	/**
	 * 接口响应成功后事件，基类方法不做任何事
	 */
	public void onDataReceived(ApiResponse response, JSONObject data) {
	}

	/**
	 * 接口请求发送后开始显示载入页面
	 */
	@Override
	public void onRequestStart(ApiResponse response) {
		if (!suppressLoading) {
			showProgress();
		}
	}

	/**
	 * 接口请求结束后隐藏载入界面
	 */
	@Override
	public void onRequestEnd(ApiResponse response) {
		if (!suppressLoading) {
			hideProgress();
		}
	}

	@Override
	public void onFailure(ApiResponse response, String errorString) {
	}

	/**
	 * Does nothing when detached or when the message is empty.
	 */
	protected void showToast(String message) {
		if (getActivity() != null && !StringUtils.isEmpty(message)) {
			Toast toast = ToastUtil.makeToast(getActivity(), message);
			if (toast instanceof Toast) {
				VdsAgent.showToast(toast);
			} else {
				toast.show();
			}
		}
	}

	/**
	 * Re-asserts VISIBLE when the fade-in ends; it reads the outer noteView field, not the
	 * animated view.
	 */
	private class FadeInAnimationListener implements
			AnimationListener {
		public void onAnimationEnd(Animation arg0) {

			noteView.setVisibility(View.VISIBLE);
		}

		public void onAnimationRepeat(Animation arg0) {
		}

		public void onAnimationStart(Animation arg0) {
		}
	}

	private class FadeOutAnimationListener implements AnimationListener {
		public void onAnimationEnd(Animation arg0) {

			noteView.setVisibility(View.GONE);
		}

		public void onAnimationRepeat(Animation arg0) {
		}

		public void onAnimationStart(Animation arg0) {
		}
	}

	final String simpleName = getClass().getSimpleName();

	@Override
	public void onResume() {
		super.onResume();
		// On the first resume with initialized still false, the wrapping is posted 1000 ms later
		// so the window's views and their listeners exist by then; it walks the whole decor view,
		// not just this fragment's views.
		if (!initialized) {
			(new Handler()).postDelayed(new Runnable() {
				public void run() {
					// The fragment may have been detached during the delay.
					if (getActivity() == null) {
						return;
					}
					View decorView = getActivity().getWindow()
							.getDecorView();
					bindClickListeners(decorView);
				}
			}, 1000);
			// Set at once so later resumes never schedule a second pass.
			initialized = true;
		}
		VdsAgent.onFragmentResume(this);
	}

	/**
	 * 对所有点击事件增加埋点的方法。局限是onClick的View如果直接为AdapterView，无法生效，
	 * 需要在其OnItemClickListener中增加。
	 */
	void bindClickListeners(View view) {
		if (view == null) {
			return;
		}

		// Views without a click listener are left untouched, but their children are still visited
		// below.
		View.OnClickListener listener = ViewListenerReader.getOnClickListener(view);
		if (listener != null) {
			int viewId = view.getId();
			String viewName = viewId != View.NO_ID ? getResources().getResourceName(viewId) : "";
			// AdapterViews, views without an id and listeners marked NoClickBindListener keep
			// their own listener; others are wrapped with the view's resource name as the tracking
			// label.
			if (!(view instanceof AdapterView) && viewId != View.NO_ID && !(listener instanceof NoClickBindListener)) {
				view.setOnClickListener(new TrackedClickListener(this, listener, viewName));
			}
		}

		// Depth-first recursion over the whole subtree, so every nested child with a listener is
		// reached.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			int childCount = group.getChildCount();
			if (childCount > 0) {
				for (int i = 0; i < childCount; i++) {
					bindClickListeners(group.getChildAt(i));
				}
			}
		}

	}

	/**
	 * Pause, like resume and visibility, is forwarded to the GrowingIO agent after the framework
	 * call.
	 */
	public void onPause() {
		super.onPause();
		VdsAgent.onFragmentPause(this);
	}

	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
	}
}
