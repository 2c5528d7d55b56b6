/*
 * Declares the HTTP endpoints of the app's server for a Retrofit client, and each method returns
 * an RxJava 1 Observable of the decoded response. GET methods carry their arguments as URL query
 * parameters. Methods marked FormUrlEncoded POST them as a form body, either field by field or
 * from a whole HashMap. Most responses decode into RES typed with the expected model or list of
 * models, while write calls such as register use the raw RES and login decodes straight into
 * LoginInfo. Several operations share one path and differ only in which query keys are sent:
 * User/Goods, for example, serves listing (p, cid), reading (id) and deleting (del).
 */
package com.welralia;

import com.meltedex.seller.StringHolder;
import com.meltedex.seller.ui.mvp.model.Ad;
import com.meltedex.seller.ui.mvp.model.Agent;
import com.meltedex.seller.ui.mvp.model.Album;
import com.meltedex.seller.ui.mvp.model.AlbumImg;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.model.CircleDetail;
import com.meltedex.seller.ui.mvp.model.CircleUser;
import com.meltedex.seller.ui.mvp.model.CircleUserInfo;
import com.meltedex.seller.ui.mvp.model.Collect;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.meltedex.seller.ui.mvp.model.GoodsClass;
import com.meltedex.seller.ui.mvp.model.IndexCircle;
import com.meltedex.seller.ui.mvp.model.IndexCityData;
import com.meltedex.seller.ui.mvp.model.LoginInfo;
import com.meltedex.seller.ui.mvp.model.Msg;
import com.meltedex.seller.ui.mvp.model.NewStore;
import com.meltedex.seller.ui.mvp.model.Raise;
import com.meltedex.seller.ui.mvp.model.RaiseDetail;
import com.meltedex.seller.ui.mvp.model.RaiseItem;
import com.meltedex.seller.ui.mvp.model.Reply;
import com.meltedex.seller.ui.mvp.model.Store;
import com.meltedex.seller.ui.mvp.model.StoreClass;
import com.meltedex.seller.ui.mvp.model.Update;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.model.Visit;
import com.utils.RES;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime from these annotations; method names are never
 * sent, only the verb, the path and the annotated arguments. Paths without a leading slash resolve
 * under the base URL's path, while "/Goods" resolves from the host root. A query written into a
 * path is kept and the parameters are appended to it, so removeRaiseOrder("5") requests
 * User/RaiseOrder?t=1&del=5. Null String arguments to Query or Field are left out, but int
 * arguments always go out, so page 0 still sends p=0. Repeated names such as goods_image[] yield
 * one pair per non-null argument, so the nine slots carry up to nine images.
 */
public interface ApiService {
    // 检测服务器版本更新
    @GET("Api/update")
    Observable<RES<Update>> checkUpdate();

    // 取得APP首页轮播广告
    @GET("Ad")
    Observable<RES<ArrayList<Ad>>> getAd(@Query("id") int id);

    // 会员注册
    @FormUrlEncoded
    @POST("User/Index/register")
    Observable<RES> register(@FieldMap HashMap<String, String> params);

    // 会员登陆
    @FormUrlEncoded
    @POST("User/Index/login")
    Observable<LoginInfo> login(@Field("member_name") String memberName, @Field("member_passwd") String memberPassword);

    // 会员退出
    @GET("User/Index/logout")
    Observable<RES> logout();

    // 搜索商品
    @GET("Search/index2")
    Observable<RES<ArrayList<Goods>>> searchGoods(@Query("k") String keyword, @Query("p") int page);

    // 商品搜索自己输入值选择数据提示数据
    @GET("Search/autoComplete2")
    Observable<RES<ArrayList<String>>> autoComplete(@Query("k") String keyword);

    // 获取用户信息
    @GET("User/User/read")
    Observable<RES<UserInfo>> getUserInfo();

    // 编辑用户
    @FormUrlEncoded
    @POST("User/User/edit")
    Observable<RES> editUser(@FieldMap HashMap<String, String> params);

    // 获取我收藏的店铺列表
    @GET("User/Favorite")
    Observable<RES<ArrayList<Collect>>> getFavorites(@Query("type") int type, @Query("del") String id);

    // 收藏店铺
    @FormUrlEncoded
    @POST("User/Favorite")
    Observable<RES> postFavorite(@Field("type") int type, @Field("target_id") String targetId,
                                   @Field("cancel") int cancel, @Field("target_name") String targetName);

    // 获取用户商品列表
    @GET("User/Goods")
    Observable<RES<ArrayList<Goods>>> getUserGoods(@Query("p") int p, @Query("cid") String classId);

    // 删除用户商品
    @GET("User/Goods")
    Observable<RES> removeGoods(@Query("del") String id);

    // 取得某商品信息
    @GET("User/Goods")
    Observable<RES<Goods>> getUserGoodDetail(@Query("id") String id);

    // 发布商品
    @FormUrlEncoded
    @POST
    Observable<RES> publishGoods(@Url String url,
                                   @Field("gc_id") String classId,
                                   @Field("gc_id_1") String classId1,
                                   @Field("gc_id_2") String classId2,
                                   @Field("gc_name") String className,
                                   @Field("goods_name") String goodsTitle,
                                   @Field("goods_price") String goodsPrice,
                                   @Field("transmit") String transmit,
                                   @Field("is_special") String isSpecial,
                                   @Field("quality") String quality,
                                   @Field("color") String color,
                                   @Field("size_1") String size1,
                                   @Field("size_2") String size2,
                                   @Field("size_3") String size3,
                                   @Field("goods_body") String goodsBody,
                                   @Field("goods_cover") String goodsCover,
                                   @Field("goods_image[]") String goodsImg1,
                                   @Field("goods_image[]") String goodsImg2,
                                   @Field("goods_image[]") String goodsImg3,
                                   @Field("goods_image[]") String goodsImg4,
                                   @Field("goods_image[]") String goodsImg5,
                                   @Field("goods_image[]") String goodsImg6,
                                   @Field("goods_image[]") String goodsImg7,
                                   @Field("goods_image[]") String goodsImg8,
                                   @Field("goods_image[]") String goodsImg9);

    // 取得回复主题回复列表
    @GET("User/Theme/replyList")
    Observable<RES<ArrayList<Reply>>> getThemeReplies(@Query("id") String id, @Query("p") int page);

    // 发表回复
    @FormUrlEncoded
    @POST
    Observable<RES> postReply(@Url String url, @Field("reply_content") String content);

    // 修改用户发表主题回复状态
    @GET("User/Theme/like")
    Observable<RES> likeTheme(@Query("id") String id, @Query("cancel") int cancel);

    // 删除用户发表的回复主题
    @GET("User/Theme")
    Observable<RES> removeTheme(@Query("del") String id);

    // 获得用户发表回复主题分类列表
    @GET("User/Circle/show")
    Observable<RES<ArrayList<Circle>>> getCircles();

    /**
     * Returns one circle's detail as a single CircleDetail, looked up by id. Retrofit's RxJava
     * adapter makes the request only when the Observable is subscribed, and again for each further
     * subscription, so subscribing twice sends two requests. A null id drops the query, which
     * leaves the bare User/Circle/detail path.
     */
    @GET("User/Circle/detail")
    Observable<RES<CircleDetail>> getCircleDetail(@Query("id") String id);

    // 取得某分类下的回复主题列表
    @GET("User/Theme")
    Observable<RES<ArrayList<Circle.ChildEntity>>> getThemesByCircle(
            @Query("cid") String classId, @Query("p") int page);

    // 发表主题
    @FormUrlEncoded
    @POST
    Observable<RES> postTheme(@Url String url,
                                @Field("theme_name") String title, @Field("theme_content") String content);

    // 获得店铺分类列表
    @GET("Class/store")
    Observable<RES<ArrayList<StoreClass>>> getStoreClasses();

    // 取得某店铺相册分类列表
    @GET("goods/album")
    Observable<RES<ArrayList<Album>>> getAlbums(@Query("sid") String storeId, @Query("p") int page);

    // 取得相册内图片列表
    @GET("goods/album")
    Observable<RES<AlbumImg>> getAlbumImg(@Query("id") String id);

    // 取得商品分类列表
    @GET("Class/goods")
    Observable<RES<ArrayList<GoodsClass>>> getGoodsClasses();

    // 取得商品详情
    @GET("/Goods")
    Observable<RES<Goods>> getGoods(@Query("id") String id);

    // 商品搜索
    @GET("/Goods")
    Observable<RES<ArrayList<Goods>>> searchGoodsByQuery(@QueryMap HashMap<String, Object> params);

    // 获取店铺详细信息
    @GET("Store")
    Observable<RES<Store>> getStore(@Query("id") String id, @Query("auth") int auth);

    // 设置店铺信息
    @FormUrlEncoded
    @POST("User/Store/edit")
    Observable<RES> editStore(@FieldMap HashMap<String, String> params);

    // 获取店铺商品列表
    @GET("Store/withGoods2")
    Observable<RES<ArrayList<NewStore>>> searchStoresWithGoods(
            @Query("sort") String sort, @Query("cid") String classId, @Query("special") String isSpecial,
            @Query("lat") String lat, @Query("lng") String lng, @Query("recommend") String isRecommend,
            @Query("k") String keyword, @Query("sale") String sale, @Query("year") String year,
            @Query("area") String area, @Query("is_service") String isService,
            @Query("is_retail") String isRetail, @Query("is_friend") String isFriend, @Query("p") int p);

    // 修改密码
    @FormUrlEncoded
    @POST("User/user/resetPasswd")
    Observable<RES> resetPassword(@Field("old_passwd") String oldPassword, @Field("new_passwd") String newPassword);

    /**
     * Lists Visit records for the given id at the Visit path. No page number is sent, so unlike
     * getUserVisits this call has no way to ask for later pages, although both decode into the
     * same Visit model.
     */
    @GET("Visit")
    Observable<RES<ArrayList<Visit>>> getVisits(@Query("id") String id);

    /**
     * Pages through visit records at User/Visit. It takes no id, only the page number; page 2, for
     * example, requests User/Visit?p=2. Because p is an int it is always sent, so this method
     * cannot request an unpaged list.
     */
    @GET("User/Visit")
    Observable<RES<ArrayList<Visit>>> getUserVisits(@Query("p") int page);

    // 删除Message
    @GET("User/message")
    Observable<RES> removeMessage(@Query("del") String id);

    // 发送消息
    @FormUrlEncoded
    @POST("User/message")
    Observable<RES> sendMessage(@Field("to_member_id") String toMemberId, @Field("msg_type") int msgType,
                                  @Field("msg_title") String msgTitle, @Field("msg_content") String msgContent);

    // 消息阅读接口
    @GET("User/message")
    Observable<RES<Msg>> getMessage(@Query("id") String id);

    // 消息未读统计
    @GET("User/message?count=1")
    Observable<RES<Integer>> getMessageCount();

    // 手机登录
    @FormUrlEncoded
    @POST("User/Mobile/login")
    Observable<RES> loginWithMobile(@FieldMap HashMap<String, String> params);

    /**
     * Reads a single theme by id from User/Theme, the same path used by removeTheme (del),
     * getThemesByCircle (cid and p) and getUserThemes (uid and p). Only the query key separates
     * these calls, and each declares its own decoded type: a single Circle.ChildEntity here, and
     * lists or a raw RES elsewhere. A null id would send no query at all, which matches none of
     * those call shapes.
     */
    @GET("User/Theme")
    Observable<RES<Circle.ChildEntity>> getTheme(@Query("id") String id);

    // 取得个人微店信息
    @GET("User/user/center")
    Observable<RES<CircleUser>> getCircleUser(@Query("id") String id);

    // 编辑代理会员
    @FormUrlEncoded
    @POST("User/Agent/edit")
    Observable<RES> editAgent(@FieldMap HashMap<String, String> params);

    // 赞助申请
    @FormUrlEncoded
    @POST("RaiseOrder")
    Observable<RES<StringHolder>> submitRaiseOrder(
            @Field("zid") String zid, @Field("areaid") String areaid,
            @Field("mobile") String mobile, @Field("num") String num);

    // 取得代理会员信息
    @GET("Agent")
    Observable<RES<Agent>> getAgent(@Query("id") String id);

    // 取得代理会员列表
    @GET("Agent")
    Observable<RES<ArrayList<Agent>>> searchAgents(
            @Query("k") String keyword, @Query("cid") String classId, @Query("is_recommend") String isRecommend,
            @Query("sort") String sort, @Query("area") String area, @Query("year") String year,
            @Query("sale") String sale, @Query("is_friend") String isFriend, @Query("p") int p);

    // 取得某用户发表的主题列表
    @GET("User/Theme")
    Observable<RES<ArrayList<CircleUserInfo>>> getUserThemes(@Query("uid") String uid, @Query("p") int page);

    // 取得官方主题首推信息
    @GET("Index/circle")
    Observable<RES<ArrayList<IndexCircle>>> getIndexCircles();

    // 更新代理会员图片
    @FormUrlEncoded
    @POST("User/Agent/edit")
    Observable<RES> editAgentImages(@Field("agent_image[]") String img1, @Field("agent_image[]") String img2,
                                      @Field("agent_image[]") String img3, @Field("agent_image[]") String img4,
                                      @Field("agent_image[]") String img5, @Field("agent_image[]") String img6,
                                      @Field("agent_image[]") String img7, @Field("agent_image[]") String img8,
                                      @Field("agent_image[]") String img9);

    // 微信登录
    @FormUrlEncoded
    @POST("User/Wechat/login")
    Observable<RES> loginWithWechatUnionId(@Field("member_wxunionid") String unionId);

    // 绑定微信号
    @GET("User/user/bindWx?t=0")
    Observable<RES> bindWx();

    // 绑定微信
    @FormUrlEncoded
    @POST("User/user/bindWx")
    Observable<RES> bindWx(@Field("member_wxunionid") String unionId, @Field("member_wxopenid") String openId,
                             @Field("member_wxinfo") String wxinfo);

    // 签到
    @GET("User/user/sign")
    Observable<RES> signIn();

    // 通过微信unionid登录会员
    @FormUrlEncoded
    @POST("User/Wechat/login")
    Observable<RES> loginWithWechat(@FieldMap HashMap<String, String> params);

    // 赞助列表
    @GET("Raise")
    Observable<RES<ArrayList<Raise>>> getRaises();

    // 赞助详情
    @GET("Raise")
    Observable<RES<RaiseItem>> getRaise(@Query("id") String id);

    // 获取赞助人数和投资额
    @GET("RaiseOrder")
    Observable<RES<ArrayList<RaiseDetail>>> getRaiseOrderDetails(@Query("zid") String id, @Query("p") int page);

    // 获取订单详情
    @GET("User/RaiseOrder")
    Observable<RES<Raise>> getRaiseOrder(@Query("id") String id);

    // 获取订单列表
    @GET("User/RaiseOrder")
    Observable<RES<ArrayList<Raise>>> getUserRaiseOrders(@Query("p") int page);

    // 删除赞助订单
    @GET("User/RaiseOrder?t=1")
    Observable<RES> removeRaiseOrder(@Query("del") String id);

    // 反馈建议
    @FormUrlEncoded
    @POST("User/feedback")
    Observable<RES> submitFeedback(
            @Field("f_type") String fType, @Field("f_content") String fContent, @Field("f_contact") String fContact);

    // App端异常上报
    @FormUrlEncoded
    @POST("api/error")
    Observable<RES> reportError(
            @Field("err_msg") String stackTrace, @Field("err_model") String model, @Field("err_version") String version);

    // 定位城市
    @FormUrlEncoded
    @POST("api/city")
    Observable<RES<IndexCityData>> postCityData(
            @Field("provinceName") String provinceName, @Field("cityName") String cityName,
            @Field("districtName") String districtName, @Field("lat") String lat, @Field("lng") String lng);
}
