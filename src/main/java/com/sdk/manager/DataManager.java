package com.sdk.manager;

import android.content.Context;

/**
 * Device info, invitations, address lookup, feed, likes and system notices.
 */
public interface DataManager extends BaseManager {
	void uploadDeviceinfo(String deviceinfo, String deviceinfoFull, String tags);
	void inviteIndex();
	/**
	 * Only method here that takes a Context directly instead of the one given to init.
	 */
	void fetchAddress(Context context, String version);
	
	/**
	 * 获取朋友圈
	 * @param pageIndex
	 * @param pageSize
	 */
	void getDynamic(int pageIndex, int pageSize);
	
	/**
	 * 点赞
	 * @param dst
	 * @param behavior
	 */
	void dynamicBehavior(String dst, String behavior);
	
	/**
	 * 点赞列表
	 * @param src
	 * @param behavior
	 */
	void dynamicPerson(String src, String behavior,int page,int pageSize);
	
	/**
	 * 系统公告
	 * @param pageIndex
	 */
	void getSystemNotice(int pageIndex, int pageSize);
}
