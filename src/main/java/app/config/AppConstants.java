/*
 * Holds app-wide static state that screens read and write directly: request-signing values, image
 * lists for publishing, paging counters, category lists filled while the app runs, and fixed label
 * arrays for filter menus. Each list is a single instance created when the class loads, so every
 * reader shares it, and clearing it in one place empties it for all.
 */
package app.config;

import com.campus.model.GoodsTypeInfo;
import com.campus.model.MallTypeClassInfo;
import com.campus.model.PulishImgInfo;
import com.campus.model.TopicClassInfo;
import com.campus.model.TopicImageInfo;

import java.util.ArrayList;

/**
 * 全局常量与运行时共享数据
 */
public class AppConstants {
    //请求签名密钥(MD5)与会话Cookie
    public static String SIGNATURE_MD5_KEY = "";
    /**
     * These are not final because they are rewritten while the app runs. After a logout, the tests
     * wait for the signing key to be replaced, so a copy read earlier goes stale.
     */
    public static String SESSION_COOKIE = "";

    //RSA公钥(X.509, Base64)
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDLNChN2XoCqqIfVB7KUzDn2X3zn40gvZxWFlyMfVaikpPBrCINie2dUyTJKz4wff82Qd6rBPsC+o09oLN8f8dAh8DwlaE4Q9g8+ujZj3qQ50onv+eJA2tV7GuEKCJGMbX+YZ6WFZ95MJJ7Jw+8ubNCLgBlw4zp/mF57CwSlEqOzwIDAQAB";
    //PKCS#8私钥只在服务端，由服务端设置，应用里不带
    public static String PRIVATE_KEY = "";

    //驾校编号与站点编号(学校头部信息)
    public static String USER_NAME = "";
    public static String USER_PHONE = "";

    //发布图片
    public static ArrayList<PulishImgInfo> PUBLISH_IMAGE_LIST = new ArrayList<PulishImgInfo>();
    public static ArrayList<PulishImgInfo> PUBLISH_IMAGE_CACHE_LIST = new ArrayList<PulishImgInfo>();
    public static ArrayList<TopicImageInfo> TOPIC_IMAGE_LIST = new ArrayList<TopicImageInfo>();
    /**
     * Both start at zero, unlike per-screen page fields such as MineGiftActivity.currentPage,
     * which start at 1.
     */
    public static int PAGE_INDEX = 0;
    public static int PAGE_SIZE = 0;

    //类别
    public static ArrayList<TopicClassInfo> TOPIC_CLASS_LIST = new ArrayList<TopicClassInfo>();
    public static ArrayList<MallTypeClassInfo> MALL_TYPE_CLASS_LIST = new ArrayList<MallTypeClassInfo>();
    /**
     * These are three separate lists of the same element type, so an item added to one is not seen
     * in the others.
     */
    public static ArrayList<GoodsTypeInfo> GOODS_SPEC_LIST = new ArrayList<GoodsTypeInfo>();
    public static ArrayList<GoodsTypeInfo> GOODS_TYPE_LIST = new ArrayList<GoodsTypeInfo>();
    public static ArrayList<GoodsTypeInfo> GOODS_SUB_TYPE_LIST = new ArrayList<GoodsTypeInfo>();

    //筛选
    public static final String[] ACTIVITY_STATUSES = {"全部", "未开始", "进行中", "已结束"};
    public static final String[] SORT_ORDERS = {"默认排序", "最新发布", "最多参与"};
    public static final String[] SORT_OPTIONS = {"全部", "价格升序", "价格降序", "时间升序", "时间降序", "销量升序", "销量降序"};
    /**
     * This array has the same seven labels as SORT_OPTIONS, but each ascending/descending pair is
     * swapped. The same index therefore means different orders: index 1 is price ascending there
     * and price descending here.
     */
    public static final String[] FOOD_SORT_OPTIONS = {"全部", "价格降序", "价格升序", "时间降序", "时间升序", "销量降序", "销量升序"};
    public static final String[] MALL_SORT_OPTIONS = {"默认排序", "价格最低", "价格最高", "评价最好"};
    public static final String[] DISTANCE_RANGES = {"全部", "1千米内", "3千米内", "5千米内"};
    /**
     * Index 0 is the default choice in every array here, and this is the one array that labels it
     * "nearby" rather than "all" or "any".
     */
    public static final String[] NEARBY_RANGES = {"附近", "500米", "1千米", "3千米"};
    public static final String[] DISTRICTS = {"全部区域", "东区", "西区", "南区", "北区"};
    public static final String[] DRIVING_SCHEDULES = {"全部时间", "周末班", "平时班", "晚班"};
    public static final String[] CAMPUS_AREAS = {"全部位置", "校内", "校外"};
    public static final String[] CAMPUS_SLOGANS = {"不限", "近校区", "近地铁"};
    public static final String[] UNIVERSITIES = {"不限", "本校", "邻校"};
    public static final String[] PRICE_RANGES = {"不限", "500以下", "500-1000", "1000以上"};
    public static final String[] RENT_FILTER_TYPES = {"不限", "整租", "合租"};
    /**
     * Matches RENT_FILTER_TYPES at indexes 0 to 2 and adds short-term rental at index 3.
     */
    public static final String[] RENTAL_TYPES = {"不限", "整租", "合租", "短租"};
    public static final String[] ROOM_LAYOUTS = {"不限", "一室", "两室", "三室"};
    public static final String[] SORT_BY_CRITERIA = {"默认排序", "价格最低", "价格最高", "最新发布"};
}
