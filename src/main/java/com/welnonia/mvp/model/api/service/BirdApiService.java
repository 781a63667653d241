/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation at
 * runtime, and each method becomes one request whose converted response arrives through an RxJava
 * Observable. Most methods take a Map whose entries become URL query parameters, even on POST.
 * Callers therefore assemble the parameters themselves and choose the response bean by choosing
 * the method. Several paths are declared more than once with different return types, so the same
 * server reply is decoded into whichever bean the called method names. Methods with an @Url
 * argument take their address at call time instead of a fixed path.
 */
package com.welnonia.mvp.model.api.service;

import com.welnonia.mvp.model.entity.CityDataBean;
import com.welnonia.mvp.model.entity.WebViewBean;
import com.welnonia.mvp.model.entity.WorkerInfoBean;
import com.welnonia.mvp.model.entity.ZJAdBean;
import com.welnonia.mvp.model.entity.ZJAllHistoryOrder2Bean;
import com.welnonia.mvp.model.entity.ZJAllHistoryOrderBean;
import com.welnonia.mvp.model.entity.ZJAllWorkerBean;
import com.welnonia.mvp.model.entity.ZJAllWorkerFilter;
import com.welnonia.mvp.model.entity.ZJBrandTypeBean;
import com.welnonia.mvp.model.entity.ZJBrandTypeGoodsBean;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJBuyOrderInfoBean;
import com.welnonia.mvp.model.entity.ZJCancelOptionalOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelServiceOrderBean;
import com.welnonia.mvp.model.entity.ZJCancleOrderBean;
import com.welnonia.mvp.model.entity.ZJCancleResonBean;
import com.welnonia.mvp.model.entity.ZJCommentWorkerBean;
import com.welnonia.mvp.model.entity.ZJCommentWorkerSubmitBean;
import com.welnonia.mvp.model.entity.ZJConfirmReceiptOrderBean;
import com.welnonia.mvp.model.entity.ZJConstructionConfirmOverBean;
import com.welnonia.mvp.model.entity.ZJConstructionDetail2Bean;
import com.welnonia.mvp.model.entity.ZJConstructionDetailBean;
import com.welnonia.mvp.model.entity.ZJCustomPhone;
import com.welnonia.mvp.model.entity.ZJExcellentOrderBean;
import com.welnonia.mvp.model.entity.ZJGetCodeBean;
import com.welnonia.mvp.model.entity.ZJGoodsInfoBean;
import com.welnonia.mvp.model.entity.ZJGoodsLikeBean;
import com.welnonia.mvp.model.entity.ZJGoodsListBean;
import com.welnonia.mvp.model.entity.ZJGoodsResultBean;
import com.welnonia.mvp.model.entity.ZJGoodsSearchBean;
import com.welnonia.mvp.model.entity.ZJGoodsSearchResultBean;
import com.welnonia.mvp.model.entity.ZJHotTopicBean;
import com.welnonia.mvp.model.entity.ZJImgCodeValidateBean;
import com.welnonia.mvp.model.entity.ZJLineRemitBean;
import com.welnonia.mvp.model.entity.ZJLoginBean;
import com.welnonia.mvp.model.entity.ZJMainBean;
import com.welnonia.mvp.model.entity.ZJMineOrderBean;
import com.welnonia.mvp.model.entity.ZJMinePlantBean;
import com.welnonia.mvp.model.entity.ZJNearbyPlantBean;
import com.welnonia.mvp.model.entity.ZJNetMultiEditBean;
import com.welnonia.mvp.model.entity.ZJNetSexEditBean;
import com.welnonia.mvp.model.entity.ZJNetSingleEditBean;
import com.welnonia.mvp.model.entity.ZJOptionalOrderBean;
import com.welnonia.mvp.model.entity.ZJOptionalOrderDetailBean;
import com.welnonia.mvp.model.entity.ZJOtherOrderBean;
import com.welnonia.mvp.model.entity.ZJPlantPaymentDetail2Bean;
import com.welnonia.mvp.model.entity.ZJPlantPaymentDetailBean;
import com.welnonia.mvp.model.entity.ZJRegistInfoBean;
import com.welnonia.mvp.model.entity.ZJReplaceOrderBean;
import com.welnonia.mvp.model.entity.ZJSkuBean;
import com.welnonia.mvp.model.entity.ZJSplashBean;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBean;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBoutiqueBean;
import com.welnonia.mvp.model.entity.ZJTabHomeBannerBean;
import com.welnonia.mvp.model.entity.ZJTabHomeBean;
import com.welnonia.mvp.model.entity.ZJTabHomeGoodsBean;
import com.welnonia.mvp.model.entity.ZJTabHomeWorkeBean;
import com.welnonia.mvp.model.entity.ZJTabMaterialBean;
import com.welnonia.mvp.model.entity.ZJTabMineBean;
import com.welnonia.mvp.model.entity.ZJTabPlantBean;
import com.welnonia.mvp.model.entity.ZJTabQualityLifeBean;
import com.welnonia.mvp.model.entity.ZJTabTypeAllGoodsBean;
import com.welnonia.mvp.model.entity.ZJTabTypeQueryBean;
import com.welnonia.mvp.model.entity.ZJUpdate;
import com.welnonia.mvp.model.entity.ZJWorkerDetailBean;
import com.welnonia.mvp.model.entity.ZJWorkerReserveBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Calling a method does not send anything: the returned Observable issues the request when
 * subscribed, emits the converted body once and completes, or signals an error, and each new
 * subscription repeats the request. Paths that start with a slash resolve against the host of the
 * base URL and replace any path the base URL carries.
 */
public interface BirdApiService {

       /**
        * Interface fields are implicitly public, static and final, so this is a compile-time
        * constant shared by every user of the interface. No method declared here reads it.
        */
       String burl = "";

//     注意这个@url。修改后地址可以灵活修改
    @GET
    Observable<ResponseBody> getAdImg(@Url String url);

    @GET("/api/ad")
    Observable<ZJAdBean> getZJAdBeanMethod(@QueryMap Map<String, String> map);


    /**
     * The declared path already carries a query part, so map entries are appended after it with
     * '&'; for example, {page=2} gives /appController.do?GetProList&page=2. Several methods
     * further down declare the same path with POST, and this one alone uses GET.
     */
    @GET("/appController.do?GetProList")
    Observable<WebViewBean> getWebViewBeanMethod(@QueryMap Map<String, String> map);

    /**
     * The single user_id is sent as a query parameter, not as a form field, and Retrofit leaves a
     * null id out of the URL. The same path is posted again with a map for ZJWorkerDetailBean, so
     * the reply is parsed into whichever bean the chosen method names.
     */
    @POST("/api/worker/info")
    Observable<WorkerInfoBean> getWorkerInfoBeanMethod(@Query("user_id") String id);

    /**
     * 获取城市数据
     * @param version 参数类型
     * @return rxjava 返回的参数
     */
    @POST("/api/howner/getAreaTreeVersion")
    Observable<CityDataBean> getCityDataBeanMethod(@Query("version") String version);

    //查询过期图片验证码
    @GET("/api/imgCode")
    Observable<ResponseBody> getImgCode(@QueryMap Map<String, String> map);

    //检测更新
    @GET("/api/version")
    Observable<ZJUpdate> getZJUpdateMethod(@QueryMap Map<String, String> map);
    //获取服务器的时间戳和签名
    @GET("/api/get_token")
    Observable<ZJSplashBean> getZJSplashBeanMethod(@QueryMap Map<String, String> map);
    //データ上送
    @POST
    Observable<Object> log(@Url String url, @Query("title") String title, @Query("message") String message, @QueryMap Map<String, String> map);

    //緊急人材発見２ エリア一覧を取得
    @GET("/api/getarea")
    Observable<ZJAllWorkerFilter> getZJAllWorkerAreaMethod(@QueryMap Map<String, String> map);
    //緊急人材発見２ 人材タイプ一覧を取得
    @GET("/api/worktype")
    Observable<ZJAllWorkerFilter> getZJAllWorkerTypeMethod(@QueryMap Map<String, String> map);
    //緊急人材発見２ 提供サービス線園取得
    @GET("/api/order/reqtype")
    Observable<ZJAllWorkerFilter> getZJWorkerReserveServeTypeBeanMethod(@QueryMap Map<String, String> map);
    //緊急人材発見２ 人材一覧を取得
    @GET("/api/howner/worklist")
    Observable<ZJAllWorkerBean> getZJAllWorkerBeanMethod(@QueryMap Map<String, String> map);
    //人材検索
    @GET("/api/howner/worklist")
    Observable<ZJAllWorkerBean> getZJSearchBeanMethod(@QueryMap Map<String, String> map);
    //緊急人材発見２ ワーカー詳細
    @POST("/api/worker/info")
    Observable<ZJWorkerDetailBean> getZJWorkerDetailBeanMethod(@QueryMap Map<String, String> map);
    //コメント登録画面三 コメントを取得
    @GET("/api/howner/labels")
    Observable<ZJCommentWorkerBean> getZJCommentWorkerBeanMethod(@QueryMap Map<String, String> map);
    //コメント登録画Four
    @POST("/api/worker/comment")
    Observable<ZJCommentWorkerSubmitBean> getZJCommentWorkerSubmitBeanMethod(@QueryMap Map<String, String> map);
    //緊急人材発見２ ワーカー予約登録
    @POST("/api/howner/order/create")
    Observable<ZJWorkerReserveBean> getZJWorkerReserveBeanMethod(@QueryMap Map<String, String> map);
    //緊急人材発見サービス完了確認 完了確認を送信
    @POST("/api/howner/order/confirm")
    Observable<ZJConstructionConfirmOverBean> getZJConstructionConfirmOverBeanMethod(@QueryMap Map<String, String> map);
    //施工中 工事詳細取得
    @GET("/api/order/detail")
    Observable<ZJConstructionDetailBean> getZJConstructionDetailBeanMethod(@QueryMap Map<String, String> map);
    //施工中 工事詳細取得Two
    @GET("/api/order/detail")
    Observable<ZJConstructionDetail2Bean> getZJConstructionDetail2BeanMethod(@QueryMap Map<String, String> map);
    //ｔａｂ发现 界面首位图片列表获取
    @GET("/api/howner/index/banner")
    Observable<ZJTabHomeBannerBean> getZJTabHomeBannerBeanMethod(@QueryMap Map<String, String> map);
    //ｔａｂ发现 界面限时折扣
    @GET("/api/howner/index/goods/discount")
    Observable<ZJTabHomeGoodsBean> getZJTabHomeGoodsBeanMethod(@QueryMap Map<String, String> map);
    //ｔａｂ发现 界面热门工人
    @GET("/api/howner/index/hotworker")
    Observable<ZJTabHomeWorkeBean> getZJTabHomeWorkerBeanMethod(@QueryMap Map<String, String> map);
    //ｔａｂ发现 界面热门话题
    @GET("/api/howner/news/hot")
    Observable<ZJTabHomeBean> getZJTabHomeBeanMethod(@QueryMap Map<String, String> map);
    //ｔａｂ发现 界面热门话题
    @GET("/api/howner/news/hot")
    Observable<ZJHotTopicBean> getZJHotTopicBeanMethod(@QueryMap Map<String, String> map);
    //ｔａｂ 品质生活
    @GET("/api/howner/news/life")
    Observable<ZJTabQualityLifeBean> getZJTabQualityLifeBeanMethod(@QueryMap Map<String, String> map);
    //ｔａｂ 品质生活精品文章
    @GET("/api/howner/news/boutique")
    Observable<ZJTabDiscoverBoutiqueBean> getZJTabDiscoverBoutiqueMethod(@QueryMap Map<String, String> map);
    //ｔａｂ 推荐商品
    @GET("/api/howner/goods/recomment")
    Observable<ZJTabDiscoverBean> getZJTabDiscoverBeanMethod(@QueryMap Map<String, String> map);
    //ｔａｂＭｉｎｅ
    @Multipart
    @POST("/api/howner/perfect")
    Observable<ZJTabMineBean> getZJTabMineBeanMethod(@QueryMap Map<String, String> map, @Part MultipartBody.Part avator);
    //取得所有品牌
    @GET("/api/goods/brandlist")
    Observable<ZJBrandTypeBean> getZJBrandTypeBeanMethod(@QueryMap Map<String, String> map);
    //取得品牌内所有商品
    @GET("/api/howner/goods/list")
    Observable<ZJBrandTypeGoodsBean> getZJBrandTypeGoodsBeanMethod(@QueryMap Map<String, String> map);
    //ｔａｂ 建材 分类接口
    @GET("/api/catelist")
    Observable<ZJTabTypeQueryBean> getZJTabTypeQueryBeanMethod(@QueryMap Map<String, String> map);
    //ｔａｂ 建材 全部商品列表
    @GET("/api/catelist")
    Observable<ZJTabTypeAllGoodsBean> getZJTabTypeAllGoodsBeanMethod(@QueryMap Map<String, String> map);
    //建材 注册
    @POST("/api/howner/perfect")
    Observable<ZJRegistInfoBean> getZJRegistInfoBeanMethod(@QueryMap Map<String, String> map);
    //建材 登录接口
    @POST("/api/howner/login")
    Observable<ZJLoginBean> getZJLoginBeanMethod(@QueryMap Map<String, String> map);

    //获取配置信息
    @GET("/api/app_config")
    Observable<ZJCustomPhone> getZJCustomPhoneMethod(@QueryMap Map<String, String> map);

    //查询优秀案例
    @GET("/api/worker/excellent_case")
    Observable<ZJExcellentOrderBean> getZJExcellentOrderBeanMethod(@QueryMap Map<String, String> map);

    /**
     * Overload of the map-based method above on the same path, chosen by Java from the (String,
     * int) argument types. The int offset is written in decimal, so worker_id "7" and offset 20
     * yield ?worker_id=7&offset=20. A null worker_id is omitted rather than sent.
     */
    @GET("/api/worker/excellent_case")
    Observable<ZJExcellentOrderBean> getZJExcellentOrderBeanMethod(@Query("worker_id") String worker_id, @Query("offset") int offset);

    //查询其他案例
    @GET("/api/worker/other_case")
    Observable<ZJOtherOrderBean> getZJOtherOrderBeanMethod(@QueryMap Map<String, String> map);

    /**
     * Typed overload of the map-based other_case call, built like the excellent_case overload:
     * worker_id "7" with offset 0 becomes ?worker_id=7&offset=0.
     */
    @GET("/api/worker/other_case")
    Observable<ZJOtherOrderBean> getZJOtherOrderBeanMethod(@Query("worker_id") String worker_id, @Query("offset") int offset);

    //地域物件列表取得
    @GET("/api/howner/allworkplace")
    Observable<ZJNearbyPlantBean> getZJNearbyPlantBeanMethod(@QueryMap Map<String, String> map);

    //订单管理 living 全部订单列表
    @GET("/api/order/salesorder")
    Observable<ZJOptionalOrderBean> getZJOptionalOrderBeanMethod(@QueryMap Map<String, String> map);

    //订单管理 living 订单详细情报获取
    @GET("/api/order/saledetail")
    Observable<ZJOptionalOrderDetailBean> getZJOptionalOrderDetailBeanMethod(@QueryMap Map<String, String> map);

    /**
     * Posts to the same query-bearing path as the GET declared earlier, with map entries appended
     * after GetProList. Only the declared return type decides that the body is read as
     * ZJPlantPaymentDetailBean.
     */
    @POST("/appController.do?GetProList")
    Observable<ZJPlantPaymentDetailBean> getZJPlantPaymentDetailBeanMethod(@QueryMap Map<String, String> map);

    //订单管理 living 订单支付完成后的再订单列表画面订单详情显示
    @GET("/api/order/detail")
    Observable<ZJPlantPaymentDetail2Bean> getZJPlantPaymentDetail2BeanMethod(@QueryMap Map<String, String> map);

    //取消订单 抬头显示 我訂的単子
    @GET("/api/order/historyorder")
    Observable<ZJAllHistoryOrderBean> getZJAllHistoryOrderBeanMethod(@QueryMap Map<String, String> map);

    //取消订单 抬头显示 我訂的単子
    @GET("/api/order/detail")
    Observable<ZJAllHistoryOrder2Bean> getZJAllHistoryOrder2BeanMethod(@QueryMap Map<String, String> map);

    //创建支付交易
    @POST("/api/pay/create/trade")
    Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(@QueryMap Map<String, String> map);

    //取消订单
    @POST
    Observable<ZJCancleOrderBean> getZJCancleOrderBeanMethod(@Url String url, @QueryMap Map<String, String> map);
    /**
     * One of several POSTs that share this exact path. For the same map the request is identical,
     * and this one and the next three on the path differ only in the bean the converter fills.
     */
    @POST("/appController.do?GetProList")
    Observable<ZJMainBean> getZJMainBeanMethod(@QueryMap Map<String, String> map);
    /**
     * Same request shape as the ZJMainBean call; the body is converted to ZJMineOrderBean instead.
     */
    @POST("/appController.do?GetProList")
    Observable<ZJMineOrderBean> getZJMineOrderBeanMethod(@QueryMap Map<String, String> map);
    /**
     * Same request as the other GetProList POSTs, decoded as ZJTabPlantBean.
     */
    @POST("/appController.do?GetProList")
    Observable<ZJTabPlantBean> getZJTabPlantBeanMethod(@QueryMap Map<String, String> map);
    //订单管理 living 地域物件获取
    @POST("/api/howner/myworkplace")
    Observable<ZJMinePlantBean> getZJMinePlantBeanMethod(@QueryMap Map<String, String> map);
    /**
     * Last of the GetProList POSTs; the body is parsed into ZJTabMaterialBean.
     */
    @POST("/appController.do?GetProList")
    Observable<ZJTabMaterialBean> getZJTabMaterialBeanMethod(@QueryMap Map<String, String> map);
    //订单详情画面购买的商品
    @GET
    Observable<ZJGoodsResultBean> getZJGoodsResultBeanMethod(@Url String url, @QueryMap Map<String, String> map);
    //订单列表
    @GET("/api/howner/order/list")
    Observable<ZJReplaceOrderBean> getZJReplaceOrderBeanMethod(@QueryMap Map<String, String> map);
    //取消商品订单
    @POST("/api/howner/order/salecancel")
    Observable<ZJCancelOptionalOrderBean> getZJCancelOptionalOrderBeanMethod(@QueryMap Map<String, String> map);
    //取消服务订单
    @POST("/api/howner/order/cancel")
    Observable<ZJCancelServiceOrderBean> getZJCancelServiceOrderBeanMethod(@QueryMap Map<String, String> map);
    //确认收货
    @POST("/api/howner/order/confirmreceiving")
    Observable<ZJConfirmReceiptOrderBean> getZJConfirmReceiptOrderBeanMethod(@QueryMap Map<String, String> map);
    /**
     * Uses GET on the order_cancel_reson path. The map entries are its only inputs, and the reply
     * is parsed into ZJCancleResonBean.
     */
    @GET("/api/order_cancel_reson")
    Observable<ZJCancleResonBean> getZJCancleResonBeanMethod(@QueryMap Map<String, String> map);
    /**
     * This method and the next post to the same get_verify_code path with the same kind of input.
     * The server sees no difference between them; the caller picks ZJGetCodeBean or
     * ZJImgCodeValidateBean by which one it calls.
     */
    @POST("/api/get_verify_code")
    Observable<ZJGetCodeBean> getZJGetCodeBeanMethod(@QueryMap Map<String, String> map);
    /**
     * Same endpoint as the previous method; the only difference is that the reply is decoded as
     * ZJImgCodeValidateBean.
     */
    @POST("/api/get_verify_code")
    Observable<ZJImgCodeValidateBean> getZJImgCodeValidateBeanMethod(@QueryMap Map<String, String> map);
    /**
     * Parameters for /api/pay/bank travel in the query string of the POST, so they appear in the
     * URL rather than in a request body.
     */
    @POST("/api/pay/bank")
    Observable<ZJLineRemitBean> getZJLineRemitBeanMethod(@QueryMap Map<String, String> map);
    //取得品牌筛选界面所有品牌
    @GET("/api/goods/brandlist")
    Observable<ZJGoodsSearchResultBean> getZJGoodsSearchResultBeanMethod(@QueryMap Map<String, String> map);
    //取得商品详情
    @GET("/api/howner/goods/info")
    Observable<ZJGoodsInfoBean> getZJGoodsInfoBeanMethod(@QueryMap Map<String, String> map);
    //商品收藏接口
    @GET("/api/howner/goods/like")
    Observable<ZJGoodsLikeBean> getZJGoodsLikeBeanMethod(@QueryMap Map<String, String> map);
    //创建商品订单
    @POST("/api/howner/order/salesordercreate")
    Observable<ZJBuyOrderInfoBean> getZJBuyOrderInfoBeanMethod(@QueryMap Map<String, String> map);
    //paging fetch
    @GET
    Observable<ZJGoodsListBean> getZJGoodsListBeanMethod(@Url String url, @QueryMap Map<String, String> map);
    //筛选 商品列表
    @GET
    Observable<ZJGoodsSearchBean> getZJGoodsSearchBeanMethod(@Url String url, @QueryMap Map<String, String> map);
    /**
     * The caller passes the address. A full URL replaces the base URL entirely, while a relative
     * one is resolved against it, and the map entries are appended as query parameters. The reply
     * is parsed as ZJSkuBean.
     */
    @GET
    Observable<ZJSkuBean> getZJGoodsFilerListBeanMethod(@Url String url, @QueryMap Map<String, String> map);
    /**
     * This method and the next two post to /api/howner/perfect, the same path used by registration
     * and by the multipart profile call. Each sends only query parameters and differs only in the
     * bean the reply is decoded into.
     */
    @POST("/api/howner/perfect")
    Observable<ZJNetSingleEditBean> getZJNetSingleEditBeanMethod(@QueryMap Map<String, String> map);
    /**
     * Identical request to the single-field variant; the reply is decoded as ZJNetSexEditBean.
     */
    @POST("/api/howner/perfect")
    Observable<ZJNetSexEditBean> getZJNetSexEditBeanMethod(@QueryMap Map<String, String> map);
    /**
     * Identical request again; the reply is decoded as ZJNetMultiEditBean.
     */
    @POST("/api/howner/perfect")
    Observable<ZJNetMultiEditBean> getZJNetMultiEditBeanMethod(@QueryMap Map<String, String> map);
}
