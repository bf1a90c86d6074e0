/*
 * Result callback for a role's creation time: success with the time string, or failure.
 */
package com.qk.plugin.qkfx;

/**
 * 获取角色创建时间的结果回调，由 PluginHandler 调用
 */
public interface CreateTimeNotifier {

	void getCreateTimeSuccess(String createTime);

	void getCreateTimeFailed();
}
