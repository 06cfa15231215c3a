/*
 * Declares the Retrofit endpoints the app calls for bank and credit cards, buying and cancelling
 * orders, redemption, recharge, withdrawal, coupons, bonuses, notices and home-page content.
 * Retrofit generates the implementation and resolves each relative path against the base URL of
 * the Retrofit instance that creates it; one method gives a full URL, which replaces that base.
 * @FormUrlEncoded methods send their fields as a form body, GET methods put their @Query values in
 * the URL, and the one @Multipart method sends parts. Most methods return a single-use Call to run
 * with execute or enqueue, two return an RxJava Observable, and index/floater is reached both
 * typed (getFloater) and as raw JSON (getFloaterJson).
 */
package com.dordavia.net;

import com.squareup.okhttp.RequestBody;
import com.dordavia.entity.BankList;
import com.dordavia.entity.BannerList;
import com.dordavia.entity.BindBankConfig;
import com.dordavia.entity.BonusResult;
import com.dordavia.entity.BrandList;
import com.dordavia.entity.BuyItemList;
import com.dordavia.entity.CashSubscriptionList;
import com.dordavia.entity.CashSubscriptionRecordItem;
import com.dordavia.entity.CreditBank;
import com.dordavia.entity.CreditBeforeInfo;
import com.dordavia.entity.DemandAssert;
import com.dordavia.entity.DetailInfo;
import com.dordavia.entity.FloatResult;
import com.dordavia.entity.InvestInfo;
import com.dordavia.entity.KuaiList;
import com.dordavia.entity.MessageStatus;
import com.dordavia.entity.MyCreditModel;
import com.dordavia.entity.NoticeList;
import com.dordavia.entity.OrderContext;
import com.dordavia.entity.OrderList;
import com.dordavia.entity.QqInfo;
import com.dordavia.entity.RepayBeforeModel;
import com.dordavia.entity.RepayRecordResult;
import com.dordavia.entity.ServerDomain;
import com.dordavia.entity.VersionT;
import com.dordavia.model.CalculateList;
import com.dordavia.model.ChannelUserPrize;
import com.dordavia.model.Income;
import com.dordavia.model.MyTermInfos;
import com.dordavia.model.NewUserPrize;
import com.dordavia.model.RegisterSuccessPrize;
import com.dordavia.model.TermItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * 交易用接口 买入 和 卖出
 */
public interface FinanceApi {

    /**
     * GET with the card number as the bankcard_number query parameter, so it travels in the URL.
     * The body is deserialized into ApiResult<CreditBank> rather than left as a raw JSONObject.
     */
    @GET("user/GetBankcardInfo")
    Call<ApiResult<CreditBank>> getBankCardInfo(@Query("bankcard_number") String bankcard_number);

    /**
     * Form POST where each map entry becomes one url-encoded field. The map keys are the server's
     * field names, so the caller must build them with exactly those spellings.
     */
    @FormUrlEncoded
    @POST("user/changebankcardbindmobile")
    Call<JSONObject> changeBankCardBindMobile(@FieldMap Map<String, String> params);

    /**
     * 解绑银行卡
     */
    @FormUrlEncoded
    @POST("user/unbindbankcard")
    Call<JSONObject> unbindBankCard(@FieldMap Map<String, String> params);

    /**
     * 创建提现前的验证
     */
    @FormUrlEncoded
    @POST("user/createverifywithdraw")
    Call<JSONObject> createVerifyWithdraw(@FieldMap Map<String, String> params);


    /**
     * 买入接口
     */
    @FormUrlEncoded
    @POST("user/OrderBuy")
    Call<JSONObject> orderBuy(@FieldMap Map<String, String> params);


    /**
     * 获取买入交易列表
     */
    @FormUrlEncoded
    @POST("user/OrderBuyTradeList")
    Call<ApiResult<OrderList>> getOrderBuyTradeList(@FieldMap Map<String, Integer> params);


    /**
     * 更新买入订单
     */
    @FormUrlEncoded
    @POST("user/UpdateOrderBuy")
    Call<JSONObject> updateOrderBuy(@FieldMap Map<String, String> params);


    /**
     * 获取红包列表
     */
    @GET("user/getbonuslistapi")
    Call<ApiResult<BonusResult>> getBonusList(@QueryMap Map<String, String> params);

    /**
     * 获取优惠券列表
     */
    @GET("user/getcouponlistapi")
    Call<ApiResult<BonusResult>> getCouponList(@QueryMap Map<String, String> params);

    /**
     * 绑定信用卡
     */
    @FormUrlEncoded
    @POST("user/AddCreditCard")
    Call<JSONObject> addCreditCard(@FieldMap Map<String, String> params);

    /**
     * 设置信用卡还款日
     */
    @FormUrlEncoded
    @POST("user/SetRepaymentDay")
    Call<JSONObject> setRepaymentDay(@FieldMap Map<String, String> params);

    /**
     * 发起信用卡还款
     */
    @FormUrlEncoded
    @POST("user/Repayment")
    Call<JSONObject> repay(@FieldMap Map<String, String> params);


    /**
     * 获取还款记录
     */
    @GET("user/GetRepaymentRecord")
    Call<ApiResult<RepayRecordResult>> getRepaymentRecord(@QueryMap Map<String, String> params);


    /**
     * 获取充值详情
     */
    @GET("user/getRechargeDetail")
    Call<JSONObject> getRechargeDetail(@Query("amount") double amount);


    /**
     * 购买状态检查
     */
    @GET("user/buystatuscheck")
    Call<JSONObject> checkBuyStatus(@Query("serial_id") int token_id);

    /**
     * 优惠券使用后处理
     */
    @GET("user/usecouponafterapi")
    Call<JSONObject> useCouponAfter(@Query("id") int coupon_id, @Query("type") int serial_id);
    

    /**
     * 信用卡还款预处理
     */
    @GET("user/BeforeRepayment")
    Call<ApiResult<RepayBeforeModel>> getBeforeRepayment(@Query("bankcard_id") int bankcard_id, @Query("token_id") String token_id);

    /**
     * 根据用户名判断是否需要输入图片验证码
     */
    @FormUrlEncoded
    @POST("index/needimagevc")
    Call<JSONObject> needImageVCode(@Field("user_name") String account);

    /**
     * 获取用户定期持有列表
     */
    @FormUrlEncoded
    @POST("user/UserTermInfo")
    Call<ApiResult<MyTermInfos>> getUserTermInfo(@Field("session_key") String token_id, @Field("pn") int page_num, @Field("ps") int page_size);

    /**
     * 赎回
     */
    @FormUrlEncoded
    @POST("user/redeem")
    Call<JSONObject> redeem(@Field("amount") String amount, @Field("pid") int pid, @Field("redeem_for") String redeem_for);

    /**
     * 注册成功相关活动信息
     */
    @FormUrlEncoded
    @POST("user/registersuccessinfo")
    Call<ApiResult<RegisterSuccessPrize>> getRegisterSuccessInfo(@Field("session_key") String token_id, @Field("mobile_number") String mobile_number);

    /**
     * 信用卡还款前人脸验证
     */
    @GET("user/BeforeRepaymentVerifyFace")
    Call<JSONObject> getBeforeRepaymentVerifyFace(@Query("amount") String token_id, @Query("token_id") String ver_code, @Query("type") String color_code, @Query("bankcard_id") int bankcard_id);

    /**
     * 获取应用版本号
     */
    @GET("index/AppVersion")
    Call<ApiResult<VersionT>> getAppVersion(@QueryMap Map<String, String> params);

    /**
     * 检查绑卡结果
     */
    @FormUrlEncoded
    @POST("user/checkbankcard")
    Call<JSONObject> checkBankCard(@Field("serial_id") int token_id);

    /**
     * 优惠券使用
     */
    @GET("user/usecouponapi")
    Call<JSONObject> useCoupon(@Query("id") int coupon_id, @Query("type") int serial_id);

    /**
     * Form POST to index/closefloater carrying one field named uuid, whose value is the argument
     * named ver_code.
     */
    @FormUrlEncoded
    @POST("index/closefloater")
    Call<JSONObject> closeFloater(@Field("uuid") String ver_code);

    /**
     * 验证银行卡列表
     */
    @FormUrlEncoded
    @POST("user/verifybanklist")
    Call<ApiResult<BankList>> verifyBankList(@Field("session_key") String version, @Field("type") String serial_id);

    /**
     * 用户相关操作提交
     */
    @FormUrlEncoded
    @POST("https://log.host.example/uaction/upload")
    Call<JSONObject> uploadUserAction(@FieldMap Map<String, String> params);

    /**
     * 获取产品详情
     */
    @FormUrlEncoded
    @POST("index/ProductDetail")
    Call<ApiResult<DetailInfo>> getProductDetail(@Field("pid") int pid);


    /**
     * 计算详情接口
     */
    @FormUrlEncoded
    @POST("index/CalculateInfo")
    Call<ApiResult<CalculateList>> getCalculateInfo(@Field("d_id") String pid);

    /**
     * 获取产品信息
     */
    @FormUrlEncoded
    @POST("index/Productinfo")
    Call<JSONObject> getProductInfo(@Field("version") String ver, @Field("chpt") String pid);

    /**
     * 首页弹窗接口
     */
    @GET("index/floater")
    Call<ApiResult<FloatResult>> getFloater(@QueryMap Map<String, String> params);

    /**
     * 获取投资项目列表
     */
    @FormUrlEncoded
    @POST("index/buylist")
    Call<ApiResult<BuyItemList>> getBuyList(@Field("pid") int chpt);

    /**
     * 充值入口
     */
    @GET("user/GetRechargeInfo")
    Call<JSONObject> getRechargeInfo(@Query("version") String ver);

    /**
     * 标记公告已读
     */
    @GET("user/addnoticeread")
    Call<JSONObject> addNoticeRead(@Query("cid") String version_code, @Query("msg_id") String amount);

    /**
     * 获取弹窗信息
     */
    @GET("index/floater")
    Call<JSONObject> getFloaterJson(@QueryMap Map<String, String> params);

    /**
     * Form POST whose int serial_id is written out with its decimal string, for example
     * serial_id=15, in the body of user/cancelwithdraworder.
     */
    @FormUrlEncoded
    @POST("user/cancelwithdraworder")
    Call<JSONObject> cancelWithdrawOrder(@Field("serial_id") int serial_id);

    /**
     * 查询用户绑定的银行卡
     */
    @FormUrlEncoded
    @POST("user/GetBindBankCardInfo")
    Call<JSONObject> getBindBankCardInfo(@Field("version") String version);

    /**
     * 标记业务报告已读
     */
    @FormUrlEncoded
    @POST("user/AddBusinessReportRead")
    Call<JSONObject> addBusinessReportRead(@Field("cid") String version_code, @Field("msg_id") String amount);

    /**
     * Unlike getFloater and getFloaterJson, which put their map in the query string of a GET to
     * index/floater, this sends its map as a form body to index/floatertest.
     */
    @FormUrlEncoded
    @POST("index/floatertest")
    Call<JSONObject> testFloater(@FieldMap Map<String, String> params);

    /**
     * GET with serial_id in the URL. The result is typed as ApiResult<CashSubscriptionRecordItem>,
     * while cancelWithdrawOrder sends the same serial_id as a form field.
     */
    @GET("user/withdraworderdetail")
    Call<ApiResult<CashSubscriptionRecordItem>> getWithdrawOrderDetail(@Query("serial_id") int serial_id);

    /**
     * Form POST that sends token_id as a field and returns the raw JSONObject, leaving the caller
     * to read whatever token the server returns.
     */
    @FormUrlEncoded
    @POST("user/getcsrftoken")
    Call<JSONObject> getCsrfToken(@Field("token_id") String token_id);

    /**
     * GET that turns every map entry into a query parameter on user/couponlist. This path differs
     * from getCouponList's user/getcouponlistapi, and the result stays raw JSON instead of
     * ApiResult<BonusResult>.
     */
    @GET("user/couponlist")
    Call<JSONObject> listCoupons(@QueryMap Map<String, String> params);

    /**
     * Returns an Observable instead of a Call, so the Retrofit instance must have an RxJava call
     * adapter factory. The request goes out only when something subscribes, with phone and uuid
     * sent as the mobile_number and uuid query parameters.
     */
    @GET("index/checkuseractivityinfo")
    Observable<ApiResult<ChannelUserPrize>> checkUserActivityInfo(@Query("mobile_number") String phone, @Query("uuid") String uuid);

    /**
     * 查询交易状态
     */
    @GET("user/gettradestatus")
    Call<JSONObject> getTradeStatus(@Query("serial_id") int token_id);


    /**
     * 获取未来 7天内 到期的优惠券 个数
     */
    @FormUrlEncoded
    @POST("user/getcouponext7days")
    Call<JSONObject> getCouponNext7Days(@Field("version") String type);


    /**
     * 标记业务报告已读
     */
    @FormUrlEncoded
    @POST("user/AddBusinessReportRead")
    Call<JSONObject> addBusinessReportReadFlag(@Field("cid") String version_code, @Field("msg_id") String amount);

    /**
     * 获取购买信息
     */
    @GET("user/GetBuyInfo")
    Call<JSONObject> getBuyInfo(@QueryMap Map<String, Integer> map);

    /**
     * 获取买入订单详情
     */
    @FormUrlEncoded
    @POST("user/OrderBuyDetail")
    Call<JSONObject> getOrderBuyDetail(@Field("order_id") int token_id);

    /**
     * 获取盈利信息
     */
    @FormUrlEncoded
    @POST("user/ProfitInfo")
    Call<ApiResult<Income>> getProfitInfo(@Field("session_key") String token_id);



    /**
     * Form POST of the caller-built map to user/buyproduct. This is a different path from
     * orderBuy's user/OrderBuy, so the two may expect different field sets.
     */
    @FormUrlEncoded
    @POST("user/buyproduct")
    Call<JSONObject> buyProduct(@FieldMap Map<String, String> params);

    /**
     * Sends the int argument oid under the form field name order_id, the same field name
     * getOrderBuyDetail uses.
     */
    @FormUrlEncoded
    @POST("user/CancelOrderBuy")
    Call<JSONObject> cancelOrderBuy(@Field("order_id") int oid);

    /*
      充值
     */
    @FormUrlEncoded
    @POST("user/recharge")
    Call<JSONObject> recharge(@FieldMap Map<String, String> params);

    /**
     * 获取banner数据
     */
    @FormUrlEncoded
    @POST("user/getbannerlist")
    Observable<ApiResult<BannerList>> getBannerList(@Field("version") String version);

    /**
     * GET whose int becomes the days query parameter; for example days 7 produces
     * user/getdemandprofitlist?days=7. The raw JSON result is for the caller to parse.
     */
    @GET("user/getdemandprofitlist")
    Call<JSONObject> getDemandProfitList(@Query("days") int days);

    /**
     * GET with version in the query string; the response is deserialized into ApiResult<QqInfo>.
     */
    @GET("index/getqqonline")
    Call<ApiResult<QqInfo>> getQqOnline(@Query("version") String version);

    /**
     * Form POST of a caller-built map to user/rechargestatuscheck. The result is raw JSON, so
     * interpreting the status is up to the caller.
     */
    @FormUrlEncoded
    @POST("user/rechargestatuscheck")
    Call<JSONObject> checkRechargeStatus(@FieldMap Map<String, String> params);

    /**
     * Form POST carrying one int field, bankcard_id, the same key getBeforeRepayment and
     * getBeforeRepaymentVerifyFace send as a query parameter.
     */
    @FormUrlEncoded
    @POST("user/RemoveCreditCard")
    Call<JSONObject> removeCreditCard(@Field("bankcard_id") int bankcard_id);

    /**
     * Form POST with one version field; the response is typed as ApiResult<InvestInfo>.
     */
    @FormUrlEncoded
    @POST("index/InvestCount")
    Call<ApiResult<InvestInfo>> getInvestCount(@Field("version") String version);

    /**
     * Form POST that url-encodes each map entry as a field of user/GetBankCardCode.
     */
    @FormUrlEncoded
    @POST("user/GetBankCardCode")
    Call<JSONObject> getBankCardCode(@FieldMap Map<String, String> params);

    /**
     * The argument named serial_id is sent under the query key id, so serial_id 42 gives
     * user/GetTradeRecordBySerialId?id=42.
     */
    @GET("user/GetTradeRecordBySerialId")
    Call<JSONObject> getTradeRecordBySerialId(@Query("id") int serial_id);

    /**
     * GET with chpt in the query string. getProductInfo sends a field of the same name in a form
     * body instead.
     */
    @GET("index/indexbottom")
    Call<JSONObject> getIndexBottom(@Query("chpt") String chpt);

    /**
     * Form POST of caller-built fields to user/GetBindcardIdentityCode, returned as raw JSON.
     */
    @FormUrlEncoded
    @POST("user/GetBindcardIdentityCode")
    Call<JSONObject> getBindCardIdentityCode(@FieldMap Map<String, String> params);

    /**
     * Uses the same id query key as getTradeRecordBySerialId but a different path, and
     * deserializes into ApiResult<TermItem> rather than raw JSON.
     */
    @GET("user/GetTermRecordBySerialId")
    Call<ApiResult<TermItem>> getTermRecordBySerialId(@Query("id") int serial_id);

    /**
     * 获取活动列表
     */
    @FormUrlEncoded
    @POST("user/getactivitylist")
    Call<ApiResult<BrandList>> getActivityList(@Field("cid") String version_code);

    /**
     * Form POST of caller-built fields to user/GetRechargeCode, returned as raw JSON.
     */
    @FormUrlEncoded
    @POST("user/GetRechargeCode")
    Call<JSONObject> getRechargeCode(@FieldMap Map<String, String> params);

    /**
     * 服务中心页面 请求信息
     */
    @GET("user/getservercentreunreadflag")
    Call<ApiResult<MessageStatus>> getServerCentreUnreadFlag(@Query("cid") String cid);

    /**
     * Form POST whose map supplies every field for user/AddBankCard; nothing is added by the
     * interface itself.
     */
    @FormUrlEncoded
    @POST("user/AddBankCard")
    Call<JSONObject> addBankCard(@FieldMap Map<String, String> params);
    /*
    获取最大提现额度
    */

    @FormUrlEncoded
    @POST("user/withdrawmax")
    Call<JSONObject> getWithdrawMax(@Field("version") String version);
    /**
     *  获取快投列表
     */

    @FormUrlEncoded
    @POST("index/kuaitoulist")
    Call<ApiResult<KuaiList>> getKuaitouList(@FieldMap Map<String,Integer> map);

    /**
     * 体验投资接口
     */
    @FormUrlEncoded
    @POST("index/TryInvest")
    Call<ApiResult<NewUserPrize>> tryInvest(@Field("version") String version_code);

    /**
     * Form POST that sends the caller's map to user/feedback as url-encoded fields.
     */
    @FormUrlEncoded
    @POST("user/feedback")
    Call<JSONObject> submitFeedback(@FieldMap Map<String, String> params);

    /**
     * 调试服务器列表
     */
    @GET("index/debugserver")
    Call<ApiResult<List<ServerDomain>>> getDebugServer(@Query("version") String version);

    /**
     * 品牌活动页面
     */
    @FormUrlEncoded
    @POST("user/getbrandlist")
    Call<ApiResult<BrandList>> getBrandList(@FieldMap Map<String,String> params);


    /**
     * Form POST with a single string field named type.
     */
    @FormUrlEncoded
    @POST("user/confirmcertification")
    Call<JSONObject> confirmCertification(@Field("type") String type);

    /**
     * GET that puts every map entry in the query string. Its result type is ApiResult<NoticeList>,
     * the same type getNoticeList returns from user/GetNoticeList.
     */
    @GET("user/getbusinessreport")
    Call<ApiResult<NoticeList>> getBusinessReport(@QueryMap  Map<String,String> params);

    /**
     * Form POST with one version field; the response is typed as ApiResult<BindBankConfig>.
     */
    @FormUrlEncoded
    @POST("user/GetUserBankCardCertification")
    Call<ApiResult<BindBankConfig>> getUserBankCardCertification(@Field("version") String version);

    /**
     * GET with the map as query parameters, typed the same as getBusinessReport but hitting a
     * different path.
     */
    @GET("user/GetNoticeList")
    Call<ApiResult<NoticeList>> getNoticeList(@QueryMap Map<String, String> params);

    /**
     * Form POST carrying only token_id, while createWithdrawOrder sends a whole caller-built map
     * to user/withdraworder.
     */
    @FormUrlEncoded
    @POST("user/withdraw")
    Call<JSONObject> withdraw(@Field("token_id") String token_id);

    /**
     * Form POST of the caller's map to user/withdraworder. The raw JSON reply is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("user/withdraworder")
    Call<JSONObject> createWithdrawOrder(@FieldMap Map<String, String> params);

    /**
     * Form POST with one version field; the response is typed as ApiResult<OrderContext>.
     */
    @FormUrlEncoded
    @POST("user/OrderBuyContext")
    Call<ApiResult<OrderContext>> getOrderBuyContext(@Field("version") String version);

    /**
     * GET whose Integer map values become query strings through toString, so an entry with value 2
     * is sent as key=2. The result is ApiResult<CashSubscriptionList>.
     */
    @GET("user/withdraworderlist")
    Call<ApiResult<CashSubscriptionList>> getWithdrawOrderList(@QueryMap Map<String, Integer> map);

    /**
     * The argument named token_id is sent as the query parameter called name.
     */
    @GET("user/getshareinfo")
    Call<JSONObject> getShareInfo(@Query("name") String token_id);

    /**
     * 测试接口
     */
    @FormUrlEncoded
    @POST("index/testencrypt")
    Call<JSONObject> testEncrypt(@FieldMap Map<String, String> params);

    /**
     * 活期资产详情
     */
    @GET("user/getassertdemandinfo")
    Call<ApiResult<DemandAssert>> getAssertDemandInfo(@Query("token_id") String token_id);


    /**
     * 上传图片
     */
    @Multipart
    @POST("user/uploadpic")
    Call<JSONObject> uploadPic(@PartMap Map<String, RequestBody> params);

    /**
     * Form POST with a single cid field; the raw JSON reply is read by the caller.
     */
    @FormUrlEncoded
    @POST("user/getuserbaseinfo")
    Call<JSONObject> getUserBaseInfo(@Field("cid") String cid);

    /**
     * Form POST of caller-built fields to user/changebankcard. rebindBankCard and
     * modifyBankCardBindMobile use other paths.
     */
    @FormUrlEncoded
    @POST("user/changebankcard")
    Call<JSONObject> changeBankCard(@FieldMap Map<String, String> params);


    /**
     * GET with version in the query string; the response is deserialized into
     * ApiResult<MyCreditModel>.
     */
    @GET("user/GetUserCreditCardList")
    Call<ApiResult<MyCreditModel>> getUserCreditCardList(@Query("version")String version);

    /**
     * 重新绑定银行卡
     */
    @FormUrlEncoded
    @POST("user/rebindbankcard")
    Call<JSONObject> rebindBankCard(@FieldMap Map<String, String> params);

    /**
     * 获取页面信息contextInfo
     */
    @GET("user/BeforeAddCreditCard")
    Call<ApiResult<CreditBeforeInfo>> getBeforeAddCreditCard(@Query("version")String version);

    /**
     * 修改银行卡绑定的手机号
     */
    @FormUrlEncoded
    @POST("user/modifybankcardbindmobile")
    Call<JSONObject> modifyBankCardBindMobile(@FieldMap Map<String, String> params);
}
