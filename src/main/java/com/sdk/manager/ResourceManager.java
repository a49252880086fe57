/*
 * Product, activity, resource and collection queries, mostly paged by pageIndex and pageSize;
 * every method returns void.
 */
package com.sdk.manager;

import java.util.Map;

public interface ResourceManager extends BaseManager {

    /**
     * Takes raw string filters; the overload below takes an insure type, a nullable period and
     * paging.
     */
    void getProductList(Map<String, String> params);
    
    void getProductType(String parentId);
    
    void getActivityList(int pageIndex, int pageSize);
    
    void myActivity(int pageIndex, int pageSize);
    
    void getHtml(String url);
    
	void getCollect(int type, int pageIndex,int pageSize);
	void getConditionList();
	/**
	 * Add, cancel and query share one key: a type code plus resourceId.
	 */
	void collectAdd(int type, long resourceId);
	void collectCancel(int type, long resourceId);
	void collectQuery(int type, long resourceId);
    
    void getResourceList(Map<String, String> params);
	
	/**
	 * Overload with boxed type and period, so either may be null.
	 */
	void getResourceList(Integer type, Integer period, int pageIndex, int pageSize);
	
	void getProductList(String insureType, Integer period, int pageIndex, int pageSize);
	
	void minappQrcode(String shareCode);
 
}
