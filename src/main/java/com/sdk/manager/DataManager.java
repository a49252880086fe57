package com.sdk.manager;

import android.content.Context;

/**
 * Device info, invitations, address lookup, feed, customer behaviour and system notices.
 */
public interface DataManager extends BaseManager {
	void uploadDeviceinfo(String deviceToken, String deviceId, String clientVersion);
	void inviteIndex();
	/**
	 * Only method here that takes a Context directly instead of the one given to init.
	 */
	void fetchAddress(Context context, String fileName);
	
	/**
	 * 获取朋友圈
	 * @param pageIndex
	 * @param pageSize
	 */
	void getDynamic(int pageIndex, int pageSize);
	
	/**
	 * 客户行为统计（按日期范围）
	 * @param beginDate
	 * @param endDate
	 */
	void dynamicBehavior(String beginDate, String endDate);
	
	/**
	 * 按客户统计的行为列表（按日期范围，分页）
	 * @param beginDate
	 * @param endDate
	 */
	void dynamicPerson(String beginDate, String endDate,int page,int pageSize);
	
	/**
	 * 系统公告
	 * @param pageIndex
	 */
	void getSystemNotice(int pageIndex, int pageSize);
}
