/*
 * Drives EllelixSDK as a game would: calls go to the SDK, results come back through BzSDK's
 * listener as strings in events, and the parameters that ZCServer accepted are read back with
 * received() and last(). The tests cover init, login, logout, role reports, the three pay
 * outcomes, exit, back press, lifecycle timing and the proxy application. The main looper is
 * idled, or waitFor polls, wherever the SDK answers later. Index-based checks on events rely on
 * setUp having already put the init result at index 0.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.UserExtraData;
import com.ellelix.zcgamesdk.http.ZCHttpEngine;
import com.ellelix.zcgamesdk.util.ConfigUtil;
import com.ellelix.zcserver.PayPage;
import com.ellelix.zcserver.ZCServer;
import com.zennotro.lzxmw2.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class EllelixSDKTest extends ZCTestBase {
	/**
	 * The event expected once offline() has removed the active network.
	 */
	static final String OFFLINE = "0 The network now is unavailable";

	@Test
	public void initAnswersAfterConfigOrSaysWhyNot() throws Exception {
		// setUp already ran init(ID) and waited, so the first event is its result and exactly one
		// more auth/config request was accepted.
		assertEquals("1 init success", events.get(0));
		assertEquals(configsBefore + 1, ZCServer.received("auth/config").size());
		events.clear();
		// "9999" was never registered with ZCServer, which refuses it with 403 "APPID无效", reported
		// here with code 2.
		init("9999");
		waitFor(() -> !events.isEmpty());
		assertEquals("[2 APPID无效]", events.toString());
	}

	@Test
	public void lifecycleCountsPlayTimeAndBackAsksToExit() throws Exception {
		login("lin");
		BzSDK.getInstance().onPause();
		// The fake clock moves 60 s while the game is paused and then 5 s after it resumes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		BzSDK.getInstance().onResume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		sdk.logout();
		waitFor(() -> events.contains("logout"));
		// Only the 5 s after onResume are counted. Login and pause happen at the same fake
		// instant, and the paused 60 s are left out.
		assertEquals("5", last("game/signout").get("duration"));
		BzSDK.getInstance().onBackPressed();
		// Back press opens the exit dialog; its right button is the one that leaves, as
		// exitStaysOrLeavesReportingPlayTime shows.
		assertNotNull(dialog().findViewById(R.id.zc_dialog_exit_btnr));
	}

	@Test
	public void loginGivesIdAndName() throws Exception {
		login("alice");
		// events[0] is the init result, so the login JSON is at index 1, with a numeric Id and the
		// account as Name.
		assertTrue(events.get(1).matches("\\{\"Id\":\"\\d+\",\"Name\":\"alice\"\\}"));
	}

	@Test
	public void loginFailsCancelsRefusesEmptyAndNeedsNetwork() throws Exception {
		sdk.login();
		Dialog page = dialog();
		// With the username still empty, "success" only toasts and leaves the page open.
		page.findViewById(R.id.btn_bzsdk_login_sucess).performClick();
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		assertTrue(page.isShowing());
		page.findViewById(R.id.btn_bzsdk_login_fail).performClick();
		sdk.login();
		// Cancelling the page is reported the same way as the fail button, which gives the two "5
		// 登录失败" entries below.
		dialog().cancel();
		// Runs the posted cancel callback before events is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[1 init success, 5 登录失败, 5 登录失败]", events.toString());
		offline();
		sdk.login();
		// Index 3 follows the three events already listed above.
		assertEquals(OFFLINE, events.get(3));
	}

	@Test
	public void logoutSignsOutAndClearsSession() throws Exception {
		login("bob");
		sdk.switchLogin();
		waitFor(() -> events.contains("logout"));
		// ZCServer tags each accepted request with the account its token belongs to, so the
		// signout was sent with bob's session.
		assertEquals("bob", last("game/signout").get("account"));
		assertEquals("", ConfigUtil.ins(act).getToken());
	}

	@Test
	public void submitGameDataReportsRole() throws Exception {
		login("carol");
		UserExtraData d = new UserExtraData();
		d.setRoleID("r5");
		d.setRoleName("勇者");
		d.setRoleLevel("12");
		d.setServerID(3);
		d.setServerName("三区");
		d.setMoneyNum(88);
		sdk.submitGameData(d);
		// Matching on role_id skips older game/role requests, which ZCServer keeps across every
		// test in the JVM.
		waitFor(() -> "r5".equals(last("game/role").get("role_id")));
		// ZCServer keeps parameters in a TreeMap, so keys print sorted; account comes from the
		// session, and game_name is added by the SDK because it is not set here.
		assertEquals("{account=carol, balance=88, game_name=lzxmw2, role=勇者, role_id=r5, role_level=12, zone=三区, zone_id=3}",
				last("game/role").toString());
	}

	@Test
	public void payAnswersPaidUnpaidCancelled() throws Exception {
		login("dave");
		// answerNext applies to one order only; the second order below gets the default unpaid
		// answer, hence "11 支付失败".
		PayPage.answerNext(PayPage.Answer.PAID);
		sdk.pay(order("20240101000000000000001"));
		waitFor(() -> events.contains("10 支付成功"));
		// After the paid order, the latest role report carries dave's session.
		assertEquals("dave", last("game/role").get("account"));
		sdk.pay(order("20240101000000000000002"));
		waitFor(() -> events.contains("11 支付失败"));
		PayPage.answerNext(PayPage.Answer.CANCELLED);
		sdk.pay(order("20240101000000000000003"));
		waitFor(() -> events.contains("33 支付取消"));
	}

	@Test
	public void payNeedsLoginNetworkAndOrderId() throws Exception {
		// Before login, pay is refused at once, and that refusal becomes event 1.
		sdk.pay(order("20240101000000000000001"));
		assertEquals("2 The sdk is not logined.", events.get(1));
		login("erin");
		// This ID has 22 characters, against 23 in the accepted ones, and it is refused with a
		// toast rather than an event.
		sdk.pay(order("2024010100000000000001"));
		// The toast is posted to the main looper, so idle() must run before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("订单号异常,请稍候重试", ShadowToast.getTextOfLatestToast());
		offline();
		sdk.pay(order("20240101000000000000001"));
		assertEquals(OFFLINE, events.get(3));
	}

	@Test
	public void exitStaysOrLeavesReportingPlayTime() throws Exception {
		int before = ZCServer.received("game/duration_report").size();
		sdk.exit();
		// The left button closes the dialog and keeps the game running.
		dialog().findViewById(R.id.zc_dialog_exit_btnl).performClick();
		assertFalse(dialog().isShowing() || act.isFinishing());
		sdk.exit();
		dialog().findViewById(R.id.zc_dialog_exit_btnr).performClick();
		waitFor(() -> act.isFinishing());
		// Counted against before because ZCServer's record spans all tests; leaving sends exactly
		// one duration report.
		assertEquals(before + 1, ZCServer.received("game/duration_report").size());
	}

	@Test
	public void proxyApplicationHandsContextToHttpEngine() {
		EllelixProxyApplication app = new EllelixProxyApplication();
		Context base = RuntimeEnvironment.getApplication();
		// The base context reaches ZCHttpEngine as soon as it is attached; onProxyCreate then
		// replaces it with the test's activity.
		app.onProxyAttachBaseContext(base);
		assertSame(base, ZCHttpEngine.getContext());
		app.onProxyCreate();
		assertSame(act, ZCHttpEngine.getContext());
	}

	void offline() {
		// A null active network makes getActiveNetworkInfo() return null, which
		// SDKTools.isNetworkAvailable treats as offline.
		shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/**
	 * Only the order ID varies between tests, since its length decides whether pay accepts it.
	 */
	static PayParams order(String id) {
		PayParams p = new PayParams();
		p.setOrderID(id);
		p.setPrice(6);
		p.setProductId("gem60");
		p.setProductName("60钻石");
		p.setRoleId("r5");
		p.setRoleName("勇者");
		p.setServerId(3);
		return p;
	}
}
