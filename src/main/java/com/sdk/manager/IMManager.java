/*
 * Instant messaging lookups: user signature, customer by identifier, paged customer list.
 */
package com.sdk.manager;

public interface IMManager extends BaseManager{
	void getUserSign(long userId);
	void getCustomerByIdentify(String identify);
	void getCustomerIM(int pageIndex, int pageSize);
}
