/*
 * Exercises the simulated dialogs together. The LoadingDialog2 pay dialog shows the order and role
 * fields as text and passes each button's which value to its listener. The LoadingDialog login
 * dialog does the same for its negative button. The pay dialog's requirements entry hides it
 * behind a ConfirmDialog, and confirming brings the pay dialog back.
 */
package com.quicksdk.apiadapter.undefined.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {
	@Test
	public void dialogsAnswerButtonsAndPayReturnsAfterRequirements() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		OrderInfo o = new OrderInfo();
		o.setGoodsName("金币");
		o.setGoodsID("g1");
		o.setCount(2);
		o.setAmount(6);
		GameRoleInfo r = new GameRoleInfo();
		r.setGameRoleID("r1");
		r.setServerName("s");
		List<Integer> which = new ArrayList<>();
		// Negative answers are stored times -10, so a negative button reported as positive, or the
		// reverse, would not match the expected list.
		LoadingDialog2 pay = new LoadingDialog2.Builder(a).setTitle("支付").setOrderInfo(o, r)
				.setPositiveButton("成功", (d, w) -> which.add(w))
				.setNegativeButton("失败", (d, w) -> which.add(-10 * w)).create();
		pay.show();
		// Unset role fields print as the text null, and amount 6 prints as 6.0.
		assertNotNull(Ui.find(pay.getWindow().getDecorView(), TextView.class, "goodsName=金币\ngoodsID=g1\ncount=2\n"
				+ "amount=6.0\ngameRoleID=r1\ngameRoleName=null\ngameRoleLevel=null\nserverID=null\nserverName=s"));
		Ui.click(pay, "成功");
		// A button click closes the pay dialog.
		assertFalse(pay.isShowing());
		pay.show();
		Ui.click(pay, "失败");
		LoadingDialog login = new LoadingDialog.Builder(a).setNegativeButton("否", (d, w) -> which.add(w)).create();
		login.show();
		Ui.click(login, "否");
		assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, -10 * DialogInterface.BUTTON_NEGATIVE,
				DialogInterface.BUTTON_NEGATIVE), which);

		// The requirements entry hides the pay dialog. Confirming the ConfirmDialog closes it and
		// shows the pay dialog again.
		pay.show();
		Ui.click(pay, "接入要求");
		assertFalse(pay.isShowing());
		ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
		Ui.click(confirm, "我知道了");
		assertFalse(confirm.isShowing());
		assertTrue(pay.isShowing());
	}
}
