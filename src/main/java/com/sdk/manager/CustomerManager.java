/*
 * Customer operations: paged lists, detail, history, dynamics and flow, profile and label updates,
 * forwarding products or resources, and invitations. Every method returns void, so results come
 * back some other way.
 */
package com.sdk.manager;

public interface CustomerManager extends BaseManager{

	void getMyCustomer(int pageIndex, int pageSize);
	void getCustomerDetail(long customerId);
	void getCustomerHistory(long customerId, int pageIndex, int pageSize);
	void getCustomerDynamic(long customerId, int pageIndex, int pageSize);
	/**
	 * period and labelId are boxed, so callers can pass null here.
	 */
	void getCustomerFlow(Integer period, Integer labelId, String nickname, int curPage, int pageSize);
	
	/**
	 * customerId is a boxed Long and the profile fields are strings, but sex is a primitive int
	 * and always carries a value.
	 */
	void customerUpdate(Long customerId, String username, int sex, String mobile, String homeAddress, String birthday, String remark);
	void customerUpdateLabel(long customerId, int labelId);
	
	void productForward(Long productId, Long customerId);
	void resourceForward(Long resourceId, Long customerId);
	
	/**
     * 邀请好友
     * @param customerId
     */
    void invite(Long customerId);
}
