package com.renvetix.core.net;

import com.renvetix.y.bean.BindBean;
import com.renvetix.y.bean.UseLockLogBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.b.o;
import retrofit2.http.Body;
import retrofit2.http.Headers;

public interface ApiService {

		@o(a = "user/getToken") @Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getToken(@Body String body);
/**----------------------------------登录注册------------------------------------------------**/

		/** 更新手机的cid **/
		@o(a = "user/updateCid")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> updateCid(@Body String body);

		/** 密码登录 **/
		@o(a = "user/loginByPassword")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> loginByPassword(@Body String body);

		/** 用户是否存在 **/
		@o(a = "user/userIsExist")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> userIsExist(@Body String body);

		/** 获取验证码 **/
		@o(a = "user/getCode")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> getCode(@Body String body);

		/** 注册 **/
		@o(a = "user/register")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> register(@Body String body);

		/** 忘记密码 **/
		@o(a = "user/forget")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> forgetPassword(@Body String body);


		/**----------------------------------智能锁相关------------------------------------------**/
		/** 获取用户的锁列表 **/
		@o(a = "lock/getLockList")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getLockList(@Body String body);

		/** 查询智能锁 **/
		@o(a = "lock/queryDevice")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> queryDevice(@Body String body);

		/** 查看锁详情 **/
		@o(a = "lock/getDeviceInfo")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getDeviceInfo(@Body String body);

		/** 智能锁的解绑 **/
		@o(a = "lock/unbind")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> unbindLock(@Body String body);

		/** 智能锁的绑定 **/
		@o(a = "lock/bind")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> bindLock(@Body BindBean body);

		/** 获取锁的授权列表 **/
		@o(a = "lock/getLockAuth")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getLockAuth(@Body String body);

		/** 获取被授权的锁列表 **/
		@o(a = "lock/getAuthLock")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getAuthLock(@Body String body);

		/** 授权锁 **/
		@o(a = "lock/authLock")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> authLock(@Body String body);

		/** 取消锁的授权 **/
		@o(a = "lock/unAuthLock")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> unAuthLock(@Body String body);

		/** 获取智能锁操作记录 **/
		@o(a = "lock/getUseLockLog")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getUseLockLog(@Body String body);

		@o(a = "lock/useLockLogP")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> useLockLogP(@Body String body);

		/** 获取锁的共享记录 **/
		@o(a = "lock/getShareLockLog")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getShareLockLog(@Body String body);

		/** 获取智能锁的警报记录 **/
		@o(a = "lock/getWarnLog")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getWarnLog(@Body String body);

		/** GPRS开锁 **/
		@o(a = "lock/gprsOpenLock")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> gprsOpenLock(@Body String body);

		/** 发送短信 **/
		@o(a = "lock/sendMessage")
		@Headers("Content-type:application/json;charset=UTF-8")Observable<ResponseBody> sendMessage(@Body String body);

		@o(a = "lock/shareLockLogP")
		@Headers("Content-type:application/json;charset=UTF-8")Observable<ResponseBody> shareLockLogP(@Body String body);

		/** 修改锁的信息 **/
		@o(a = "lock/editLockInfo")
		@Headers("Content-type:application/json;charset=UTF-8")Observable<ResponseBody> editLockInfo(@Body String body);

/**----------------------------------个人信息------------------------------------------**/

		/** 个人信息修改 **/
		@o(a = "user/modify")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> modifyUser(@Body String body);

		/** 获取个人信息 **/
		@o(a = "user/getInfo")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getUserInfo(@Body String body);

		/** 上传用户信息 **/
		@o(a = "user/upload")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> uploadUser(@Body String body);

		/** 上传用户头像 **/
		@o(a = "user/upImageUrl")
		@Headers("Content-type:application/json;charset=UTF-8")
		Observable<ResponseBody> upImageUrl(@Body String body);


/**----------------------------------钥匙设置------------------------------------------**/
		/** 获取密码区域 **/
		@o(a = "lock/getZW")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getZW(@Body String body);

		/** 修改密码区域 **/
		@o(a = "lock/updateZW")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> updateZW(@Body String body);

		/** 上传用户操作锁的记录 **/
		@o(a = "lock/upUseLockLog")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> upUseLockLog(@Body UseLockLogBean body);

		/** ----------------------------------好友相关---------------------------------------------*/
		/** 删除好友 **/
		@o(a = "user/deleteFriend")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> deleteFriend(@Body String body);

		/** 查找用户 **/
		@o(a = "user/findUser")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> findUser(@Body String body);

		/** 获取请求添加好友的列表 **/
		@o(a = "user/getReqFriendList")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getReqFriendList(@Body String body);

		/** 添加好友 **/
		@o(a = "user/addFriend")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> addFriend(@Body String body);

		/** 修改好友备注 **/
		@o(a = "user/editFriendRemark")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> editFriendRemark(@Body String body);

		/** 获取好友列表 **/
		@o(a = "user/getFriendList")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> getFriendList(@Body String body);

		/** 发送添加好友请求 **/
		@o(a = "user/sendFriends")
		@Headers("Content-type:application/json;charset=UTF-8") Observable<ResponseBody> sendFriends(@Body String body);
}
