/*
 * Callbacks the host implements; ZCProxy calls them with the init, login, logout and pay outcomes,
 * adding a message on failure or cancel.
 */
package com.ellelix.zcgamesdk.minterface;

import com.ellelix.zcgamesdk.model.SubAccount;

public interface ZCSDKEventReceiver {

    void onZCInitSuccess();

    void onZCInitFailed(String s);

    void onZCLoginSuccess(SubAccount subAccount);

    void onZCLoginFailed(String s);

    void onZCLoginCancel(String s);

    void onZCLogoutSuccess();

    void onZCPaySuccess();

    void onZCPayFailed(String s);

    void onZCPayCancel();
}
