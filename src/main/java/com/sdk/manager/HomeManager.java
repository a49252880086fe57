/*
 * Home-page queries; getHomeContent selects the page content by moduleType.
 */
package com.sdk.manager;

public interface HomeManager extends BaseManager {

	void getHome();
	void getHomeCpm();
	
	//获取PC端产品员首页信息
	void getHomeInfo();
	
	//获取PC端产品员首页公告
	void getHomeAd();
	
	//获取PC端产品员页面内容（文本、图文、视频录音）
	void getHomeContent(String moduleType);
}
