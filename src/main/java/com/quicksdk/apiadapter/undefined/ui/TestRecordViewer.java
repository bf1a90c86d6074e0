/*
 * Shows the test-record dialog on demand. Each show fetches the adapter's ApiRecorder for the
 * activity and builds a fresh dialog: a title row with a close cross, above a scrolling list of
 * four sections (call logs, then init, pay and logout errors). addSection writes a blue heading
 * and one line per record, and createRecordView styles each line. Nothing is cached between calls,
 * so every show reflects the recorder's lists at that moment.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quicksdk.apiadapter.undefined.UserAdapter;

import java.util.List;

/**
 * 测试记录：滚动列出适配器ApiRecorder的调用记录，然后是初始化、支付和注销的接入问题
 */
public final class TestRecordViewer
{
	/**
	 * The JVM creates INSTANCE only when Holder is first used, which gives one lazily made viewer
	 * without explicit locking.
	 */
	public static final class Holder
	{
		public static final TestRecordViewer INSTANCE = new TestRecordViewer();
	}

	/**
	 * The constructor is private, so the only instance is Holder.INSTANCE.
	 */
	private TestRecordViewer()
	{
	}

	/**
	 * Each call builds and shows a new dialog, so two calls stack two dialogs.
	 */
	public void show(Activity activity)
	{
		// The lists are read while the views are built; records added while the dialog is open
		// only appear the next time it is shown.
		ApiRecorder recorder = UserAdapter.getInstance().getApiRecorder(activity);
		UiHelper uiHelper = new UiHelper(activity);
		final Dialog dialog = new Dialog(activity, activity.getResources().getIdentifier(
				"qk_game_style_loading", "style", activity.getPackageName()));

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundDrawable(uiHelper.createDialogBackground());

		// title row: title on the left, cross button on the right closes the viewer
		LinearLayout titleLayout = new LinearLayout(activity);
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLayout.setGravity(Gravity.CENTER_VERTICAL);
		titleLayout.setLayoutParams(uiHelper.createLayoutParamsWithMargins(
				LinearLayout.LayoutParams.MATCH_PARENT, 36, 10, 0, 4, 0));
		TextView titleView = new TextView(activity);
		LinearLayout.LayoutParams titleParams = uiHelper.createLayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weight 1 lets the title take all the leftover width, which pushes the 24-wide cross to
		// the right edge.
		titleParams.weight = 1;
		titleView.setLayoutParams(titleParams);
		titleView.setText("测试记录");
		titleView.setTextColor(Color.parseColor("#303030"));
		titleView.setTextSize(14);
		titleView.getPaint().setFakeBoldText(true);
		titleLayout.addView(titleView);
		CrossButton closeButton = new CrossButton(activity);
		int size = uiHelper.dpToPx(24);
		closeButton.applyCrossBackground(size, size, size / 2);
		closeButton.setLayoutParams(uiHelper.createLayoutParams(24, 24));
		closeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		titleLayout.addView(closeButton);
		layout.addView(titleLayout);

		LinearLayout recordLayout = new LinearLayout(activity);
		recordLayout.setOrientation(LinearLayout.VERTICAL);
		// The order of these calls is the order of the sections on screen.
		addSection(activity, uiHelper, recordLayout, "调用记录", recorder.getLogs());
		addSection(activity, uiHelper, recordLayout, "初始化问题", recorder.getInitErrors());
		addSection(activity, uiHelper, recordLayout, "支付问题", recorder.getPayErrors());
		addSection(activity, uiHelper, recordLayout, "注销问题", recorder.getLogoutErrors());

		ScrollView scrollView = new ScrollView(activity);
		// The fixed height of 300 bounds the dialog, and longer record lists scroll inside it.
		scrollView.setLayoutParams(uiHelper.createLayoutParamsWithMargins(
				LinearLayout.LayoutParams.MATCH_PARENT, 300, 10, 0, 10, 10));
		scrollView.addView(recordLayout);
		layout.addView(scrollView);

		dialog.setContentView(layout, uiHelper.createLayoutParams(300,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.show();
	}

	/**
	 * Adds a heading, then one line per record. An empty list gets a single placeholder line
	 * instead, so every section shows at least one line.
	 */
	private void addSection(Activity activity, UiHelper uiHelper, LinearLayout parent,
			String title, List<String> records)
	{
		TextView titleView = new TextView(activity);
		titleView.setLayoutParams(uiHelper.createLayoutParamsWithMargins(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
				0, 8, 0, 2));
		titleView.setText(title);
		titleView.setTextColor(Color.parseColor("#26adf0"));
		titleView.setTextSize(13);
		parent.addView(titleView);
		if (records.isEmpty())
		{
			parent.addView(createRecordView(activity, uiHelper, "无"));
		}
		// For an empty list this loop runs zero times, leaving the placeholder as the only line.
		for (String record : records)
		{
			parent.addView(createRecordView(activity, uiHelper, record));
		}
	}

	/**
	 * Builds one grey, size-11 line with small vertical margins; both records and the placeholder
	 * use it.
	 */
	private TextView createRecordView(Activity activity, UiHelper uiHelper, String text)
	{
		TextView recordView = new TextView(activity);
		recordView.setLayoutParams(uiHelper.createLayoutParamsWithMargins(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
				0, 2, 0, 2));
		recordView.setText(text);
		recordView.setTextColor(Color.parseColor("#757575"));
		recordView.setTextSize(11);
		return recordView;
	}
}
