/*
 * Stand-in for the ZC SDK's payment page (not rebuilt here). It takes the order and answers on
 * the main thread, as the page would after the player leaves it. It answers unpaid; only a test's
 * own call to answerNext() makes it answer paid or cancelled, for the next order only.
 */
package com.ellelix.zcserver;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ellelix.zcgamesdk.model.PayInfo;

public final class PayPage {

	public enum Answer { PAID, UNPAID, CANCELLED }

	public interface Listener {
		void onPaid();

		void onUnpaid(String message);

		void onCancelled();
	}

	private static Answer next = Answer.UNPAID;

	/** For tests: the answer to the next order. */
	public static synchronized void answerNext(Answer answer) {
		next = answer;
	}

	public static void open(Activity activity, final PayInfo order, final Listener listener) {
		final Answer answer;
		synchronized (PayPage.class) {
			answer = next;
			next = Answer.UNPAID;
		}
		System.out.println("PayPage: order " + order.getOrder() + " " + order.getProduct_name()
				+ " amount " + order.getOrder_amount() + " -> " + answer);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (answer == Answer.PAID) {
					listener.onPaid();
				} else if (answer == Answer.CANCELLED) {
					listener.onCancelled();
				} else {
					listener.onUnpaid("订单 " + order.getOrder() + " 未支付");
				}
			}
		});
	}
}
