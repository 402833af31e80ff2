package com.campus.model;

//店铺详情生产厂家
public class ShopProductionInfo extends BaseInfo {
    /**
     * A goods item in shop detail, together with its shop and its recommendations.
     */
    private static final long serialVersionUID = 1L;


    public String goods_id; //商品id
    public String goods_index_img; //商品首页图
    public String sale_price; //销售价
    public String shop_id; //门店id
    public String sale_num; //销售量
    public String goods_name; //商品标题
    /**
     * Quantity already in the cart, not stock; goods_num holds the stock.
     */
    public String cart_count; //购物车商品数量
    public String market_price; //市场价
    public String double_nine_coin; //是否有拥金
    public String comment_num; //评论数量
    public String comment_quality;
    public String comment_service;
    public String view_num; //浏览量
    public String goods_small_img; //小图
    /**
     * Read by the s_detail page to group the cart by kind.
     */
    public String parameter; //商品参数，用于s_detail页面分类购物车
    /**
     * Upper limit for how many can be bought.
     */
    public String goods_num; //商品可购买数量
    public String created_time; //商品创建时间
    public String is_free_send; //商品是否免运费
    public String is_collect; //是否被当前用户收藏

    /**
     * Shop object nested in the item; null if it is not sent.
     */
    public ShopInfo shop; //门店信息
    public CommodityLikeInfo like; //商品推荐
}
