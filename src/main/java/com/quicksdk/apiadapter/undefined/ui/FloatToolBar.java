/*
 * Keeps one floating, draggable button in an overlay window above the app and opens a debug menu
 * from it. init builds the singleton with its layout and window parameters; show and hide add or
 * remove that layout through the WindowManager, guarded by floatShown; release hides it and drops
 * the singleton so a later init starts over. Dragging rewrites the window position from touch
 * events, and a click opens a MenuDialog whose items open a record viewer, log out, switch account
 * or flip the exit-dialog setting.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.undefined.SdkAdapter;
import com.quicksdk.apiadapter.undefined.UserAdapter;

public final class FloatToolBar
{
	// Constructor
	private FloatToolBar(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Single shared toolbar; it is null until init and again after release, and every static entry
	 * point does nothing while it is null.
	 */
	private static FloatToolBar instance = null;
	private final String logTag = "quicksdk ToolBar";
	Activity activity;
	/**
	 * True only between a successful addView and the next hide, so show and hide never add or
	 * remove the layout twice.
	 */
	private boolean floatShown = false;

	/**
	 * Last raw touch position of a drag, rewritten on every touch event before the action is
	 * examined.
	 */
	float downX;
	float downY;

	private WindowManager windowManager;
	private LinearLayout floatLayout;
	private LayoutParams windowParams;
	private MenuDialog menuDialog;

	public static void init(Activity activity)
	{
		// A second init is ignored, even with another activity, until release clears the instance.
		if (instance == null)
		{
			instance = new FloatToolBar(activity);
			instance.buildView();
		}
	}

	public static void show()
	{
		if (instance != null && !instance.floatShown)
		{
			instance.showFloatView();
		}
	}

	public static void hide()
	{
		if (instance != null && instance.floatShown)
		{
			instance.hideFloatView();
		}
	}

	public static void release()
	{
		hide();
		instance = null;
	}

	private void buildView()
	{
		// 创建WindowManager对象
		windowParams = new LayoutParams();
		// The window manager comes from the application context, so it is not tied to the
		// activity's own window.
		windowManager = (WindowManager) activity.getApplication()
				.getSystemService(Context.WINDOW_SERVICE);

		// From Android O, apps may only use TYPE_APPLICATION_OVERLAY for such windows; older
		// versions take TYPE_SYSTEM_ALERT. Both need the overlay permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			windowParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
		}
		else
		{
			windowParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		}
		windowParams.format = PixelFormat.RGBA_8888;
		// Not focusable, so key input and the back key keep going to the activity underneath.
		windowParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;

		// 调整悬浮窗口至左上角
		windowParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowParams.x = 0;
		windowParams.y = 0;

		// 设置悬浮窗口长宽数据
		windowParams.width = LayoutParams.WRAP_CONTENT;
		windowParams.height = LayoutParams.WRAP_CONTENT;

		// 创建悬浮球控制按键
		floatLayout = new LinearLayout(activity);
		floatLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		floatLayout.setOrientation(LinearLayout.HORIZONTAL);

		FloatButton floatButton = new FloatButton(activity);
		floatLayout.addView(floatButton);

		floatButton.setOnTouchListener(new View.OnTouchListener()
		{
			float offsetX;
			float offsetY;

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				downX = event.getRawX();
				downY = event.getRawY() - 25;
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					// Remember where inside the button the finger landed, so the button moves with
					// the finger instead of snapping its corner to it.
					offsetX = event.getX();
					offsetY = event.getY();

					break;
				case MotionEvent.ACTION_MOVE:
					// 仅当发生移动时，更新窗口位置
					windowParams.x = (int) (downX - offsetX);
					windowParams.y = (int) (downY - offsetY);
					windowManager.updateViewLayout(floatLayout, windowParams);
					break;
				case MotionEvent.ACTION_UP:
					offsetX = 0;
					offsetY = 0;
					break;
				}
				// Returning false leaves the event to the button itself, so a tap still reaches
				// the click listener below.
				return false;
			}
		});

		floatButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				showMenu();
			}
		});
	}

	private void showMenu()
	{
		// The dialog and its item listener are built once and reused; on the first call it is
		// shown here, so the isShowing check below skips a second show.
		if (menuDialog == null)
		{
			menuDialog = new MenuDialog(activity);
			menuDialog
					.setItemClickListener(new AdapterView.OnItemClickListener()
					{
						@Override
						public void onItemClick(AdapterView<?> parent, View v,
								int position, long id)
						{
							switch (position)
							{
							case 0:
								Log.d(logTag, "显示测试记录");
								TestRecordViewer.Holder.INSTANCE.show(activity);
								break;
							case 1:
								Log.d(logTag, "发送了注销账号的通知");
								UserAdapter.getInstance().logout(activity);
								break;
							case 2:
								Log.d(logTag, "重新调用了登录");
								UserAdapter.getInstance().switchAccount(
										activity);
								break;
							case 3:
								Log.d(logTag, "退出对话框切换");
								// Sets the channel flag to the opposite of what QuickSDK currently
								// reports, so each tap on this item toggles it.
								if (QuickSDK.getInstance().isShowExitDialog())
								{
									/** 设置为渠道没有退出框 */
									showToast("设置为渠道没有退出框");
									SdkAdapter.setChannelHasExitDialog(false);
								}
								else
								{
									/** 设置为渠道有退出框 */
									showToast("设置为渠道有退出框");
									SdkAdapter.setChannelHasExitDialog(true);
								}
								break;
							}
						}
					});

			menuDialog.show();
		}

		if (menuDialog.isShowing() == false)
		{
			menuDialog.show();
		}
	}

	private void showToast(final String message)
	{
		// Posted to the UI thread because a Toast must be created on a looper thread, and this may
		// be reached from elsewhere.
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				ToastUtils.makeToast(activity, message).show();
			}
		});
	}

	private void hideFloatView()
	{
		if (floatShown)
		{			
			if (floatLayout == null)
			{
				Log.d(logTag, "mFloatLayout is null,maybe should restart application");
			} 
			else
			{
				try
				{
					windowManager.removeView(floatLayout);
				}
				catch (Exception ignored)
				{
				}
				
				// Cleared even when removeView threw, so a later show will try to add the layout
				// again.
				floatShown = false;
			}			
		}
	}

	private void showFloatView()
	{
		if (floatShown == false)
		{			
			// init has already set the window manager, so each show rebuilds the layout, button
			// and parameters, which puts the button back in the top-left corner.
			if (windowManager != null)
			{
				buildView();
			}
			
			if (floatLayout == null)
			{
				Log.d(logTag, "mFloatLayout is null,maybe should restart application");
			} 
			else
			{
				try
				{
					windowManager.addView(floatLayout, windowParams);
					// Only marked shown once the window is added, so a failed show can be tried again.
					floatShown = true;
				}
				catch (Exception ignored)
				{
				}
				
			}
		}
	}
}
