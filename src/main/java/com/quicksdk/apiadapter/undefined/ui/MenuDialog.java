/*
 * Builds the floating button's menu dialog: a bold title above a list of four fixed text rows,
 * each drawn by a custom getView. A tap first dismisses the menu and then passes the click, with
 * its row position, to the listener set through setItemClickListener. The dialog only knows the
 * labels; the listener decides what each position does, so the rows must keep their order.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 悬浮球菜单：测试记录、注销账号、切换账号、退出框切换，按此顺序排列
 */
public final class MenuDialog extends Dialog
{
	/**
	 * Indices 0 to 3 are the positions the item listener receives. Reordering or inserting labels
	 * here changes which action each row runs.
	 */
	private static final String[] ITEMS = { "测试记录", "注销账号", "切换账号", "切换渠道退出框" };

	private ListView listView;
	/**
	 * This is null until setItemClickListener is called; until then, taps just close the menu.
	 */
	private AdapterView.OnItemClickListener itemClickListener;

	public MenuDialog(Activity activity)
	{
		super(activity, activity.getResources().getIdentifier("qk_game_style_loading",
				"style", activity.getPackageName()));
		final UiHelper uiHelper = new UiHelper(activity);

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundDrawable(uiHelper.createDialogBackground());

		TextView titleView = new TextView(activity);
		titleView.setLayoutParams(uiHelper.createLayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 36));
		titleView.setGravity(Gravity.CENTER);
		titleView.setText("QuickSDK测试菜单");
		titleView.setTextColor(Color.parseColor("#303030"));
		titleView.setTextSize(14);
		titleView.getPaint().setFakeBoldText(true);
		layout.addView(titleView);

		listView = new ListView(activity);
		listView.setLayoutParams(uiHelper.createLayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Layout resource 0 is never inflated, because getView below builds every row itself
		// instead of using the adapter's layout.
		listView.setAdapter(new ArrayAdapter<String>(activity, 0, ITEMS)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				// Reuses a recycled row when the list supplies a TextView and builds a new one
				// otherwise. Every property is set again either way, so recycled rows carry no
				// stale text.
				TextView row = convertView instanceof TextView ? (TextView) convertView
						: new TextView(getContext());
				row.setLayoutParams(new ListView.LayoutParams(
						ListView.LayoutParams.MATCH_PARENT, uiHelper.dpToPx(40)));
				row.setGravity(Gravity.CENTER);
				row.setTextColor(Color.parseColor("#636363"));
				row.setTextSize(13);
				row.setText(getItem(position));
				return row;
			}
		});
		// A tapped row closes the menu before its action runs, so the action's own dialog shows
		// on top of the game.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				dismiss();
				if (itemClickListener != null)
				{
					itemClickListener.onItemClick(parent, view, position, id);
				}
			}
		});
		layout.addView(listView);

		setContentView(layout, uiHelper.createLayoutParams(220,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Replaces any earlier listener. Passing null makes rows only close the menu.
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener listener)
	{
		itemClickListener = listener;
	}
}
