/*
 * Records the game's SDK calls and collects integration problems for display. Record methods
 * format a text into logs, may show a toast, and hand an error list to ApiChecker, which appends
 * messages. Counters in the shared ApiStatus gate the check methods, so each runs only when its
 * counter reads exactly 1. recordPay also checks the role stored by the latest recordRoleInfo
 * call. The getters return the live lists, not copies.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.content.Context;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.ArrayList;
import java.util.List;

public final class ApiRecorder{
	private ApiChecker checker;

	private ApiStatus apiStatus;
	private Context context;
	/**
	 * Error lists per area: initErrors and logoutErrors only grow within this class, while
	 * payErrors is rebuilt on every recordPay.
	 */
	private List<String> initErrors;
	private List<String> payErrors;
	private List<String> logoutErrors;
	private List<String> logs;
	/**
	 * The last role passed to recordRoleInfo. It stays null until then, and while it is null
	 * recordPay skips the stored-role field check.
	 */
	private GameRoleInfo roleInfo;
	private boolean roleCreated;
	
	public ApiRecorder(Context context,ApiStatus apiStatus) {
		super();
		this.apiStatus = apiStatus;
		this.context = context;
		checker = new ApiChecker(context, apiStatus);
		initErrors = new ArrayList<String>();
		payErrors = new ArrayList<String>();
		logoutErrors = new ArrayList<String>();
		logs = new ArrayList<String>();
	}
	/**
	 * 弹出提示信息
	 */
	private void showMessage(String message){
		ToastUtils.makeToast(context, message).show();
	}

	/**
	 * 记录输出角色信息
	 */
	private void logRoleInfo(GameRoleInfo roleInfo,boolean roleCreated){
		String result = "";
		StringBuilder sb = new StringBuilder();
		sb.append("setGameRoleInfo\r\n");
		if(apiStatus.getRoleInfoCount() == 1){
			sb.append("( user: "+User.getInstance().getUserInfo().getUserName()+"  uid: "+ User.getInstance().getUserInfo().getUID() + " )\r\n");
		}
		if(roleCreated){
			sb.append("创建角色"+"\r\n");
		}
		sb.append("调用次数:"+apiStatus.getRoleInfoCount()+"\r\n");
		sb.append("createRole: "+roleCreated+"\r\n");
		sb.append("createRoleTime: "+roleInfo.getRoleCreateTime()+"\r\n");
		sb.append("ServerID: "+roleInfo.getServerID()+"\r\n");
		sb.append("GameBalance: "+roleInfo.getGameBalance()+"\r\n");
		sb.append("GameRoleID: "+roleInfo.getGameRoleID()+"\r\n");
		sb.append("GameRoleLevel: "+roleInfo.getGameRoleLevel()+"\r\n");
		sb.append("GameRoleName: "+roleInfo.getGameRoleName()+"\r\n");
		sb.append("PartyName: "+roleInfo.getPartyName()+"\r\n");
		sb.append("VipLevel: "+roleInfo.getVipLevel()+"\r\n");
		sb.append("ServerID: "+roleInfo.getServerID()+"\r\n");
		sb.append("ServerName: "+roleInfo.getServerName());
		result = sb.toString();
		//弹出提示
		ToastUtils.makeToast(context, result).show();
		//记录操作
		logs.add(result);
	}
	/**
	 * 记录支付信息
	 */
	private void logPayInfo(String orderId,OrderInfo orderInfo,GameRoleInfo roleInfo){
		StringBuilder sb = new StringBuilder();
		// Appends the payment text to logs only, without a toast.
		sb.append("pay\r\n");
		if(apiStatus.getPayCount() == 1){//调用次数
			sb.append("( user: "+User.getInstance().getUserInfo().getUserName()+"  uid: "+ User.getInstance().getUserInfo().getUID() + " )\r\n");
		}
		sb.append("orderId: "+orderId+"\r\n");
		sb.append("amount: "+orderInfo.getAmount()+"\r\n");
		sb.append("count: "+orderInfo.getCount()+"\r\n");
		sb.append("cpOrderId: "+orderInfo.getCpOrderID()+"\r\n");
		sb.append("goodsId: "+orderInfo.getGoodsID()+"\r\n");
		sb.append("goodsName: "+orderInfo.getGoodsName()+"\r\n");
		sb.append("ServerID: "+roleInfo.getServerID()+"\r\n");
		sb.append("ServerName: "+roleInfo.getServerName());
		String orderInfoStr = sb.toString();
		logs.add(orderInfoStr);
	}
	/**
	 * 检验初始化是否被多次调用
	 */
	public void checkInit(){
		// Checks for repeated init only at the first login, when the login counter is exactly 1,
		// so later logins don't add the same message again.
		if(apiStatus.getLoginCount()==1){
			checker.checkInitRepeated(initErrors);
		}
	}
	/**
	 * 记录角色信息
	 */
	public void recordRoleInfo(GameRoleInfo roleInfo,boolean roleCreated){
		StringBuilder sb = new StringBuilder();
		sb.append("setGameRoleInfo\r\n");
		// Only the first submission, when the counter equals 1, carries the logged-in user's name
		// and uid; getUserInfo() must not return null at that point.
		if(apiStatus.getRoleInfoCount() == 1){
			sb.append("( user: "+User.getInstance().getUserInfo().getUserName()+"  uid: "+ User.getInstance().getUserInfo().getUID() + " )\r\n");
		}
		if(roleCreated){
			sb.append("创建角色"+"\r\n");
		}
		sb.append("调用次数:"+apiStatus.getRoleInfoCount()+"\r\n");
		sb.append("createRole: "+roleCreated+"\r\n");
		sb.append("createRoleTime: "+roleInfo.getRoleCreateTime()+"\r\n");
		sb.append("ServerID: "+roleInfo.getServerID()+"\r\n");
		sb.append("GameBalance: "+roleInfo.getGameBalance()+"\r\n");
		sb.append("GameRoleID: "+roleInfo.getGameRoleID()+"\r\n");
		sb.append("GameRoleLevel: "+roleInfo.getGameRoleLevel()+"\r\n");
		sb.append("GameRoleName: "+roleInfo.getGameRoleName()+"\r\n");
		sb.append("PartyName: "+roleInfo.getPartyName()+"\r\n");
		sb.append("VipLevel: "+roleInfo.getVipLevel()+"\r\n");
		sb.append("ServerID: "+roleInfo.getServerID()+"\r\n");
		sb.append("ServerName: "+roleInfo.getServerName());
		String roleInfoStr = sb.toString();
		ToastUtils.makeToast(context, roleInfoStr).show();
		logs.add(roleInfoStr);
		// Kept so that recordPay can validate the most recent role even when the pay call passes a
		// different GameRoleInfo.
		this.roleInfo = roleInfo;
		this.roleCreated = roleCreated;
	}
	/**
	 * 检验支付接口的调用
	 */
	public void recordPay(String orderId,OrderInfo orderInfo,GameRoleInfo roleInfo){
		StringBuilder sb = new StringBuilder();
		sb.append("pay\r\n");
		if(apiStatus.getPayCount() == 1){//调用次数
			sb.append("( user: "+User.getInstance().getUserInfo().getUserName()+"  uid: "+ User.getInstance().getUserInfo().getUID() + " )\r\n");
		}
		sb.append("orderId: "+orderId+"\r\n");
		sb.append("amount: "+orderInfo.getAmount()+"\r\n");
		sb.append("count: "+orderInfo.getCount()+"\r\n");
		sb.append("cpOrderId: "+orderInfo.getCpOrderID()+"\r\n");
		sb.append("goodsId: "+orderInfo.getGoodsID()+"\r\n");
		sb.append("goodsName: "+orderInfo.getGoodsName()+"\r\n");
		sb.append("ServerID: "+roleInfo.getServerID()+"\r\n");
		sb.append("ServerName: "+roleInfo.getServerName());
		String orderInfoStr = sb.toString();
		logs.add(orderInfoStr);
		// Cleared before the checks so that payErrors describes only the latest payment.
		payErrors.clear();
		//检验是否调用了提交角色信息接口
		checker.checkRoleInfoCalled(payErrors);
		//生命周期接口是否遗漏调用
		checker.checkLifecycleCalled(payErrors);
		//检验角色信息
		if(this.roleInfo!=null){
			checker.checkRoleInfo(payErrors,this.roleInfo);
		}
		// Validates the role passed with the payment itself; its messages carry the pay prefix
		// instead of the role prefix.
		checker.checkPayInfo(payErrors,roleInfo);
	
	}
	/**
	 * 检验是否在oncreate中调用
	 */
	public void checkInitPlacement(){
		// Runs once, at the first onStart: if init has not been counted by then, this is reported
		// as init not being called in onCreate.
		if(apiStatus.getOnStartCount()==1){
			checker.checkInitInOnCreate(initErrors);
		}
	}
	public void checkInitState(){
		// All three init checks run once, on the first init call. checkMainThread tests the thread
		// running this method, so this must run on the thread that called init.
		if(apiStatus.getInitCount()==1){
			checker.checkOrientation(initErrors);
			checker.checkTargetSdk(initErrors);
			checker.checkMainThread(initErrors,"init");
		}
	}
	public void checkLogout(){
		// Logout checks only the thread, and only on the first logout.
		if(apiStatus.getLogoutCount() == 1){
			checker.checkMainThread(logoutErrors,"logout");
		}
	}
	public List<String> getInitErrors() {
		return initErrors;
	}
	public List<String> getPayErrors() {
		return payErrors;
	}
	public List<String> getLogoutErrors() {
		return logoutErrors;
	}
	public List<String> getLogs() {
		return logs;
	}
	
	
}
