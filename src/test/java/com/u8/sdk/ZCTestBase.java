/*
 * Starts ZCServer, or reuses the running one, registering ID and KEY and passing its base URL in
 * the zcsdk.base_url property. It builds an activity, gives it to BzSDK, and turns every listener
 * callback into a string in events, then inits a fresh SDK and waits for the init result. The
 * helpers run asynchronous work by idling the main looper, reach the latest dialog, sign in
 * through the login page and read back the last accepted request.
 */
package com.u8.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.SDKParams;
import com.ellelix.zcserver.ZCServer;
import com.zennotro.lzxmw2.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The game's side: the server stand-in, a game activity, BzSDK's listener, a fresh EllelixSDK.initSDK. */
@RunWith(RobolectricTestRunner.class)
public abstract class ZCTestBase {
	/**
	 * KEY is both registered with ZCServer for ID and passed as APPKEY, so the SDK's signatures
	 * match.
	 */
	static final String ID = "1001", KEY = "key-1001";
	final List<String> events = new ArrayList<>();
	Activity act;
	EllelixSDK sdk;
	/**
	 * Counted before init because ZCServer's record is static and holds every earlier test's
	 * requests.
	 */
	int configsBefore;

	@Before
	public void setUp() throws Exception {
		System.setProperty("zcsdk.base_url", ZCServer.start(ID, KEY));
		act = Robolectric.buildActivity(Activity.class).setup().get();
		BzSDK.getInstance().setContext(act);
		BzSDK.getInstance().setSDKListener(new BzSDK.Listener() {
			public void onResult(int code, String msg) { events.add(code + " " + msg); }
			public void onLoginResult(String result) { events.add(result); }
			public void onLogout() { events.add("logout"); }
		});
		configsBefore = ZCServer.received("auth/config").size();
		init(ID);
		// Init answers asynchronously; waiting makes every test start with the init result at
		// events[0].
		waitFor(() -> !events.isEmpty());
	}

	/** EllelixSDK is a singleton that inits ZCProxy once: inits a new one with the given APPID. */
	void init(String appId) throws Exception {
		Field f = EllelixSDK.class.getDeclaredField("instance");
		f.setAccessible(true);
		// Passing null as the receiver clears the static field, so getInstance() builds a new
		// EllelixSDK and initSDK runs again.
		f.set(null, null);
		Map<String, String> p = new HashMap<>();
		p.put("APPID", appId);
		p.put("APPKEY", KEY);
		sdk = EllelixSDK.getInstance();
		sdk.initSDK(act, new SDKParams(p));
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		// Polls at most 500 times, sleeping 10 ms (about 5 s) and idling the main looper each time
		// so that posted callbacks run.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition never became true.
		assertTrue(done.call());
	}

	static Dialog dialog() {
		// This is the latest dialog Robolectric recorded, even if it has since been dismissed,
		// which is why tests check isShowing().
		return ShadowDialog.getLatestDialog();
	}

	void login(String account) throws Exception {
		sdk.login();
		((EditText) dialog().findViewById(R.id.et_bzsdk_login_username)).setText(account);
		dialog().findViewById(R.id.btn_bzsdk_login_sucess).performClick();
		// Sign-in and the user-info request finish later, so this waits for the login JSON that
		// names this account.
		waitFor(() -> events.stream().anyMatch(e -> e.contains("\"Name\":\"" + account + "\"")));
	}

	static Map<String, String> last(String path) {
		List<Map<String, String>> r = ZCServer.received(path);
		// An empty map makes get() return null instead of throwing when a path was never
		// requested.
		return r.isEmpty() ? new HashMap<String, String>() : r.get(r.size() - 1);
	}
}
