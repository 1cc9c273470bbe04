/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit turns each abstract method
 * into a POST request whose relative path carries the same fixed query parameters and differs only
 * in the a action value, resolved against the Retrofit instance's base URL. Arguments travel as
 * form-encoded fields, multipart parts or a raw JSON body; for the @Url methods they go to an
 * address the caller chooses. Each method returns an unsent Call, and nothing reaches the network
 * until the caller executes or enqueues it. Several actions are reached by more than one method,
 * each declaring a different reply type, so the method chosen decides how that reply is parsed.
 */
package com.alrilia.ylx.network;

import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.bean.AlertPersonBean;
import com.alrilia.ylx.bean.AllProject;
import com.alrilia.ylx.bean.BaseList;
import com.alrilia.ylx.bean.BmBean;
import com.alrilia.ylx.bean.CWLogBean;
import com.alrilia.ylx.bean.ChatListData;
import com.alrilia.ylx.bean.ChatUserinfoBean;
import com.alrilia.ylx.bean.CityBean50;
import com.alrilia.ylx.bean.Citys;
import com.alrilia.ylx.bean.ClassChatBean;
import com.alrilia.ylx.bean.ClassJoinListBean;
import com.alrilia.ylx.bean.CommentListData;
import com.alrilia.ylx.bean.ConnectionTcBean;
import com.alrilia.ylx.bean.CountryBean;
import com.alrilia.ylx.bean.DailyTheoryBean;
import com.alrilia.ylx.bean.DssBean;
import com.alrilia.ylx.bean.FliterUserBean;
import com.alrilia.ylx.bean.HDBean;
import com.alrilia.ylx.bean.HFBean;
import com.alrilia.ylx.bean.IndexBean;
import com.alrilia.ylx.bean.InteractionBaDetailBean;
import com.alrilia.ylx.bean.LoginBean;
import com.alrilia.ylx.bean.MainSearchBean;
import com.alrilia.ylx.bean.MasterClassDetailsBean;
import com.alrilia.ylx.bean.MasterClassMainItemBean;
import com.alrilia.ylx.bean.MasterDetailData;
import com.alrilia.ylx.bean.MasterListData;
import com.alrilia.ylx.bean.AlriLiaBean;
import com.alrilia.ylx.bean.MasterSayBean;
import com.alrilia.ylx.bean.MyTcItemBean;
import com.alrilia.ylx.bean.MyYiClassData;
import com.alrilia.ylx.bean.NewsDetailsBean;
import com.alrilia.ylx.bean.OrderDetailBean;
import com.alrilia.ylx.bean.OrderListItem;
import com.alrilia.ylx.bean.OrdersBean;
import com.alrilia.ylx.bean.PayOrdersData;
import com.alrilia.ylx.bean.Profile;
import com.alrilia.ylx.bean.QuestionBean;
import com.alrilia.ylx.bean.QuickAccessBean;
import com.alrilia.ylx.bean.RankingBean;
import com.alrilia.ylx.bean.RegistData;
import com.alrilia.ylx.bean.SDBean;
import com.alrilia.ylx.bean.ScoreListItem;
import com.alrilia.ylx.bean.SearchBean;
import com.alrilia.ylx.bean.SettingBean;
import com.alrilia.ylx.bean.ShangBean;
import com.alrilia.ylx.bean.SignBean;
import com.alrilia.ylx.bean.SystemData;
import com.alrilia.ylx.bean.TPBean;
import com.alrilia.ylx.bean.TcDetailsBean;
import com.alrilia.ylx.bean.TcListBean;
import com.alrilia.ylx.bean.TcMainBean;
import com.alrilia.ylx.bean.ThemeListItemData;
import com.alrilia.ylx.bean.UserChatDataBean;
import com.alrilia.ylx.bean.UserInfo;
import com.alrilia.ylx.bean.YCQBannerBean;
import com.alrilia.ylx.bean.YiClassDetail;
import com.alrilia.ylx.bean.YiClassListData;
import com.alrilia.ylx.bean.YiCommentData;
import com.alrilia.ylx.bean.YiPageData;
import com.alrilia.ylx.bean.ZzsBean;
import com.alrilia.ylx.bean.ZzsData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface APIService {

    /**
     * 获取app首页数据
     *
     * @param p
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_app_home")
    Call<BaseBean<IndexBean>> getMainIndexData(@Field("p") int p);

    /**
     * 获取所有专类
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_products_list")
    Call<BaseBean<List<AllProject>>> getAllProject(@FieldMap Map<String, String> data);

    /**
     * 通过专类ID获取高手列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_master_list_by_dpid")
    Call<BaseBean<MasterListData>> getMasterList(@Field("p") int p, @Field("dpid") String dpid, @Field("sort") int sort);

    /**
     * Twin of getMasterList with the dpid field dropped and the action switched to
     * get_master_list, so masters come back without the dpid filter but in the same MasterListData
     * shape. Both methods take the page p and sort as ints. Retrofit writes each int in its string
     * form, so getMasterListAll(2, 1) sends the body p=2&sort=1. Because int parameters cannot be
     * null, both fields are always present. String fields elsewhere in this interface differ:
     * Retrofit silently leaves them out when their value is null.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_master_list")
    Call<BaseBean<MasterListData>> getMasterListAll(@Field("p") int p, @Field("sort") int sort);

    /**
     * 搜索高手列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=search_data")
    Call<BaseBean<MasterListData>> getMainSearchMasterList(@FieldMap Map<String, String> data);

    /**
     * 首页搜索
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=search_data")
    Call<BaseBean<List<MainSearchBean>>> getMainSearchData(@FieldMap Map<String, String> data);

    /**
     * 修改高手状态
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=master_set")
    Call<BaseBean> updateMasterStatus(@FieldMap Map<String, String> data);

    /**
     * 高手查看自己当前状态
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_master_set")
    Call<BaseBean<SettingBean>> getMasterStatus(@FieldMap Map<String, String> data);

    /**
     * 取预付款列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=prepare_pay")
    Call<BaseBean<PayOrdersData>> getOrdersData(@FieldMap Map<String, String> data);

    /**
     * 专家见面列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_master_list_meet")
    Call<BaseBean<AlriLiaBean>> getAlriLiaList(@FieldMap Map<String, String> data);

    /**
     * 检查用户聊天状态
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=check_user_chat")
    Call<QuickAccessBean> checkIsChat(@FieldMap Map<String, String> data);

    /**
     * 获取专家大家说列表
     *
     * @param p
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_share_list")
    Call<BaseBean<MasterSayBean>> getMasterSayList(@Field("p") int p);

    /**
     * 获取某专家的大家说列表
     *
     * @param p
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_share_list_by_muid")
    Call<BaseBean<MasterSayBean>> getMasterSayByMuid(@FieldMap Map<String, String> p);

    /**
     * 获取专家大家说详情
     *
     * @param data sid
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_share_info")
    Call<BaseBean<SDBean>> getMasterSayDetails(@FieldMap Map<String, String> data);

    /**
     * 大家说  喜欢  按钮
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=set_bbs_share_likenum")
    Call<BaseBean> masterSayLike(@FieldMap Map<String, String> data);

    /**
     * 发布大家说
     *
     * @param data
     * @return
     */
    @Multipart
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=bbs_share_add")
    Call<BaseBean> publishMasterSay(@PartMap Map<String, RequestBody> data);

    /**
     * 获取高手中心主页数据
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_master_info")
    Call<BaseBean<MasterDetailData>> getMasterDetail(@FieldMap Map<String, String> data);

    /**
     * 获取高手中心话题信息
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_member_topic_info")
    Call<BaseBean<HFBean>> getHFData(@FieldMap Map<String, String> data);

    /**
     * 个人中心的获取关注列表
     * 个人中心的获取收藏（高手）列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_collect_list")
    Call<BaseBean<MasterListData>> getFollowOrConnection(@FieldMap Map<String, String> data);

    /**
     * 获取订单详情
     *
     * @param data oid
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_orders_info")
    Call<BaseBean<OrderDetailBean>> getOrderDetailData(@FieldMap Map<String, String> data);

    /**
     * 修改生日
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=editBirthday")
    Call<BaseBean> updateBirthday(@FieldMap Map<String, String> data);


    /**
     * 问问高手聊天历史界面
     *
     * @param url
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<BaseBean<UserChatDataBean>> getChatHistoryList(@Url String url, @FieldMap Map<String, String> data);

    /**
     * 普通用户和高手的聊天历史界面
     *
     * @param url
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<BaseBean<BaseList<ClassChatBean>>> getChatUserHistoryList(@Url String url, @FieldMap Map<String, String> data);

    /**
     * 普通用户和高手的聊天历史界面 消息头部
     *
     * @param url
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<BaseBean<BaseList<ClassChatBean>>> getChatHeaderHistoryList(@Url String url, @FieldMap Map<String, String> data);


    /**
     * 普通用户和高手聊天 根据uid获取聊天
     *
     * @param url
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<BaseBean<ChatUserinfoBean>> getUserinfo(@Url String url, @FieldMap Map<String, String> data);

    /**
     * 获取订单列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_orders_list_by_uid")
    Call<BaseBean<BaseList<OrderListItem>>> getMyOrderList(@Field("p") int p, @Field("uid") String uid, @Field("token") String token, @Field("status") String status);

    /**
     * 获取资料接口
     *
     * @param uid
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_user_info")
    Call<BaseBean<Profile>> getProfile(@Field("uid") String uid, @Field("token") String token);

    /**
     * 上传图片
     *
     * @param data
     * @return
     */
    @Multipart
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=upload_file")
    Call<BaseBean<String>> upImage(@PartMap Map<String, RequestBody> data);

    /**
     * 修改头像
     *
     * @param data
     * @return
     */
    @Multipart
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=photourl_edit")
    Call<BaseBean> updateHeader(@PartMap Map<String, RequestBody> data);


    /**
     * 登陆
     *
     * @param phone
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=login")
    Call<BaseBean<LoginBean>> login(@Field("cellphone") String phone, @Field("password") String pwd);

    /**
     * 第三方登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=third_login")
    Call<BaseBean<LoginBean>> thirdLogin(@FieldMap Map<String, String> data);

    /**
     * 获取地址源
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_country_list")
    Call<BaseBean<List<CountryBean>>> getCountryList(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=register")
    Call<BaseBean<RegistData>> register(@FieldMap Map<String, String> data);

    /**
     * Multipart request for the birth_referer_edit action, unlike register, which is form-encoded.
     * Each map entry becomes a form-data part named by the map key, and its bytes and media type
     * come from that RequestBody. Plain text values must therefore be wrapped into RequestBody
     * objects before the call, while file content can be passed directly. Retrofit gives every
     * part a binary transfer encoding. A null map, key or value makes Retrofit throw
     * IllegalArgumentException before any request is built. The reply is a bare BaseBean with no
     * declared payload type.
     */
    @Multipart
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=birth_referer_edit")
    Call<BaseBean> register2(@PartMap Map<String, RequestBody> data);

    /**
     * Targets the password_edit action with whatever entries the caller puts in the map. No field
     * names are fixed here, so the map contents are the whole contract with the server, and a
     * misspelled key simply goes out as a different field. The reply type is the raw BaseBean, so
     * no payload class is declared and callers can rely only on what BaseBean itself holds.
     * findPassword below has the same map-in, bare-reply shape but targets password_find, so the
     * two methods are not interchangeable.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=password_edit")
    Call<BaseBean> updatePassword(@FieldMap Map<String, String> data);

    /**
     * First of four single-attribute profile edits: nickname_edit here, then birthday_edit,
     * truename_edit and sex_edit. All four share one shape, a form-encoded map in and a raw
     * BaseBean out. Each edit is its own request, so changing several attributes takes one Call
     * per attribute, and each Call succeeds or fails on its own. The map is sent unchanged. Any
     * identifying fields the server needs, like the uid and token that getProfile passes as named
     * fields, must be added to the map by the caller.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=nickname_edit")
    Call<BaseBean> updateUserNickname(@FieldMap Map<String, String> data);


    /**
     * Sends to the birthday_edit action. updateBirthday, earlier in this interface, has the
     * identical map-in, bare-reply signature but targets a differently named action, editBirthday.
     * Moving a caller from one method to the other therefore changes which server action handles
     * the request, not just the method name. Like its neighbours, this method declares no payload
     * type for the reply, so the edited value does not come back typed. A current birthday has to
     * be read through a method that declares one, such as getProfile.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=birthday_edit")
    Call<BaseBean> updateUserBirthday(@FieldMap Map<String, String> data);

    /**
     * Sends to truename_edit with the same bare-reply shape as the other profile edits. Because
     * the map is not marked encoded, non-ASCII names are encoded into UTF-8 bytes and then
     * percent-escaped. A character that takes three UTF-8 bytes, as most Chinese characters do,
     * becomes three %XX triplets, nine characters on the wire, so callers should pass the plain
     * text and never pre-escape it. Pre-escaped text would be escaped a second time and arrive
     * changed.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=truename_edit")
    Call<BaseBean> updateUserTruename(@FieldMap Map<String, String> data);

    /**
     * Sends to sex_edit. The map is typed Map<String, String>, so any numeric code must be
     * converted to text before it is put in; an int 1, for example, has to go in as "1". This
     * interface does not constrain which values are accepted, so validation happens only on the
     * server. As with the other edits, a null entry makes Retrofit throw before sending rather
     * than skip the field.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=sex_edit")
    Call<BaseBean> updateUserSex(@FieldMap Map<String, String> data);

    /**
     * Same map-in, raw-BaseBean signature as updatePassword, but the path names the password_find
     * action. The action value in the path is the only thing in this interface that tells the
     * server which operation to run, so the two methods must not be swapped. The request consists
     * of the fixed query parameters in the path plus the caller's map entries. Whatever the server
     * needs for this action has to be supplied in the map, because no field is declared by name
     * here.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=password_find")
    Call<BaseBean> findPassword(@FieldMap Map<String, String> data);


    /**
     * 获取所有城市
     *
     * @return
     */
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_city_list")
    Call<BaseBean<Citys>> getCitys();

    /**
     * 获取所有城市
     *
     * @return
     */
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_new_city_list")
    Call<BaseBean<CityBean50>> getCity50();

    /**
     * 预约高手发送消息
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<BaseBean> powerSendHttp(@Url String url, @FieldMap() Map<String, String> data);

    /**
     * 每日学习获取分类列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_daily_theory")
    Call<BaseBean<DailyTheoryBean>> getDailyTheory(@FieldMap Map<String, String> data);

    /**
     * 收藏列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_collect_list")
    Call<BaseBean<DailyTheoryBean>> getCollectList(@FieldMap Map<String, String> data);

    /**
     * 获取我的交流吧
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_list_by_uid")
    Call<BaseBean<BaseList<YCQBannerBean>>> getMyInteractionBa(@Field("p") int p, @Field("uid") String uid, @Field("token") String token);

    /**
     * 获取交流吧列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_list")
    Call<BaseBean<BaseList<YCQBannerBean>>> getInteractionBaData(@FieldMap Map<String, String> data);

    /**
     * 获取某位高手的交流吧
     *
     * @param p
     * @param masterUid
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_list_by_muid")
    Call<BaseBean<BaseList<YCQBannerBean>>> getMasterInteractionBa(@Field("p") int p, @Field("muid") String masterUid);

    /**
     * 打赏信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_admire_info")
    Call<BaseBean<ShangBean>> shangList(@FieldMap Map<String, String> p);

    /**
     * 根据uid获取用户昵称和头像
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_user_nickname_photo")
    Call<BaseBean<UserInfo>> getUserInfo(@Field("uid") String uid);

    /**
     * 交流吧 发表
     *
     * @return
     */
    @Multipart
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=bbs_add")
    Call<BaseBean> sendInteractionBa(@PartMap Map<String, RequestBody> data);

    /**
     * 获取交流吧详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_info")
    Call<BaseBean<InteractionBaDetailBean>> getMyInteractionBaDetail(@Field("bid") String bid, @Field("uid") String uid, @Field("token") String token, @Field("utype") String utype);

    /**
     * 交流吧 收藏按钮
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=set_user_collect")
    Call<BaseBean> connectionFlash(@FieldMap Map<String, String> p);

    /**
     * 交流吧 嘉宾按钮  uid打赏人的uid  tid被打赏人的uid
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=give_reward")
    Call<BaseBean> giveReward(@FieldMap Map<String, String> p);

    /**
     * 交流吧 答主回答
     *
     * @return
     */
    @Multipart
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=bbs_reply_add")
    Call<BaseBean> replyInteraction(@PartMap Map<String, RequestBody> data);

    /**
     * 交流吧 回答点赞  rid
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=set_bbs_reply_likenum")
    Call<BaseBean> replyUpByInteraction(@FieldMap Map<String, String> p);

    /**
     * 交流吧 删除
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=bbs_del")
    Call<BaseBean> deleteMyInteractionBa(@FieldMap Map<String, String> p);

    /**
     * 交流吧 设为最佳答案
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=bbs_status_edit")
    Call<BaseBean> setBestAnwser(@FieldMap Map<String, String> p);

    /**
     * 获取积分记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_credit_list_by_uid")
    Call<BaseBean<BaseList<ScoreListItem>>> getScoreList(@Field("p") int p, @Field("uid") String uid, @Field("token") String token);

    /**
     * 余额购买积分
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=balance_buy_credit")
    Call<BaseBean> yeBuyScore(@FieldMap Map<String, String> p);


    /**
     * 订单举报
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=create_orders_report")
    Call<BaseBean> submitReport(@FieldMap Map<String, String> p);

    /**
     * 订单舞台(交流分享)
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_orders_share_info")
    Call<BaseBean<SDBean>> getSDDetails(@FieldMap Map<String, String> p);

    /**
     * 订单分享列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_orders_share_list")
    Call<BaseBean<IndexBean>> getAlxData(@FieldMap Map<String, String> p);

    /**
     * 订单舞台(交流分享)点赞数量
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=set_divine_share_likenum")
    Call<BaseBean> sdLike(@FieldMap Map<String, String> p);

    /**
     * 余额订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=orders_balance_pay")
    Call<BaseBean> ordersByYe(@FieldMap Map<String, String> p);

    /**
     * 订单跟进列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_orders_follow_list_by_doid")
    Call<BaseBean<ChatListData>> getLSList(@FieldMap Map<String, String> p);

    /**
     * 设置
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_system_set")
    Call<BaseBean<SystemData>> getSystemeData(@FieldMap Map<String, String> p);

    /**
     * 获取优惠券列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bonus_list_by_uid")
    Call<BaseBean<BaseList<PayOrdersData.ListBean>>> getAllyhq(@FieldMap Map<String, String> p);

    /**
     * 打赏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=admire_master")
    Call<BaseBean> shang(@FieldMap Map<String, String> p);

    /**
     * 打赏金额
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=orders_add_admire")
    Call<BaseBean<OrdersBean>> sendMoney(@FieldMap Map<String, String> p);

    /**
     * 意见反馈
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=message_add")
    Call<BaseBean> sendFeedBack(@FieldMap Map<String, String> p);

    /**
     * 评价列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_reviews_list_by_muid")
    Call<BaseBean<CommentListData>> getPjList(@FieldMap Map<String, String> data);

    /**
     * 获取话题回答列表
     *
     * @return data;
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_topic_reply")
    Call<BaseBean<HDBean>> getHDList(@FieldMap Map<String, String> data);


    /**
     * 按ntid获取资讯内容
     *
     * @return data;
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_news_list_by_ntid")
    Call<BaseBean<BaseList<ZzsBean>>> getZzsByNtid(@FieldMap Map<String, String> data);

    /**
     * 获取社区内容
     *
     * @return data;
     */
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=news_index")
    Call<BaseBean<ZzsData>> getZzs();

    /**
     * Detail fetch in the news group. getZzs loads the news_index overview with no fields at all,
     * which is why it has no form encoding. getZzsByNtid pages a BaseList<ZzsBean> filtered by
     * ntid. This method then loads one item from get_news_info into NewsDetailsBean. The map must
     * carry the key of the item to load. An empty map is allowed by Retrofit and sends an empty
     * form body, so no item is selected, and the server alone decides what to answer.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_news_info")
    Call<BaseBean<NewsDetailsBean>> getZzsDetails(@FieldMap Map<String, String> data);

    /**
     * 获取专题
     *
     * @return
     */
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_topic_home")
    Call<BaseBean<List<TcMainBean>>> getTcMainData();

    /**
     * 获取专题列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_topic")
    Call<BaseBean<BaseList<TcListBean>>> getTcListData(@FieldMap Map<String, String> data);

    /**
     * 获取专题详情列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_topic_test_info")
    Call<BaseBean<TcDetailsBean>> getTcDetails(@FieldMap Map<String, String> data);

    /**
     * 专题详情所有例子
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_topic_item")
    Call<BaseBean<BaseList<List<TcDetailsBean.ExampleBean>>>> getAllDemo(@FieldMap Map<String, String> data);

    /**
     * 我的心理测试列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_member_topic_list")
    Call<BaseBean<BaseList<MyTcItemBean>>> getTcList(@FieldMap Map<String, String> data);

    /**
     * 获取收藏列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_collect_list")
    Call<BaseBean<BaseList<ConnectionTcBean>>> getConnection(@FieldMap Map<String, String> data);

    /**
     * 获取账单记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_finance_list_by_uid")
    Call<BaseBean<BaseList<CWLogBean>>> getCWLogList(@Field("p") int p, @Field("uid") String uid, @Field("token") String token);

    /**
     * 收藏心理测试删除
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=topic_reply_action")
    Call<BaseBean> removeMassMeasurement(@FieldMap Map<String, String> data);

    /**
     * 话题主题列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_topic")
    Call<BaseBean<ThemeListItemData>> getThemeList(@FieldMap Map<String, String> data);

    /**
     * 回答话题
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=create_bbs_topic_reply")
    Call<BaseBean<TPBean>> sendTcReply(@FieldMap Map<String, String> data);

    /**
     * 回答话题
     *
     * @param data
     * @return
     */
    @Multipart
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=create_bbs_topic_reply")
    Call<BaseBean<TPBean>> sendThemeWZ(@PartMap Map<String, RequestBody> data);


    /**
     * 回答话题
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=create_bbs_topic_reply")
    Call<BaseBean<TPBean>> answerTheme(@FieldMap Map<String, String> data);

    /**
     * 心理分享 订单舞台
     *
     * @param data
     * @return
     */
    @Multipart
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=orders_share_add")
    Call<BaseBean> publishSD(@PartMap Map<String, RequestBody> data);

    /**
     * 大家说所有内容的评论
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_talk_list")
    Call<BaseBean<BaseList<DssBean>>> getDssTopic(@FieldMap Map<String, String> data);

    /**
     * 大家说的评论增加
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=create_talk_reply")
    Call<BaseBean> sendDssReply(@FieldMap Map<String, String> data);

    /**
     * 大家说的评论增加（带语音时长）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=create_talk_reply")
    Call<BaseBean<Object>> createTalkReply(@Field("uid") String uid, @Field("token") String token, @Field("tid") String tid, @Field("content") String content, @Field("AudioTime") int audioTime);

    /**
     * 分享成功后回调
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=share_success")
    Call<BaseBean> shareSuccess(@FieldMap Map<String, String> data);

    /**
     * 问问高手
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_question")
    Call<AlertPersonBean> getAiteMsterList2(@FieldMap Map<String, String> data);

    /**
     * 问问高手
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_bbs_question")
    Call<BaseBean<QuestionBean>> getAiteMsterList(@FieldMap Map<String, String> data);

    /**
     * 获取详情列表@后的高手列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_simple_master_list")
    Call<BaseBean<QuestionBean>> getAiteMasterList(@Field("typeID") String typeID);

    /**
     * 获取详情列表@后的高手列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_simple_master_list")
    Call<BaseBean<BaseList<AlertPersonBean.MasterBean>>> getAiteMasterList2(@Field("typeID") String typeID);

    /**
     * 关注某位高手
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=user_to_master_add")
    Call<BaseBean> attentionMaster(@FieldMap Map<String, String> data);

    /**
     * 取消关注高手
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=user_to_master_cancel")
    Call<BaseBean> cancelAttentionMaster(@FieldMap Map<String, String> data);

    /**
     * 签到信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_user_sign")
    Call<BaseBean<SignBean>> getSignInfo(@FieldMap Map<String, String> data);

    /**
     * 签到
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=set_sign_in")
    Call<BaseBean> signIn(@FieldMap Map<String, String> data);

    /**
     * 心理学院 首页
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_college_home")
    Call<BaseBean<YiPageData>> getCollegeHome(@FieldMap Map<String, String> data);

    /**
     * 心理学院 课程信息
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_college_course_info")
    Call<BaseBean<YiClassDetail>> getCollegeCourseInfo(@FieldMap Map<String, String> data);

    /**
     * 心理学院 课程列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_college_course_list")
    Call<BaseBean<YiClassListData>> getCollegeCourseList(@FieldMap Map<String, String> data);

    /**
     * 心理学院 评价列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_college_reviews")
    Call<BaseBean<YiCommentData>> getCollegeReviews(@FieldMap Map<String, String> data);

    /**
     * 提交评价
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=create_college_review")
    Call<BaseBean> createCollegeReview(@FieldMap Map<String, String> data);

    /**
     * 下单
     *
     * @return
     */
    @Multipart
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=orders_add")
    Call<BaseBean<OrdersBean>> orders(@PartMap Map<String, RequestBody> data);

    /**
     * Ping++获取支付凭据
     *
     * @param body
     * @return
     */
    @Headers({
            "Content-Type: application/json; charset=utf-8",
            "Accept: application/json"
    })
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=index&c=Pingpp&m=ZTM")
    Call<String> pingppPay(@Body RequestBody body);

    /**
     * Posts the caller's map to search_user_list and reads the reply as SearchBean. The two other
     * search methods, getMainSearchMasterList and getMainSearchData, share one different action,
     * search_data, and read its reply as MasterListData or as List<MainSearchBean>. Choosing among
     * the three methods fixes both the server action and the parse shape. Passing this method's
     * map to a search_data method would query a different action and parse the reply into a
     * different type.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=search_user_list")
    Call<BaseBean<SearchBean>> searchUserByContent(@FieldMap Map<String, String> data);


    /**
     * Fetches get_college_user_course into MyYiClassData. It belongs with the college methods
     * above: getCollegeHome, getCollegeCourseList, getCollegeCourseInfo, getCollegeReviews and
     * createCollegeReview. Each of them hits its own action and declares its own reply type, so
     * none can stand in for another. As everywhere in this interface, the map must hold no null
     * key or value, or Retrofit throws IllegalArgumentException before the Call exists.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_college_user_course")
    Call<BaseBean<MyYiClassData>> getCollegeUserCourse(@FieldMap Map<String, String> data);


    /**
     * 专家上课
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_course_list")
    Call<BaseBean<BaseList<MasterClassMainItemBean>>> getMasterClassMainList(@FieldMap Map<String, String> data);

    /**
     * 专家上课详情
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_course_info")
    Call<BaseBean<MasterClassDetailsBean>> getMasterClassDetails(@FieldMap Map<String, String> data);

    /**
     * 提交报名表
     *
     * @param data
     * @return
     */
    @Multipart
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=set_course_attend")
    Call<BaseBean<BmBean>> masterClassBm(@PartMap Map<String, RequestBody> data);

    /**
     * 专家上课 报名  列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_course_attend")
    Call<BaseBean<BaseList<ClassJoinListBean>>> getClassJoinList(@FieldMap Map<String, String> data);

    /**
     * 申请售后
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=submit_complain")
    Call<BaseBean<String>> upComplain(@FieldMap Map<String, String> data);

    /**
     * 提交评论
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=reviews_add")
    Call<BaseBean> submitOrderPj(@FieldMap Map<String, String> data);

    /**
     * 订单处理
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=order_action")
    Call<BaseBean> deleteOrder(@FieldMap Map<String, String> data);


    /**
     *获取所有人物界面
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_course_attend_question")
    Call<BaseBean<BaseList<FliterUserBean>>> fliterUser(@FieldMap Map<String, String> data);

    /**
     * Fetches the get_top_master_by_bbs ranking as a BaseList<RankingBean>, with cycle as the only
     * form field. A null cycle is skipped by Retrofit instead of being sent, so the body goes out
     * empty and the server receives no cycle at all. An empty string instead sends cycle= with no
     * value, which the server may treat differently from a missing field. This interface places no
     * limit on which cycle values are accepted.
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=get_top_master_by_bbs")
    Call<BaseBean<BaseList<RankingBean>>> getRankingList(@Field("cycle") String cycle);


}
