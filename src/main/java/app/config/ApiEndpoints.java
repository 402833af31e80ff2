package app.config;

/**
 * Apis
 */
public class ApiEndpoints {
       //分享地址
       public static String siteHost = System.getProperty("campus.baseUrl", "https://www.campus-shop.example/");
       //基础地址(系统属性 campus.baseUrl 可改指本机的服务)
       public static String baseUrl = System.getProperty("campus.baseUrl", "https://www.campus-shop.example/");
       //图片地址
       public static String uploadUrl = baseUrl + "Uploads/";
       //缩略图图片地址
       public static String smallImageUrl = uploadUrl + "Small/";
       //支付回调
       public static String payCallbackUrl = baseUrl + "Pay/PayCallback/callback";
       //支付接口
       public static String payApiUrl = baseUrl + "member.php/Public/payApi";
       //请求签名密钥
       public static String signatureKeyUrl = baseUrl + "publicApi/Index/getRequestSignatureKey";
       //活动类别
       public static String activityClassUrl = baseUrl + "member/Public/getActivityClass";
       //话题类别
       public static String topicClassUrl = baseUrl + "member/Public/getTopicClass";
       //申请店铺
       public static String addShopUrl = baseUrl + "member/Public/addShop";
       //申请商家入驻
       public static String applicationMasterUrl = baseUrl + "member/Public/applicationMaster";
       //忘记密码
       public static String findPasswordUrl = baseUrl + "member/Public/findPassword";
       //获取会员信息
       public static String getMemberUrl = baseUrl + "member/Public/getMember";
       //分享链接
       public static String shareLinkUrl = baseUrl + "member/Public/shareLink";
       //返点
       public static String rebateUrl = baseUrl + "member/Public/rebate";
       //我的礼品
       public static String giftListUrl = baseUrl + "member/Public/getGift";
       //意见反馈
       public static String feedbackUrl = baseUrl + "member/Public/feedback";

       //添加评论
       public static String replyAddUrl = baseUrl + "member/Reply/add";
       //活动首页
       public static String activityIndexUrl = baseUrl + "member/Activity/index";
       //活动详情
       public static String activityDetailUrl = baseUrl + "member/Activity/detail";
       //活动详情下的评论列表
       public static String activityCommentListUrl = baseUrl + "member/Activity/Commlist";
       //添加活动
       public static String activityAddUrl = baseUrl + "member/Activity/add";
       //活动点赞
       public static String activityPraiseUrl = baseUrl + "member/Activity/praise";
       //个人中心的我发布前活动
       public static String userActivityListUrl = baseUrl + "member/User/ActivityList";
       //删除个人中心发布的活动
       public static String deleteActivityUrl = baseUrl + "member/User/deleteActivity";

       //话题首页
       public static String topicIndexUrl = baseUrl + "member/Topic/index";
       //添加话题
       public static String topicAddUrl = baseUrl + "member/Topic/add";
       //话题点赞
       public static String topicPraiseUrl = baseUrl + "member/Topic/praise";
       //个人中心的我发布的话题
       public static String userTopicListUrl = baseUrl + "member/User/topicList";
       //删除个人中心发布的话题
       public static String deleteTopicUrl = baseUrl + "member/User/deleteTopic";

       //首页
       public static String memberIndexUrl = baseUrl + "member/Index/index";

       //宿舍超市
       public static String dormSupermarketUrl = baseUrl + "consumer/shop/dormSupermarket";
       //超市商品详情
       public static String marketDetailUrl = baseUrl + "member/Market/detail";

       //申请店铺入驻
       public static String applicationShopUrl = baseUrl + "member/Public/applicationShop";

       //加入购物车
       public static String addCartUrl = baseUrl + "consumer/Cart/addCart";
       //修改购物车
       public static String editCartUrl = baseUrl + "consumer/Cart/editCart";
       //用户购物车
       public static String cartListUrl = baseUrl + "consumer/Cart/getCartList";
       //删除购物车
       public static String deleteCartUrl = baseUrl + "consumer/Cart/deleteCart";
       //购物车总数
       public static String cartTotalNumberUrl = baseUrl + "consumer/Cart/cartTotalNumber";
       //商品分类
       public static String goodsClassUrl = baseUrl + "member/Public/getGoodsClass";

       //生成订单
       public static String createOrderUrl = baseUrl + "consumer/Order/createdOrder";
       //取消订单
       public static String cancelOrderUrl = baseUrl + "consumer/Order/cancelOrder";
       //订单列表
       public static String orderListUrl = baseUrl + "consumer/Order/getOrderList";
       //订单详情
       public static String orderDetailUrl = baseUrl + "consumer/Order/orderDetail";
       //再次付款
       public static String againPayUrl = baseUrl + "consumer/Order/againPay";
       //确认收货
       public static String confirmOrderUrl = baseUrl + "consumer/Order/confirmOrder";
       //申请退款
       public static String refundOrderUrl = baseUrl + "consumer/Order/refundOrder";

       //收货地址列表
       public static String addressListUrl = baseUrl + "consumer/Address/addressList";
       //添加收货地址
       public static String addAddressUrl = baseUrl + "consumer/Address/addAddress";
       //删除收货地址
       public static String deleteAddressUrl = baseUrl + "consumer/Address/deleteAddress";
       //修改收货地址
       public static String editAddressUrl = baseUrl + "consumer/Address/editAddress";
       //设置默认收货地址
       public static String selectDefaultAddressUrl = baseUrl + "consumer/Address/selectedDefaultAddress";

       //校园|站区|地区列表
       public static String areaUrl = baseUrl + "member/Public/getArea";
       //全部地区
       public static String allAreaUrl = baseUrl + "member/Public/allArea";
       //地区列表
       public static String areaListUrl = baseUrl + "consumer/shop/getAreaLists";

       //周边分类首页
       public static String categoryIndexUrl = baseUrl + "member/Cate/index";
       //周边分类列表
       public static String categoryListUrl = baseUrl + "member/Cate/cateIndex";

       //周边店铺分类
       public static String shopIndexUrl = baseUrl + "member/Cate/shopIndex";
       //周边店铺详情
       public static String shopDetailUrl = baseUrl + "member/Cate/shopDetail";
       //周边店铺详情下的信息
       public static String shopDetailInfoUrl = baseUrl + "member/Cate/shopDetailInfo";
       //周边店铺详情的商品优惠
       public static String shopDetailListUrl = baseUrl + "member/Cate/shopDetailList";

       //收藏列表
       public static String collectListUrl = baseUrl + "consumer/Collect/collectList";
       //添加收藏
       public static String addCollectUrl = baseUrl + "consumer/Collect/addCollect";
       //删除收藏
       public static String deleteCollectUrl = baseUrl + "consumer/Collect/deleteCollect";

       //周边分类列表
       public static String cateClassUrl = baseUrl + "member/Public/getCateClass";

       //话题详情
       public static String topicDetailUrl = baseUrl + "member/Topic/detail";
       //话题详情下的评论列表
       public static String topicCommentListUrl = baseUrl + "member/Topic/Commlist";

       //通过类别获取商家分类
       public static String businessClassUrl = baseUrl + "member/Public/getBusinessClass";

       //登录
       public static String loginUrl = baseUrl + "member/Public/login";
       //个人资料
       public static String userInfoUrl = baseUrl + "member/User/info";
       //修改登录密码
       public static String editPasswordUrl = baseUrl + "member/User/editPassword";
       //修改支付密码
       public static String editPayPasswordUrl = baseUrl + "member/User/editPayPassword";
       //修改资料
       public static String editInfoUrl = baseUrl + "member/User/editInfo";
       //钱包余额
       public static String walletMoneyUrl = baseUrl + "member/Wallet/money";
       //忘记密码的短信
       public static String editVerifyUrl = baseUrl + "member/Public/getEditVerify";
       //IM用户的Token
       public static String chatTokenUrl = baseUrl + "member/Chat/getToken";
       //IM用户信息
       public static String chatUserInfoUrl = baseUrl + "member/Chat/getUserInfo";

       //注册
       public static String registerUrl = baseUrl + "member/Public/register";
       //邀请好友
       public static String inviteUrl = baseUrl + "ConsumerWapFront/User/invite_partner?parent_user_id=";
       //注册的短信
       public static String regVerifyUrl = baseUrl + "member/Public/getRegVerify";

       //代送首页
       public static String expressIndexUrl = baseUrl + "member/Express/index";
       //代送下单
       public static String expressAddOrderUrl = baseUrl + "member/Express/addOrder";
       //我的代送
       public static String expressListUrl = baseUrl + "member/Express/expressIndex";

       //行程列表
       public static String tripIndexUrl = baseUrl + "member/Trip/index";

       //评论列表
       public static String commentIndexUrl = baseUrl + "member/Comment/index";

       //搜索首页
       public static String cateSearchUrl = baseUrl + "member/Cate/cateSearch";
       //搜索结果
       public static String shopSearchUrl = baseUrl + "member/Cate/shopSearch";

       //好友列表
       public static String chatIndexUrl = baseUrl + "member/Chat/index";
       //搜索好友
       public static String chatSearchUrl = baseUrl + "member/Chat/search";
       //添加好友
       public static String chatAddUrl = baseUrl + "member/Chat/add";
       //同意好友
       public static String chatAgreeUrl = baseUrl + "member/Chat/agree";

       //驾校首页
       public static String drivingIndexUrl = baseUrl + "member/Driving/index";
       //驾校详情
       public static String drivingDetailUrl = baseUrl + "member/Driving/detail";
       //推荐教练
       public static String coachIndexUrl = baseUrl + "member/Driving/coachIndex";
       //课程购买
       public static String classIndexUrl = baseUrl + "member/Driving/classIndex";
       //报名
       public static String enrollUrl = baseUrl + "member/Driving/enroll";
       //自主预约
       public static String selfBespeakUrl = baseUrl + "member/Driving/selfBespeak";
       //预约列表
       public static String bespeakIndexUrl = baseUrl + "member/Driving/bespeakIndex";
       //我的驾校
       public static String learnerIndexUrl = baseUrl + "member/Driving/learnerIndex";
       //驾校资讯
       public static String noticeIndexUrl = baseUrl + "member/Driving/noticeIndex";
       //费用详情
       public static String costIndexUrl = baseUrl + "member/Driving/costIndex";
       //评价列表
       public static String startsIndexUrl = baseUrl + "member/Driving/startsIndex";
       //教练打分和评价
       public static String coachIndexStarsUrl = baseUrl + "member/Driving/cocahIndexStars";
       //添加驾校评分和评价
       public static String addStarsUrl = baseUrl + "member/Driving/addStars";
       //添加教练评分和评价
       public static String coachAddStarsUrl = baseUrl + "member/Driving/cocahAddStars";
       //教练信息详情
       public static String coachDetailUrl = baseUrl + "member/Driving/cocahDetail";
       //教练空闲时间
       public static String coachTimeUrl = baseUrl + "member/Driving/coachTime";
       //预约教练
       public static String bespeakAddUrl = baseUrl + "member/Driving/bespeakAdd";
       //我的教练
       public static String myCoachIndexUrl = baseUrl + "member/Driving/myCoachIndex";

       //确认科目
       public static String confirmSubjectUrl = baseUrl + "member/Driving/confirmSubject";

       //添加商品
       public static String goodsAddUrl = baseUrl + "member/Goods/add";

       //交易街区
       public static String tradeAreaIndexUrl = baseUrl + "consumer/shop/tradeAreaIndex";

       //首页轮轮播图
       public static String slideImageUrl = baseUrl + "consumer/slide/getSlideImg";

       //校内商城上商品
       public static String campusMallGoodsUpUrl = baseUrl + "consumer/shop/campusMallGoodsUp";
       //校内商城下商品
       public static String campusMallGoodsDownUrl = baseUrl + "consumer/shop/campusMallGoodsDown";
       //校内商城店铺列表
       public static String campusMallShopListUrl = baseUrl + "consumer/shop/getCampusMallShopList";

       //店铺详情
       public static String consumerShopDetailUrl = baseUrl + "consumer/shop/getShopDetail";
       //商品列表
       public static String goodsListUrl = baseUrl + "consumer/shop/getGoodsList";
       //商品详情
       public static String goodsDetailUrl = baseUrl + "consumer/shop/getGoodsDetail";
       //本店铺的商品分类
       public static String goodsTypeUrl = baseUrl + "consumer/shop/getGoodsType";

       //登录
       public static String consumerLoginUrl = baseUrl + "consumer/User/userLogin";
       //用户资料
       public static String consumerUserInfoUrl = baseUrl + "consumer/User/getUserInfo";
       //忘记密码
       public static String consumerFindPasswordUrl = baseUrl + "consumer/User/findPassword";
       //注册
       public static String consumerRegisterUrl = baseUrl + "consumer/User/userRegister";
       //用户列表
       public static String consumerUserListUrl = baseUrl + "consumer/user/getUserList";
       //修改用户信息
       public static String consumerEditUserInfoUrl = baseUrl + "consumer/User/editUserInfo";
       //申请商家资料
       public static String consumerApplicationMasterUrl = baseUrl + "consumer/Public/applicationMaster";

       //店铺评论列表
       public static String commentListUrl = baseUrl + "consumer/Comment/commentList";
       //添加店铺评论
       public static String addCommentUrl = baseUrl + "consumer/Comment/addComment";

       //手机验证码
       public static String phoneVerifyCodeUrl = baseUrl + "publicApi/Index/getPhoneVerifyCode";
       //退出登录
       public static String consumerLogoutUrl = baseUrl + "consumer/User/userLogout";
       //添加反馈
       public static String addFeedbackUrl = baseUrl + "consumer/Public/addFeedback";
       //提交入驻审核
       public static String consumerApplicationShopUrl = baseUrl + "consumer/Public/applicationShop";
       //帮助人开店
       public static String helpOtherApplicationShopUrl = baseUrl + "Consumer/Public/helpOtherApplicationShop";
       //IM用户token
       public static String rongYunTokenUrl = baseUrl + "publicApi/Chat/getRongYunToken";
       //获取用户信息
       public static String chatPublicUserInfoUrl = baseUrl + "publicApi/Chat/getUserInfo";
       //好友列表
       public static String friendListUrl = baseUrl + "publicApi/Chat/getFriendList";
       //查询好友
       public static String searchUserUrl = baseUrl + "publicApi/Chat/searchUser";
       //通过好友
       public static String agreeFriendUrl = baseUrl + "publicApi/Chat/agreeFriend";
       //添加好友
       public static String addFriendUrl = baseUrl + "publicApi/Chat/addFriend";

       //获取收入列表
       public static String customerIncomeListUrl = baseUrl + "finance/Income/getCustomerIncomeList";
       //提现列表
       public static String customerCashListUrl = baseUrl + "finance/Cash/getCustomerCashList";
       //提现详情
       public static String cashDetailUrl = baseUrl + "finance/Cash/getCashDetail";
       //银行卡列表
       public static String customerCashCardListUrl = baseUrl + "finance/Cash/customerCashCardList";
       //验证是否可以提现
       public static String cashVerifyUrl = baseUrl + "finance/Cash/getCashVerify";
       //提交提现申请
       public static String customerCashSubmitUrl = baseUrl + "finance/Cash/customerCashSubmit";

       //添加银行卡
       public static String addCardUrl = baseUrl + "Finance/Card/addCard";
       //银行卡信息
       public static String cashCardListUrl = baseUrl + "finance/Cash/customerCashCardList";
       //所有银行卡列表
       public static String allCardListUrl = baseUrl + "finance/Card/getAllCardList";

       //群信息
       public static String rongYunGroupInfoUrl = baseUrl + "publicApi/Chat/getRongYunGroupInfo";
}
