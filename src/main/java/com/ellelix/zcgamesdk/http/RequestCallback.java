/*
 * Adapts Retrofit callbacks to simpler hooks: subclasses implement onSuccess and may override
 * onFailure(ResponseError) and onComplete. Successful HTTP responses go to onSuccess. Error
 * responses have their body parsed as an HttpErrorMsg, optionally shown as a toast, and reported
 * through onFailure. Network exceptions map to a timeout or connection error. Cancelled calls end
 * silently, without onComplete.
 */
package com.ellelix.zcgamesdk.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ellelix.zcgamesdk.ZCProxy;
import com.ellelix.zcgamesdk.model.HttpErrorMsg;
import com.ellelix.zcgamesdk.util.DialogConflict;
import com.ellelix.zcgamesdk.util.Logger;
import com.ellelix.zcgamesdk.util.ToastView;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RequestCallback<T> implements Callback<T> {

    /**
     * When false, server error messages go to onFailure without a toast.
     */
    private boolean needTip = true;

    public RequestCallback() {
    }

    public RequestCallback(boolean needTip) {
        this.needTip = needTip;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (call.isCanceled()) {
            return;
        }
        if (response.isSuccessful()) {
            try {
                // Exceptions thrown by the subclass are printed and swallowed so that onComplete
                // still runs.
                onSuccess(response.body());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String errorMsg = null;
            try {
                errorMsg = response.errorBody().string();
                Gson gson = new Gson();
                HttpErrorMsg httpErrorMsg = gson.fromJson(errorMsg, HttpErrorMsg.class);
                if (needTip) {
                    ToastView.makeText(ZCProxy.activity.getApplicationContext(), httpErrorMsg.getError());
                }
                onFailure(ResponseError.of(httpErrorMsg.getError()));
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e("APICall", "errorMsg=" + errorMsg);
                if (!TextUtils.isEmpty(errorMsg) && errorMsg.equals("[]")) {
                    // A body of exactly "[]" fails to parse as an object and is treated as
                    // success; response.body() is null here because Retrofit sets no body on
                    // unsuccessful responses.
                    onSuccess(response.body());
                }
            }
            // Status 422 logs the user out and shows the conflict dialog whether or not the error
            // body parsed.
            switch (response.code()) {
                case 422://用户冲突
                    ZCProxy.exitLogin(ZCProxy.activity);
                    DialogConflict.getInstance().showDialog(ZCProxy.activity);
                    break;
            }
        }
        onComplete();
    }

    @Override
    public final void onFailure(Call<T> call, Throwable throwable) {
        throwable.printStackTrace();
        if (call.isCanceled()) {
            return;
        }
        if (throwable instanceof SocketTimeoutException) {
            onFailure(ResponseError.TIMEOUT);
        } else {
            onFailure(ResponseError.CONNECT);
        }
        onComplete();
    }

    protected void onFailure(ResponseError error) {
    }

    protected abstract void onSuccess(T data);

    protected void onComplete() {
    }

}
