/*
 * Drives ApiRecorder with a hand-filled ApiStatus to check the exact error text it records. The
 * init test sets counts so the init checks fail one after another. The pay test records two pays
 * with different counts, showing that the pay error list follows the latest pay.
 */
package com.quicksdk.apiadapter.undefined.ui;

import static org.junit.Assert.*;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.utility.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiRecorderTest {
	private final ApiStatus s = new ApiStatus();
	/**
	 * The recorder reads these counts, so bumping the status before a check sets up the case under
	 * test.
	 */
	private final ApiRecorder r = new ApiRecorder(RuntimeEnvironment.getApplication(), s);

	@Test
	@Config(qualifiers = "land")
	public void initChecks() throws Exception {
		AppConfig.getInstance().setIsLandScape(false);
		s.addOnStartCount();
		// onStart is counted before any init, so the placement check reports that init was not
		// called from onCreate.
		r.checkInitPlacement();
		s.addInitCount();
		// Running on a background thread makes checkInitState report the UI-thread error. join
		// waits until the error is recorded before the test goes on.
		Thread t = new Thread(r::checkInitState);
		t.start();
		t.join();
		// The init count is now 2, which checkInit reports as a repeated call.
		s.addInitCount();
		s.addLoginCount();
		r.checkInit();
		assertEquals(List.of("init接口应在Activity的onCreate方法中被调用",
				"setIsLandScape是否设置为true，并且在调用初始化接口之前被调用",
				"为了保证渠道sdk能够在6.0机型上正常运行，targetVersion应设置为19",
				"init接口应在UI线程上调用", "初始化被多次调用"), r.getInitErrors());
	}

	@Test
	public void payErrorsDescribeTheLatestPay() {
		User.getInstance().setUserInfo(new UserInfo());
		GameRoleInfo role = new GameRoleInfo();
		s.addPayCount();
		r.recordPay("o1", new OrderInfo(), role);
		// With no role-info call, no lifecycle calls and an empty role, these are the first three
		// errors, in this order.
		assertEquals(List.of("setGameRoleInfo接口没有被调用", "onCreate onStart接口未被调用，请检查生命周期接口是否接入",
				"支付参数gameRoleID不能为null或空字符串"), r.getPayErrors().subList(0, 3));
		s.addRoleInfoCount();
		r.recordRoleInfo(role, true);
		s.addOnCreateCount();
		s.addPayCount();
		r.recordPay("o2", new OrderInfo(), role);
		// After role info and onCreate, the leading entries reflect the second pay's counts
		// instead of the first pay's.
		assertEquals(List.of("onStart接口未被调用，请检查生命周期接口是否接入", "上传角色信息参数gameRoleID不能为null或空字符串"),
				r.getPayErrors().subList(0, 2));
		assertEquals(11, r.getPayErrors().size());
	}
}
