/*
 * Declares the Retrofit service contract for the app's backend, and Retrofit builds the
 * implementation at runtime. Each method maps to one HTTP endpoint and one response bean type. GET
 * methods send their arguments as @Query parameters. Every POST method is @FormUrlEncoded and
 * sends @Field or @FieldMap entries as a form body, so a map passed to login, changeInfo and
 * similar calls becomes one field per entry. Each call returns an RxJava Observable, so no request
 * goes out until something subscribes. Every path starts with a slash, so Retrofit resolves it
 * from the host root of the base URL and drops any path part of that URL.
 */
package com.prilenia.xianyu.retrofit;

import com.prilenia.xianyu.bean.ActiveBean;
import com.prilenia.xianyu.bean.BannerBean;
import com.prilenia.xianyu.bean.BaseBean;
import com.prilenia.xianyu.bean.CategoryBean;
import com.prilenia.xianyu.bean.ChangeMobileBean;
import com.prilenia.xianyu.bean.GoodsDetailBean;
import com.prilenia.xianyu.bean.GoodsListBean;
import com.prilenia.xianyu.bean.LoginBean;
import com.prilenia.xianyu.bean.NotifyBean;
import com.prilenia.xianyu.bean.PayBean;
import com.prilenia.xianyu.bean.PublishBean;
import com.prilenia.xianyu.bean.VersionBean;
import com.prilenia.xianyu.bean.ZhuxiaoBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 封装网络请求
 */


public interface ApiData {

    //获取验证码
    @FormUrlEncoded
    @POST("/api/common/sms")
    Observable<BaseBean> getCode(@Field("mobile") String mobile);


     //获取轮播图
    @GET("/api/index/banner/list")
    Observable<BannerBean> getBanner();


     //登录or注册
    @FormUrlEncoded
    @POST("/api/account/login")
    Observable<LoginBean> login(@FieldMap Map<String, String> map);


     //注销
    @FormUrlEncoded
    @POST("/api/account/destory")
    Observable<ZhuxiaoBean> zhuxiao(@FieldMap Map<String, String> map);


     //获取注册条款
    @GET("/api/config/userXieyi")
    Observable<BaseBean> getXieyi(@Query("lang") String lang);


     //获取个人信息
    @GET("/api/account/info")
    Observable<LoginBean> getUserInfo(@Query("userId") String userId);



    //获取分类
    @GET("/api/index/category/list")
    Observable<CategoryBean> getCategory1(@Query("lang") String lang);



     //个人信息页面 改资料
    @FormUrlEncoded
    @POST("/api/account/update")
    Observable<BaseBean> changeInfo(@FieldMap Map<String, String> map);



    //发布闲置
    @FormUrlEncoded
    @POST("/api/goods/myAdd")
    Observable<PublishBean> myAdd(@FieldMap Map<String, String> map);



     //修改闲置
     @FormUrlEncoded
     @POST("/api/goods/myUpdate")
     Observable<BaseBean> myUpdate(@FieldMap Map<String, String> map);



    //改绑手机号
    @FormUrlEncoded
    @POST("/api/account/changeMobile")
    Observable<ChangeMobileBean> changeMobile(@FieldMap Map<String, String> map);


    //获取公告
    @GET("/api/index/notifyList")
    Observable<NotifyBean> getnotifyList(@Query("pageSize") String pageSize, @Query("lang") String lang);



    //获取推荐
    @GET("/api/index/recommendList")
    Observable<GoodsListBean> getRecommendList(@Query("categoryId") String categoryId, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize, @Query("lang") String lang);



    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("/api/account/auth/apply")
    Observable<BaseBean> applyId(@Field("userId") String userId, @Field("identityName") String identityName, @Field("identityNo") String identityNo);



    //获取最新
    @GET("/api/index/newList")
    Observable<GoodsListBean> getNewList(@Query("categoryId") String categoryId, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize, @Query("lang") String lang);



    /**
     * 根据类别获取热门
     */
    @GET("/api/index/hotList")
    Observable<GoodsListBean> getHotList(@Query("categoryId") String categoryId, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize, @Query("lang") String lang);



    /**
     * 版本升级接口
     */
    @GET("/api/index/version/upgrade")
    Observable<VersionBean> versionUpgrade();



     //查询激活状态
     @GET("/46ac4ecabd3fdaba/isActive")
     Observable<ActiveBean> isActive();



    /**
     * 获取信息详情
     */
    @GET("/api/goods/detail")
    Observable<GoodsDetailBean> getGoodsDetail(@Query("userId") String userId, @Query("goodsId") String goodsId, @Query("lang") String lang);



    /**
     * 加入收藏
     */
    @FormUrlEncoded
    @POST("/api/goods/collect")
    Observable<BaseBean> collect(@Field("userId") String userId, @Field("goodsId") String goodsId, @Field("lang") String lang);



    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("/api/goods/collect/cancel")
    Observable<BaseBean> cancelCollect(@Field("userId") String userId, @Field("goodsId") String goodsId, @Field("lang") String lang);



    /**
     * 获取支付参数
     */
    @FormUrlEncoded
    @POST("/api/pay/getParams")
    Observable<PayBean> getPayInfo(@Field("payType") String payType, @Field("orderCode") String orderCode);


    @FormUrlEncoded
    @POST("/api/pay/balance")
    Observable<BaseBean> payBalance(@Field("userId") String userId,@Field("orderCode") String orderCode, @Field("lang") String lang);

    /**
     * 上传图片
     */
    @FormUrlEncoded
    @POST("/api/common/upload/base64")
    Observable<BaseBean> upload(@Field("base64")String base64);



    /**
     * 获取上传token
     */
    @GET("/api/common/upload/token")
    Observable<BaseBean> getUploadToken(@Query("lang")String lang);



    //获取全部分类
     @GET("/web/goods/category/listAll")
    Observable<CategoryBean> getCategoryAll(@Query("lang") String lang);

   //获取未读消息
    @GET("/api/index/order/redHint")
    Observable<BaseBean> getRedHint(@Query("userId")String userId);


}
