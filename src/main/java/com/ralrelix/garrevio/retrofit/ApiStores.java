/*
 * Declares the server's HTTP endpoints as a Retrofit service interface, one method per action such
 * as login, registration, chat, home page content, product search and the personal center. Every
 * method issues a form-encoded POST with the same three values: sign and clientType as URL query
 * parameters, and data as the single form field in the body. Each method returns an RxJava
 * Observable whose element type is the model the response body is converted into. The Retrofit
 * instance that builds it therefore needs an RxJava 2 call adapter, and a converter able to
 * produce those models and Gson's JsonObject.
 */
package com.ralrelix.garrevio.retrofit;

import com.google.gson.JsonObject;
import com.ralrelix.garrevio.chat.model.ChatMessageModel;
import com.ralrelix.garrevio.chat.model.ChatModel;
import com.ralrelix.garrevio.home.model.HomeBannerModel;
import com.ralrelix.garrevio.home.model.HomeIndexModel;
import com.ralrelix.garrevio.home.model.HomeLearnModel;
import com.ralrelix.garrevio.home.model.HomeModel;
import com.ralrelix.garrevio.home.model.HomeProductModel;
import com.ralrelix.garrevio.home.model.NoticeModel;
import com.ralrelix.garrevio.login.model.CodeModel;
import com.ralrelix.garrevio.login.model.LoginModel;
import com.ralrelix.garrevio.login.model.RegModel;
import com.ralrelix.garrevio.mvp.model.BaseModel;
import com.ralrelix.garrevio.person.model.PersonModel;
import com.ralrelix.garrevio.product.model.ProductModel;
import com.ralrelix.garrevio.product.model.SearchCategoryModel;
import com.ralrelix.garrevio.search.model.SearchModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiStores {

    /**
     * Interface fields are implicitly public, static and final, so this host string is a
     * compile-time constant that callers can pass as a Retrofit base URL. It names a different
     * host from the two constants below.
     */
    String API_SERVER_URL = "https://api.appserver.example";
    /**
     * Holds the same host string as APISERVERURL, so a base URL built from either constant reaches
     * the same server.
     */
    String LOGIN_API_SERVER_URL = "https://app.appserver.example";
    /**
     * Compile-time constants like this one are copied into each class that reads them, so after a
     * change every such class must be recompiled before the new host takes effect.
     */
    String APISERVERURL = "https://app.appserver.example";

    //登录
    @POST("/User/login") @FormUrlEncoded
    Observable<LoginModel> login(@Query("sign") String sign,
                                 @Query("clientType") int clientType,
                                 @Field("data") String data);

    //退出登录
    @POST("/User/outlogin") @FormUrlEncoded
    Observable<BaseModel> loginOut(@Query("sign") String sign,
                                   @Query("clientType") int clientType,
                                   @Field("data") String data);


    //发起会话
    @POST("/Chat/get_chatid") @FormUrlEncoded
    Observable<ChatModel> getChatIdRetrofitRxJava(@Query("sign") String sign,
                                                  @Query("clientType") int clientType,
                                                  @Field("data") String data);

    //获取聊天记录
    @POST("/Chat/getMsgList") @FormUrlEncoded
    Observable<ChatMessageModel> getChatMsgRetrofitRxJava(@Query("sign") String sign,
                                                          @Query("clientType") int clientType,
                                                          @Field("data") String data);

    //发送消息
    @POST("/Chat/doAnswer") @FormUrlEncoded
    Observable<BaseModel> sendAnswerRetrofitRxJava(@Query("sign") String sign,
                                                   @Query("clientType") int clientType,
                                                   @Field("data") String data);


    //获取当前聊天信息未读数量
    @POST("/Index/chat_ismsg") @FormUrlEncoded
    Observable<HomeModel> homeChatMessageCount(@Query("sign") String sign,
                                               @Query("clientType") int clientType,
                                               @Field("data") String data);

    //首页产品
    @POST("/Product/product_list") @FormUrlEncoded
    Observable<HomeProductModel> homeProduct(@Query("sign") String sign,
                                             @Query("clientType") int clientType,
                                             @Field("data") String data);

    //首页广播
    @POST("/Product/index_broadcast") @FormUrlEncoded
    Observable<NoticeModel> homeIndexBroadCast(@Query("sign") String sign,
                                               @Query("clientType") int clientType,
                                               @Field("data") String data);

    //首页保险课堂
    @POST("/Product/insurance_classroom") @FormUrlEncoded
    Observable<HomeLearnModel> homeInsurance(@Query("sign") String sign,
                                             @Query("clientType") int clientType,
                                             @Field("data") String data);

    //首页搜索
    @POST("/Index/index_search") @FormUrlEncoded
    Observable<SearchModel> homeSearch(@Query("sign") String sign,
                                       @Query("clientType") int clientType,
                                       @Field("data") String data);

    //搜索产品
    @POST("/Product/search_product") @FormUrlEncoded
    Observable<ProductModel> product(@Query("sign") String sign,
                                     @Query("clientType") int clientType,
                                     @Field("data") String data);

    //广告
    @POST("/Product/index_banner") @FormUrlEncoded
    Observable<HomeBannerModel> homeBanner(@Query("sign") String sign,
                                           @Query("clientType") int clientType,
                                           @Field("data") String data);

    //获取所有产品门类
    @POST("/Product/search_all_category") @FormUrlEncoded
    Observable<SearchCategoryModel> productCategory(@Query("sign") String sign,
                                                    @Query("clientType") int clientType,
                                                    @Field("data") String data);

    //个人中心页面
    @POST("/User/personal_center") @FormUrlEncoded
    Observable<PersonModel> personCenterRetrofitRxJava(@Query("sign") String sign,
                                                       @Query("clientType") int clientType,
                                                       @Field("data") String data);

    //获取验证码
    @POST("/Chat/getSearchVerification") @FormUrlEncoded
    Observable<CodeModel> getMobileCode(@Query("sign") String sign,
                                        @Query("clientType") int clientType,
                                        @Field("data") String data);


    //注册
    @POST("/User/register") @FormUrlEncoded
    Observable<RegModel> reg(@Query("sign") String sign,
                             @Query("clientType") int clientType,
                             @Field("data") String data);

    //首页模块
    @POST("/Product/index_module") @FormUrlEncoded
    Observable<HomeIndexModel> homeIndexModule(@Query("sign") String sign,
                                               @Query("clientType") int clientType,
                                               @Field("data") String data);

    //首页信息
    @POST("/Index/index_ismsg") @FormUrlEncoded
    Observable<HomeModel> homeMessageCount(@Query("sign") String sign,
                                           @Query("clientType") int clientType,
                                           @Field("data") String data);

    //发送图片
    @POST("/Chat/baseget_img") @FormUrlEncoded
    Observable<JsonObject> upLoadImg(@Query("sign") String sign,
                                     @Query("clientType") int clientType,
                                     @Field("data") String data);

}
