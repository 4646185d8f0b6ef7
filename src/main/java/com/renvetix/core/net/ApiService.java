/*
 * Declares the server calls as Retrofit POST methods, each returning an Observable that emits the
 * raw ResponseBody, the type BaseObserver.onNext casts each value to. All methods except bindLock
 * and upUseLockLog take a String body holding JSON the caller has already built, and that text is
 * sent unchanged. The two bean parameters are serialized by Gson. Requests go through ApiClient's
 * shared client, so the token and device headers are attached without being declared here. With
 * RxJava2CallAdapterFactory.create(), nothing is sent until the Observable is subscribed, and the
 * request runs on the subscribing thread unless a scheduler is given.
 */
package com.renvetix.core.net;

import com.renvetix.y.bean.BindBean;
import com.renvetix.y.bean.UseLockLogBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

		/**
		 * Posts the caller's JSON to user/getToken and returns the raw reply. Nothing here stores
		 * the returned token; the header interceptor in ApiClient reads whatever token is kept in
		 * preferences.
		 */
		@POST("user/getToken") @Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getToken(@Body String body);
/**----------------------------------登录注册------------------------------------------------**/

		/** 更新手机的cid **/
		@POST("user/updateCid")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> updateCid(@Body String body);

		/** 密码登录 **/
		@POST("user/loginByPassword")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> loginByPassword(@Body String body);

		/** 用户是否存在 **/
		@POST("user/userIsExist")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> userIsExist(@Body String body);

		/** 获取验证码 **/
		@POST("user/getCode")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> getCode(@Body String body);

		/** 注册 **/
		@POST("user/register")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> register(@Body String body);

		/** 忘记密码 **/
		@POST("user/forget")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> forgetPassword(@Body String body);


		/**----------------------------------智能锁相关------------------------------------------**/
		/** 获取用户的锁列表 **/
		@POST("lock/getLockList")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getLockList(@Body String body);

		/** 查询智能锁 **/
		@POST("lock/queryDevice")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> queryDevice(@Body String body);

		/** 查看锁详情 **/
		@POST("lock/getDeviceInfo")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getDeviceInfo(@Body String body);

		/** 智能锁的解绑 **/
		@POST("lock/unbind")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> unbindLock(@Body String body);

		/** 智能锁的绑定 **/
		@POST("lock/bind")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> bindLock(@Body BindBean body);

		/** 获取锁的授权列表 **/
		@POST("lock/getLockAuth")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getLockAuth(@Body String body);

		/** 获取被授权的锁列表 **/
		@POST("lock/getAuthLock")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getAuthLock(@Body String body);

		/** 授权锁 **/
		@POST("lock/authLock")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> authLock(@Body String body);

		/** 取消锁的授权 **/
		@POST("lock/unAuthLock")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> unAuthLock(@Body String body);

		/** 获取智能锁操作记录 **/
		@POST("lock/getUseLockLog")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getUseLockLog(@Body String body);

		/**
		 * Posts to lock/useLockLogP, a different path from getUseLockLog and upUseLockLog. The
		 * body is passed through as given, so its JSON fields must match what this path expects.
		 */
		@POST("lock/useLockLogP")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> useLockLogP(@Body String body);

		/** 获取锁的共享记录 **/
		@POST("lock/getShareLockLog")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getShareLockLog(@Body String body);

		/** 获取智能锁的警报记录 **/
		@POST("lock/getWarnLog")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getWarnLog(@Body String body);

		/** GPRS开锁 **/
		@POST("lock/gprsOpenLock")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> gprsOpenLock(@Body String body);

		/** 发送短信 **/
		@POST("lock/sendMessage")
		@Headers("Content-type:application/json;charset=UTF-8")Observable<ResponseBody> sendMessage(@Body String body);

		/**
		 * Posts to lock/shareLockLogP, a different path from getShareLockLog. Like the other
		 * String methods, it sends the caller's JSON unchanged and returns the unparsed response.
		 */
		@POST("lock/shareLockLogP")
		@Headers("Content-type:application/json;charset=UTF-8")Observable<ResponseBody> shareLockLogP(@Body String body);

		/** 修改锁的信息 **/
		@POST("lock/editLockInfo")
		@Headers("Content-type:application/json;charset=UTF-8")Observable<ResponseBody> editLockInfo(@Body String body);

/**----------------------------------个人信息------------------------------------------**/

		/** 个人信息修改 **/
		@POST("user/modify")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> modifyUser(@Body String body);

		/** 获取个人信息 **/
		@POST("user/getInfo")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getUserInfo(@Body String body);

		/** 上传用户信息 **/
		@POST("user/upload")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> uploadUser(@Body String body);

		/** 上传用户头像 **/
		@POST("user/upImageUrl")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> upImageUrl(@Body String body);


/**----------------------------------钥匙设置------------------------------------------**/
		/** 获取密码区域 **/
		@POST("lock/getZW")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getZW(@Body String body);

		/** 修改密码区域 **/
		@POST("lock/updateZW")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> updateZW(@Body String body);

		/** 上传用户操作锁的记录 **/
		@POST("lock/upUseLockLog")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> upUseLockLog(@Body UseLockLogBean body);

		/** ----------------------------------好友相关---------------------------------------------*/
		/** 删除好友 **/
		@POST("user/deleteFriend")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> deleteFriend(@Body String body);

		/** 查找用户 **/
		@POST("user/findUser")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> findUser(@Body String body);

		/** 获取请求添加好友的列表 **/
		@POST("user/getReqFriendList")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getReqFriendList(@Body String body);

		/** 添加好友 **/
		@POST("user/addFriend")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> addFriend(@Body String body);

		/** 修改好友备注 **/
		@POST("user/editFriendRemark")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> editFriendRemark(@Body String body);

		/** 获取好友列表 **/
		@POST("user/getFriendList")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getFriendList(@Body String body);

		/** 发送添加好友请求 **/
		@POST("user/sendFriends")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> sendFriends(@Body String body);
}
