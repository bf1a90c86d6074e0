/*
 * Maps game calls onto ZCProxy and reports results through BzSDK. initSDK(Activity, params) stores
 * the activity and reads APPID and APPKEY. On its first call only, it registers a receiver that
 * turns ZCProxy events into BzSDK result codes and moves the shared state field; it then routes
 * activity lifecycle callbacks to ZCProxy. The other entry points use the stored activity, so
 * initSDK(Activity, params) must run first, and most post their ZCProxy calls through
 * BzSDK.runOnMainThread.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.widget.Toast;

import com.bzsuper.sdk.ActivityCallbackAdapter;
import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.SDKTools;
import com.bzsuper.sdk.UserExtraData;
import com.ellelix.zcgamesdk.ZCProxy;
import com.ellelix.zcgamesdk.minterface.ZCSDKEventReceiver;
import com.ellelix.zcgamesdk.model.GameRoleInfo;
import com.ellelix.zcgamesdk.model.PayInfo;
import com.ellelix.zcgamesdk.model.SubAccount;
import com.ellelix.zcgamesdk.util.SPUtil;

import org.json.JSONObject;

/**
 * 每个渠道的差异性 ，封装在该类的各个方法中
 * 游戏只需要按照此类提供的方法调用即可，无需关注渠道的差异
 *
 */

public class EllelixSDK  {

	private static EllelixSDK instance = null;
	
	private Activity context;
	
	private String APPID;
	private String APPKEY;
	
	/**
	 * Makes ZCProxy.init run once; later initSDK(Activity, params) calls only overwrite APPID and
	 * APPKEY, which ZCProxy never receives again.
	 */
	private boolean firstInit = true;

	/**
	 * login and isLogined compare this by ordinal, so the order of the SDKState constants matters.
	 */
	private SDKState state = SDKState.StateDefault;

	private EllelixSDK(){
		
	}
	
	public static EllelixSDK getInstance(){
		if(instance == null){
			instance = new EllelixSDK();
		}
		return instance;
	}
	
	public void initSDK(Activity context, SDKParams params){
		// Must be set before parseSDKParams, which passes this activity to SPUtil, ZCProxy.init
		// and isScreenPortrait.
		this.context = context;
		//SDK初始化代码
		ZCProxy.attachBaseContext(context);
		parseSDKParams(params);
		initSDK();
	}

	/**
	 * Does not call ZCProxy.init; state reaches StateInited only through onZCInitSuccess. When
	 * login calls this again, it just resets state to StateIniting and re-registers the lifecycle
	 * callbacks.
	 */
	public void initSDK(){

		state = SDKState.StateIniting;
		BzSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onResume() {
				super.onResume();
				ZCProxy.onZCResume();

			}

			@Override
			public void onPause() {
				super.onPause();
				ZCProxy.onZCPause();
			}

			@Override
			public void onStop() {
				super.onStop();
				ZCProxy.onZCStop();
			}

			@Override
			public void onRestart() {
				super.onRestart();
				ZCProxy.onZCRestart();
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				ZCProxy.onZCDestroy();
			}

			@Override
			public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
				super.onRequestPermissionResult(requestCode, permissions, grantResults);
				ZCProxy.onZCRequestPermissionsResult(requestCode,permissions,grantResults);
			}

			// Unlike the other overrides, super is not called here, so back handling goes only to
			// ZCProxy.onZCBackPressed.
			@Override
			public void onBackPressed() {
				ZCProxy.onZCBackPressed(context);
			}
		});
	}

	private void parseSDKParams(SDKParams params){
        APPID = params.getString("APPID");
        APPKEY = params.getString("APPKEY");
		if(firstInit){
			firstInit = false;
			// Auto-login is switched off before init and again before each login.
			SPUtil.setAutoLogin(context,false);
			// The last int flag is 1 for portrait and 0 otherwise.
			ZCProxy.init(context,APPID,APPKEY,isScreenPortrait()?1:0, new ZCSDKEventReceiver() {
				@Override
				public void onZCInitSuccess() {
					// Codes sent to BzSDK: 1 init ok, 2 init failed, 5 login failed or cancelled,
					// 10 paid, 11 pay failed, 33 pay cancelled. A failed init leaves state at
					// StateIniting.
					BzSDK.getInstance().onResult(1, "init success");
					state = SDKState.StateInited;
				}

				@Override
				public void onZCInitFailed(String s) {
					BzSDK.getInstance().onResult(2, s);
				}

				@Override
				public void onZCLoginSuccess(SubAccount subAccount) {
					state = SDKState.StateLogined;
					JSONObject json = new JSONObject();
					// If a put throws, the partly filled object is still reported, e.g. with Id
					// but no Name.
					try{
						json.put("Id",subAccount.getId());
						json.put("Name",subAccount.getName());
					}catch (Exception e){
						e.printStackTrace();
					}
					BzSDK.getInstance().onLoginResult(json.toString());
				}

				@Override
				public void onZCLoginFailed(String s) {
					BzSDK.getInstance().onResult(5, "登录失败");
				}

				@Override
				public void onZCLoginCancel(String s) {
					BzSDK.getInstance().onResult(5, "登录失败");
				}

				@Override
				public void onZCLogoutSuccess() {
					// Returning to StateInited makes isLogined false, so pay is refused until the
					// next login succeeds.
					state = SDKState.StateInited;
					BzSDK.getInstance().onLogout();
				}

				@Override
				public void onZCPaySuccess() {
					BzSDK.getInstance().onResult(10, "支付成功");
				}

				@Override
				public void onZCPayFailed(String s) {
					BzSDK.getInstance().onResult(11, "支付失败");
				}

				@Override
				public void onZCPayCancel() {
					BzSDK.getInstance().onResult(33, "支付取消");
				}
			});
		}
	}

	private boolean isScreenPortrait(){
		Configuration configuration = context.getResources().getConfiguration(); //获取设置的配置信息
		int orientation = configuration.orientation; //获取屏幕方向
		// Orientations other than portrait, including undefined, count as landscape.
		if(orientation == Configuration.ORIENTATION_LANDSCAPE){
			return false;
		}else if(orientation == Configuration.ORIENTATION_PORTRAIT){
			return true;
		}
		return false;
	}

	public void login(){
		// True for StateDefault and StateIniting, i.e. before onZCInitSuccess has arrived.
		if(state.ordinal() < SDKState.StateInited.ordinal()){
			initSDK();
		}

		//check network now.
		if(!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext())){
			BzSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}
		SPUtil.setAutoLogin(context,false);
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ZCProxy.startLogin(context);
			}
		});

	}
	
	/**
	 * switchLogin and logout both call exitLogin; state is reset only when ZCProxy answers with
	 * onZCLogoutSuccess.
	 */
	public void switchLogin(){
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ZCProxy.exitLogin(context);
			}
		});
	}

	public void logout(){
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ZCProxy.exitLogin(context);
			}
		});
	}


	public void showUserCenter(){
	}
	
	public void exit(){
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ZCProxy.exitApp(context);
			}
		});
	}
	
	public void submitGameData(final UserExtraData data){
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				GameRoleInfo gameRoleInfo = new GameRoleInfo();
				gameRoleInfo.setRole(data.getRoleName());//"当前角色名称"
				gameRoleInfo.setRole_id(data.getRoleID());//"当前角色id"
				gameRoleInfo.setGame_name(getCurrentApplicationName(context));//"当前游戏名称"
				gameRoleInfo.setZone(data.getServerName());//"当前区名称"
				// Concatenating with "" turns the number into text, e.g. server 3 becomes "3".
				gameRoleInfo.setZone_id(data.getServerID()+"");//"当前区id"
				gameRoleInfo.setRole_level(data.getRoleLevel());// 角色等级
				gameRoleInfo.setBalance(data.getMoneyNum()+"");//"当前游戏余额"
				ZCProxy.reportRoleInfo(context,gameRoleInfo);
			}
		});
	}

	/**
	 * Looks up this package's ApplicationInfo and returns its display label as the game name.
	 */
	private String getCurrentApplicationName(Context context) {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = context.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		return (String) packageManager.getApplicationLabel(applicationInfo);
	}

	public void pay(final PayParams data){
		// Fails with code 2, which the init-failure callback also uses.
		if(!isLogined()){
			BzSDK.getInstance().onResult(2, "The sdk is not logined.");
			return;
		}
		
		//check network now.
		if(!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext())){
			BzSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}

		// Order IDs shorter than 23 characters, the empty one included, only show a toast; BzSDK
		// receives no result for them.
		if("".equals(data.getOrderID()) || data.getOrderID().length() < 23){
			BzSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "订单号异常,请稍候重试", Toast.LENGTH_SHORT).show();
				}
			});
			return;
		}
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Role info is reported in the same main-thread task, just before startPay.
				GameRoleInfo gameRoleInfo = new GameRoleInfo();
				gameRoleInfo.setRole(data.getRoleName());//"当前角色名称"
				gameRoleInfo.setRole_id(data.getRoleId());//"当前角色id"
				gameRoleInfo.setGame_name(getCurrentApplicationName(context));//"当前游戏名称"
				gameRoleInfo.setZone(data.getServerName());//"当前区名称"
				gameRoleInfo.setZone_id(data.getServerId()+"");//"当前区id"
				// Here the role level is turned into text; submitGameData passes getRoleLevel
				// unchanged.
				gameRoleInfo.setRole_level(data.getRoleLevel()+"");// 角色等级
				ZCProxy.reportRoleInfo(context,gameRoleInfo);
				PayInfo payInfo = new PayInfo();
				payInfo.setZone(data.getServerName());
				payInfo.setZone_id(data.getServerId());
				payInfo.setRole(data.getRoleName());
				payInfo.setRole_id(data.getRoleId());
				payInfo.setOrder(data.getOrderID());
				// Price becomes text, e.g. 6 gives "6". The product quantity field gets the
				// product description, and the callback field gets the extension string.
				payInfo.setOrder_amount(data.getPrice()+"");
				payInfo.setProduct_id(data.getProductId());
				payInfo.setProduct_name(data.getProductName());
				payInfo.setProduct_quantity(data.getProductDesc()+"");
				payInfo.setCallback(data.getExtension());
				ZCProxy.startPay(context,payInfo);
			}
		});
	}

	public boolean isLogined() {
		// True only for StateLogined and any constant declared after it.
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}

	enum SDKState{
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined
	}
}
