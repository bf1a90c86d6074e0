/*
 * Exercises the SDK's HTTP layer against ZCServer through ZCSDKHttpApi and RequestCallback. The
 * tests cover signed requests, a refused signature, a 404 with an empty-array body, the conflict
 * flow when an account signs in again, and a refused connection. Cb records onSuccess or onFailure
 * in fields that waitFor polls.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bzsuper.sdk.UserExtraData;
import com.ellelix.zcgamesdk.ZCProxy;
import com.ellelix.zcgamesdk.http.RequestCallback;
import com.ellelix.zcgamesdk.http.ResponseError;
import com.ellelix.zcgamesdk.http.ZCSDKHttpApi;
import com.ellelix.zcgamesdk.model.ConfigBean;
import com.ellelix.zcgamesdk.util.UserInfo;
import com.ellelix.zcserver.ZCServer;
import com.zennotro.lzxmw2.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class ZCHttpTest extends ZCTestBase {

	/**
	 * The fields are volatile so that values written by whichever thread delivers the callback are
	 * seen by the polling loop; body and error stay null until a callback runs.
	 */
	static class Cb<T> extends RequestCallback<T> {
		volatile T body;
		volatile String error;

		protected void onSuccess(T data) { body = data; }

		protected void onFailure(ResponseError e) { error = e.getMessage(); }
	}

	@Test
	public void signedRequestsPassAndWrongKeyIsRefused() throws Exception {
		login("grace");
		Cb<UserInfo> info = new Cb<>();
		ZCSDKHttpApi.service().getUserinfo().enqueue(info);
		waitFor(() -> info.body != null);
		assertEquals("grace", info.body.getName());
		// The client now signs with a key ZCServer does not hold, so the MD5 SIGN check fails with
		// 403 "签名错误", which reaches both onFailure and a toast.
		ZCProxy.mGameKey = "not-the-key";
		Cb<UserInfo> refused = new Cb<>();
		ZCSDKHttpApi.service().getUserinfo().enqueue(refused);
		waitFor(() -> refused.error != null);
		assertEquals("签名错误", refused.error);
		assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void errorBodyOfEmptyArrayCountsAsSuccess() {
		List<String> calls = new ArrayList<>();
		new RequestCallback<ConfigBean>() {
			protected void onSuccess(ConfigBean data) { calls.add("success"); }

			protected void onComplete() { calls.add("complete"); }
		}.onResponse(ZCSDKHttpApi.service().config(), Response.error(404, ResponseBody.create(MediaType.parse("application/json"), "[]")));
		assertEquals(List.of("success", "complete"), calls);
	}

	@Test
	public void conflictLogsOutAndOffersSignInAgain() throws Exception {
		login("henry");
		// A second sign-in issues a newer token, so the token the SDK holds is stale and its next
		// request gets 422 "账号已在其他设备登录".
		ZCServer.signIn("henry");
		sdk.submitGameData(new UserExtraData());
		waitFor(() -> events.contains("logout"));
		assertEquals("henry", ((TextView) dialog().findViewById(R.id.conflict_login_username)).getText().toString());
		dialog().findViewById(R.id.conflict_login_btn).performClick();
		assertTrue(dialog().findViewById(R.id.et_bzsdk_login_username).isShown());
		// Exactly one logout, even though the conflict dialog and a new login page followed.
		assertEquals(1, events.stream().filter("logout"::equals).count());
	}

	@Test
	public void refusedConnectionGivesConnect() throws Exception {
		// While stopped, connections to the port are refused.
		ZCServer.stop();
		Cb<ConfigBean> cb = new Cb<>();
		try {
			ZCSDKHttpApi.service().config().enqueue(cb);
			waitFor(() -> cb.error != null);
		} finally {
			// start() binds the port kept from the first start, so the base URL set in setUp stays
			// valid for later tests.
			ZCServer.start(ID, KEY);
		}
		assertEquals(ResponseError.CONNECT.getMessage(), cb.error);
	}
}
