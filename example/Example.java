/*
 * Drives the game SDK bridge from start to finish under Robolectric against a local ZCServer. It
 * starts the server, builds a live Activity, wires a BzSDK listener and initialises EllelixSDK. It
 * then logs in through the login dialog, submits a role, pays and logs out. After that it works
 * the QuickSDK test channel UI (float tool bar menu, pay dialog, test records), the qkfx alert,
 * AndroidUtils and Rc4Cipher, and finally exits. Every outcome goes through print into results,
 * and await polls either last() or the server's received records while idling the main looper so
 * posted callbacks get to run. The order matters: exit comes last because it finishes the activity
 * and the server is stopped after it.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.UserExtraData;
import com.ellelix.zcserver.ZCServer;
import com.evriria.utils.AndroidUtils;
import com.qk.plugin.qkfx.AlertDialog;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.apiadapter.undefined.UserAdapter;
import com.quicksdk.apiadapter.undefined.ui.ApiRecorder;
import com.quicksdk.apiadapter.undefined.ui.ApiStatus;
import com.quicksdk.apiadapter.undefined.ui.FloatButton;
import com.quicksdk.apiadapter.undefined.ui.FloatToolBar;
import com.quicksdk.apiadapter.undefined.ui.LoadingDialog2;
import com.tencent.android.tpush.stat.crypto.Rc4Cipher;
import com.u8.sdk.EllelixProxyApplication;
import com.u8.sdk.EllelixSDK;
import com.zennotro.lzxmw2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: does the hosts' part (the BzSDK and QuickSDK frameworks, the game) under Robolectric
 * and prints what each call gives back. Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Every printed line in order; last() reads its tail for the await conditions, so a listener
	 * line must be the newest print to satisfy a check.
	 */
	private final List<String> results = new ArrayList<>();

	@Test
	public void run() throws Exception {
		// The URL returned by ZCServer.start is published under zcsdk.base_url ahead of every SDK
		// call below; the app id and key given here match the APPID and APPKEY settings further
		// down.
		System.setProperty("zcsdk.base_url", ZCServer.start("1001", "example-key"));
		// setup() takes the activity through create, start and resume, so the SDK gets a resumed
		// foreground Activity.
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		BzSDK.getInstance().setContext(game);
		// Each callback prints a fixed form, such as "BzSDK onResult <code> <msg>", which the
		// await checks below match by prefix or equality.
		BzSDK.getInstance().setSDKListener(new BzSDK.Listener() {
			public void onResult(int code, String msg) { print("BzSDK onResult " + code + " " + msg); }
			public void onLoginResult(String result) { print("BzSDK onLoginResult " + result); }
			public void onLogout() { print("BzSDK onLogout"); }
		});
		new EllelixProxyApplication().onProxyCreate();

		Map<String, String> settings = new HashMap<>();
		settings.put("APPID", "1001");
		settings.put("APPKEY", "example-key");
		EllelixSDK sdk = EllelixSDK.getInstance();
		sdk.initSDK(game, new SDKParams(settings));
		// Prefix match on the newest line: "BzSDK onResult 1 ok" passes, and so would any code
		// whose digits start with 1, such as 11.
		await(() -> last().startsWith("BzSDK onResult 1"));
		// idleFor moves the main looper clock forward 90 seconds and runs every task that falls
		// due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
		BzSDK.getInstance().onPause();
		BzSDK.getInstance().onResume();

		sdk.login();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_bzsdk_login_username)).setText("player1");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_bzsdk_login_sucess).performClick();
		// Polls isLogined until it holds or await's roughly 5 second budget runs out.
		await(() -> sdk.isLogined());

		UserExtraData role = new UserExtraData();
		role.setRoleID("r-7");
		role.setRoleName("Knight");
		role.setRoleLevel("12");
		role.setServerID(3);
		role.setServerName("S3");
		role.setMoneyNum(250);
		sdk.submitGameData(role);
		// ZCServer.received lists what the server got on a path; this waits for exactly one role
		// record before reading index 0.
		await(() -> ZCServer.received("game/role").size() == 1);
		print("server kept role " + ZCServer.received("game/role").get(0));

		PayParams pay = new PayParams();
		pay.setOrderID("ORDER-20261212-000000001");
		pay.setPrice(6);
		pay.setProductId("gem60");
		pay.setProductName("60 gems");
		pay.setProductDesc("60");
		pay.setRoleId("r-7");
		pay.setRoleName("Knight");
		pay.setRoleLevel(12);
		pay.setServerId(3);
		pay.setServerName("S3");
		sdk.pay(pay);
		// Pay finishes when the newest line starts with "BzSDK onResult 11".
		await(() -> last().startsWith("BzSDK onResult 11"));

		sdk.logout();
		await(() -> last().equals("BzSDK onLogout"));
		// get(0) throws IndexOutOfBoundsException if the server kept no signout record.
		print("server kept signout " + ZCServer.received("game/signout").get(0));

		// The QuickSDK framework's side: the test channel's float tool bar, pay dialog and qkfx exit alert
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			public void onSuccess(UserInfo user) { print("QuickSDK switched account to " + user.getUserName()); }
			public void onFailed(String message) { print("QuickSDK switch failed " + message); }
		});
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			public void onSuccess() { print("QuickSDK exit notifier called"); }
		});
		FloatToolBar.init(game);
		FloatToolBar.show();
		// openMenu clicks the float button and returns the menu list of the dialog that opens.
		ListView menu = openMenu(game);
		print("float tool bar menu has " + menu.getCount() + " rows");
		// Clicks the third row (position 2, id 2), then idles so the dialog it opens is built
		// before click looks for its 成功 button.
		menu.performItemClick(null, 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		click(ShadowDialog.getLatestDialog(), "成功");
		ApiStatus status = UserAdapter.getInstance().getApiStatus();
		// The recorder shares the adapter's single ApiStatus, so the counts added here are the
		// ones it checks.
		ApiRecorder recorder = UserAdapter.getInstance().getApiRecorder(game);
		status.addInitCount();
		recorder.checkInitState();

		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp-1");
		order.setGoodsID("gem60");
		order.setGoodsName("60 gems");
		order.setCount(60);
		order.setAmount(6);
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setGameRoleID("r-7");
		roleInfo.setGameRoleName("Knight");
		roleInfo.setGameRoleLevel("12");
		roleInfo.setServerID("3");
		roleInfo.setServerName("S3");
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { print("pay dialog answered which=" + which); }
		};
		// Both buttons share answer, so the printed which value (positive or negative) tells which
		// was pressed.
		LoadingDialog2 payDialog = new LoadingDialog2.Builder(game).setTitle("支付").setOrderInfo(order, roleInfo)
				.setPositiveButton("成功", answer).setNegativeButton("失败", answer).create();
		payDialog.show();
		// text returns the first TextView starting with "goodsName", or "" if there is none.
		print("pay dialog shows:\n" + text(payDialog.getWindow().getDecorView(), "goodsName"));
		click(payDialog, "失败");
		status.addPayCount();
		recorder.recordPay("qk-order-1", order, roleInfo);
		// Reopens the menu and clicks row 0; the newest dialog's TextViews are then gathered in
		// tree order.
		openMenu(game).performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder records = new StringBuilder();
		for (TextView v : all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<TextView>())) {
			// Replaces "\r\n" with "; " so each record prints on one indented line.
			records.append("\n   ").append(v.getText().toString().replace("\r\n", "; "));
		}
		print("test records show:" + records);

		AlertDialog alert = new AlertDialog(game);
		alert.show();
		// 10004 is the id AlertDialogLayout gives its close button.
		alert.findViewById(10004).performClick();

		AndroidUtils.Init(game);
		// Idles so work posted by Init runs before the clipboard is used.
		shadowOf(Looper.getMainLooper()).idle();
		AndroidUtils.SetClipboardText("invite code 42");
		print("AndroidUtils clipboard: " + AndroidUtils.GetClipboardText() + ", network status: "
				+ AndroidUtils.CheckNetworkStatus());
		byte[] secret = Rc4Cipher.encrypt("hello".getBytes());
		// BigInteger(1, bytes) reads the bytes as a positive number, so leading zero bytes vanish
		// from the hex: {0x00, 0x1f} prints "1f".
		print("Rc4Cipher encrypt: " + new java.math.BigInteger(1, secret).toString(16) + ", decrypt: "
				+ new String(Rc4Cipher.decrypt(secret)));

		sdk.exit();
		// Clicks the exit dialog's right button; in ZCProxy.exitApp that button reports play time
		// and finishes the activity once the request completes.
		ShadowDialog.getLatestDialog().findViewById(R.id.zc_dialog_exit_btnr).performClick();
		await(() -> game.isFinishing());
		print("exit reported play time " + ZCServer.received("game/duration_report").get(0)
				+ ", game finishing: " + game.isFinishing());
		// Stopped last, after the duration record has been read.
		ZCServer.stop();
	}

	/**
	 * Clicks every FloatButton in any window attached through the application's window manager,
	 * then returns the first ListView of the newest dialog, or null if it has none.
	 */
	private static ListView openMenu(Activity game) {
		ShadowWindowManagerImpl windows = Shadow.extract(game.getApplication().getSystemService(Context.WINDOW_SERVICE));
		for (View window : windows.getViews()) {
			FloatButton button = find(window, FloatButton.class);
			if (button != null) {
				button.performClick();
			}
		}
		return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
	}

	private void print(String line) {
		results.add(line);
		System.out.println(">> " + line);
	}

	private String last() {
		// Gives "" when nothing has been printed, so await predicates can call startsWith or
		// equals without failing.
		return results.isEmpty() ? "" : results.get(results.size() - 1);
	}

	/**
	 * Checks the condition before each wait, so a condition that is already true returns at once.
	 * Otherwise it runs up to 500 rounds of a 10 ms sleep plus a looper idle (about 5 s) and then
	 * returns silently.
	 */
	private static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Clicks every TextView whose text equals label exactly, so duplicates are all clicked, then
	 * idles to run the click handlers.
	 */
	private static void click(Dialog dialog, String label) {
		for (TextView v : all(dialog.getWindow().getDecorView(), new ArrayList<TextView>())) {
			if (label.equals(v.getText().toString())) {
				v.performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View root, String prefix) {
		for (TextView v : all(root, new ArrayList<TextView>())) {
			if (v.getText().toString().startsWith(prefix)) {
				return v.getText().toString();
			}
		}
		return "";
	}

	/**
	 * Depth-first and pre-order, with root itself counted; the first match wins and null means no
	 * view of that type.
	 */
	private static <V extends View> V find(View root, Class<V> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			V found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Pre-order walk that appends each TextView to into and returns that same list.
	 */
	private static List<TextView> all(View root, List<TextView> into) {
		if (root instanceof TextView) {
			into.add((TextView) root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			all(((ViewGroup) root).getChildAt(i), into);
		}
		return into;
	}
}
