package com.sdk.manager;

/**
 * Customer lists, details, updates and forwarding. All methods return void, so no result comes
 * back directly.
 */
public interface CustomerManager extends BaseManager{

	void getMyCustomer(int pageIndex, int pageSize);
	void getCustomerDetail(long customerId);
	void getCustomerHistory(long customerId, int pageIndex, int pageSize);
	void getCustomerDynamic(long customerId, int pageIndex, int pageSize);
	/**
	 * pageIndex and pageSize are boxed, so callers can pass null here.
	 */
	void getCustomerFlow(Integer pageIndex, Integer pageSize, String keyword, int type, int status);
	
	/**
	 * customerId is a boxed Long, so it may be null.
	 */
	void customerUpdate(Long customerId, String name, int gender, String mobile, String title, String content, String images);
	void customerUpdateLabel(long customerId, int labelId);
	
	void productForward(Long customerId, Long productId);
	void resourceForward(Long customerId, Long resourceId);
	
	/**
     * 邀请好友
     * @param resourceId
     */
    void invite(Long resourceId);
}
