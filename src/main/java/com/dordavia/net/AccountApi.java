package com.dordavia.net;

import com.squareup.okhttp.RequestBody;
import com.dordavia.entity.LoginRecordList;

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

/**
 * 有关账户的接口
 */
public interface AccountApi {


    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("nappuser/sendmyIdentitycode")
    Call<JSONObject> sendIdentityCode(@Field("type") int type, @Field("operate") int operate);

    /**
     * 验证登录密码原始密码
     */
    @FormUrlEncoded
    @POST("nappuser/verifyloginpassword")
    Call<JSONObject> verifyLoginPassword(@Field("passwd") String pwd);


    /**
     * 向指定手机号发送验证码
     */
    @FormUrlEncoded
    @POST("nappuser/sendidentitycodena")
    Call<JSONObject> sendIdentityCodeByMobile(@Field("mobile") String phone, @Field("type") int type, @Field("operate") int operate);


    /**
     * 登录密码修改
     */
    @FormUrlEncoded
    @POST("nappuser/resetloginpassword")
    Call<JSONObject> resetLoginPassword(@Field("passwd") String oldPwd, @Field("new_passwd") String newPwd);


    /**
     * 注册接口
     *
     * @param map 注册接口所有参数
     */
    @FormUrlEncoded
    @POST("nappuser/registeruser")
    Call<JSONObject> registerUser(@FieldMap Map<String, String> map);


    /**
     * 验证交易密码
     */
    @FormUrlEncoded
    @POST("nappuser/verifytradepasswd")
    Call<JSONObject> verifyTradePassword(@Field("trade_passwd") String transPwd);


    /**
     * 对身份证是否可用进行验证
     *
     * @param idcard 身份证号码
     * @param code   验证码
     */
    @FormUrlEncoded
    @POST("nappuser/verifyidcard")
    Call<JSONObject> verifyIdCard(@Field("idcard") String idcard, @Field("code") String code);


    /**
     * 图片验证码验证接口
     *
     * @param params 入参 map集合
     */
    @FormUrlEncoded
    @POST("nappuser/verifyimagevcode")
    Call<JSONObject> verifyImageVCode(@FieldMap Map<String, String> params);


    /**
     * 获取用户的交易密码状态
     */
    @FormUrlEncoded
    @POST("nappuser/gettradepwdstatus")
    Call<JSONObject> getTradePasswordStatus(@Field("version")String version);


    /**
     * 客户端发起登录
     */
    @FormUrlEncoded
    @POST("nappuser/mobileloginuser")
    Call<JSONObject> mobileLoginUser(@FieldMap Map<String,String> params);


    /**
     * 修改交易密码前根据token_id 获取相关信息
     */
    @GET("nappuser/BeforeResetTradePasswd")
    Call<JSONObject> getBeforeResetTradePassword(@Query("token_id")String token_id);


    /**
     * 重置密码预处理
     */
    @FormUrlEncoded
    @POST("nappuser/preresetpassword")
    Call<JSONObject> preResetPassword(@FieldMap Map<String, String> params);

    /**
     * 重置的交易密码接口
     */
    @FormUrlEncoded
    @POST("nappuser/resetpassword")
    Call<JSONObject> resetPassword(@FieldMap Map<String, String> params);


    /**
     * 修改交易密码
     */
    @FormUrlEncoded
    @POST("nappuser/modifytradepasswd")
    Call<JSONObject> modifyTradePassword(@FieldMap Map<String, String> params);


    /**
     * 变更交易密码
     */
    @FormUrlEncoded
    @POST("nappuser/changetradepasswd")
    Call<JSONObject> changeTradePassword(@FieldMap Map<String, String> params);

    /**
     * 根据验证码登录
     */
    @FormUrlEncoded
    @POST("nappuser/LoginUserByVerifyCode")
    Call<JSONObject> loginByVerifyCode(@FieldMap Map<String,String> params);


    /**
     * 检查是否需要显示图片验证码
     */
    @FormUrlEncoded
    @POST("nappuser/checkvcodedisplaystatus")
    Call<JSONObject> checkVCodeDisplayStatus(@FieldMap Map<String,String> params);

    /**
     * 注册时发送短信验证码
     */
    @FormUrlEncoded
    @POST("nappuser/sendregsmsvcode")
    Call<JSONObject> sendRegSmsVCode(@FieldMap Map<String,String> params);

    /**
     * submit environment info to server
     */
    @FormUrlEncoded
    @POST("nappuser/envinfocollect")
    Call<JSONObject> collectEnvInfo(@FieldMap Map<String,String> params);

    /**
     * face verification upload
     */
    @Multipart
    @POST("nappuser/faceverify")
    Call<JSONObject> faceVerify(@PartMap Map<String, RequestBody> params);

    /**
     * get login log from server
     */
    @GET("nappuser/getloginlog")
    Call<ApiResult<LoginRecordList>> getLoginLog(@QueryMap Map<String, Integer> params);
}
