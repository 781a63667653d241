/*
 * Declares RxCache providers that sit between each network request and its caller. A caller builds
 * the request Observable, passes it as the loader together with an EvictProvider, and subscribes
 * to what the RxCache-built implementation returns. That result either replays the record stored
 * for the provider or subscribes the loader and stores what it emits. RxCache keys each record by
 * the method's name, and no method here takes a DynamicKey. Every call to one method therefore
 * shares a single record, whatever request parameters built the loader.
 */
package com.welnonia.mvp.model.api.cache;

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
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

/**
 * RxCache 缓存提供者; 每个方法的缓存有效期均为 0 秒,
 * {@link EvictProvider} 为 true 时不使用缓存
 */
public interface CommonCache {
    /**
     * Goods lists built from different request parameters all land in this one record. A caller
     * that switches parameters passes an EvictProvider of true so the new loader runs and replaces
     * the stored list.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJGoodsListBean> getZJGoodsListBeanMethod(Observable<ZJGoodsListBean> zjGoodsListBeanObservable, EvictProvider evictProvider);

    /**
     * The loader is subscribed only when RxCache goes to the network. Work attached to it, such as
     * logging or progress hooks, does not run when a stored record answers the call.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJAdBean> getZJAdBeanMethod(Observable<ZJAdBean> beanObservable, EvictProvider evictProvider);

    /**
     * The brand/type options keep a record separate from the brand/type goods provider below.
     * RxCache keys records by method name rather than by payload class.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJBrandTypeBean> getZJBrandTypeBeanMethod(Observable<ZJBrandTypeBean> beanObservable, EvictProvider evictProvider);

    /**
     * Renaming this or any provider method changes its cache key. A record written under the old
     * name is then no longer read, and the next call goes to the loader.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJBrandTypeGoodsBean> getZJBrandTypeGoodsBeanMethod(Observable<ZJBrandTypeGoodsBean> beanObservable, EvictProvider evictProvider);

    /**
     * One record serves every goods item. Passing true when the item changes makes the loader
     * fetch the new item instead of the stored detail of the previous one.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJGoodsInfoBean> getZJGoodsInfoBeanMethod(Observable<ZJGoodsInfoBean> beanObservable, EvictProvider evictProvider);

    /**
     * The payload is returned bare rather than wrapped in RxCache's Reply type. Subscribers
     * therefore cannot tell whether a ZJGoodsLikeBean came from the record or from the loader.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJGoodsLikeBean> getZJGoodsLikeBeanMethod(Observable<ZJGoodsLikeBean> beanObservable, EvictProvider evictProvider);

    /**
     * RxCache writes records to disk through the converter it was built with, so ZJGoodsResultBean
     * has to stay convertible by that converter.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJGoodsResultBean> getZJGoodsResultBeanMethod(Observable<ZJGoodsResultBean> beanObservable, EvictProvider evictProvider);

    /**
     * Results for every search keyword share this record. A new keyword needs an EvictProvider of
     * true, or the record still holds the previous keyword's results.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJGoodsSearchResultBean> getZJGoodsSearchResultBeanMethod(Observable<ZJGoodsSearchResultBean> beanObservable, EvictProvider evictProvider);

    /**
     * Passing false lets a stored record answer without a network call. Passing true subscribes
     * the loader and stores whatever it emits as the new record.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJHotTopicBean> getZJHotTopicBeanMethod(Observable<ZJHotTopicBean> beanObservable, EvictProvider evictProvider);

    /**
     * RxCache keeps records in memory and on disk, so a record outlives the screen that wrote it.
     * A later caller of this provider can receive data fetched earlier.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJLineRemitBean> getZJLineRemitBeanMethod(Observable<ZJLineRemitBean> beanObservable, EvictProvider evictProvider);

    /**
     * Login responses are stored like any other payload. The last login result stays under this
     * provider's key until it is evicted or overwritten by a later fetch.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJLoginBean> getZJLoginBeanMethod(Observable<ZJLoginBean> beanObservable, EvictProvider evictProvider);

    /**
     * The generic type binds the loader to the result, so the loader passed here must emit
     * ZJMainBean. Nothing is converted between the two.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJMainBean> getZJMainBeanMethod(Observable<ZJMainBean> beanObservable, EvictProvider evictProvider);

    /**
     * The values that built the loader are not part of the key. Fetching again with different
     * values relies on passing true to get past the earlier record.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJNearbyPlantBean> getZJNearbyPlantBeanMethod(Observable<ZJNearbyPlantBean> beanObservable, EvictProvider evictProvider);

    /**
     * This record is separate from getZJPlantPaymentDetail2BeanMethod further down. The two names
     * differ only by the 2, and each keeps its own record.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJPlantPaymentDetailBean> getZJPlantPaymentDetailBeanMethod(Observable<ZJPlantPaymentDetailBean> beanObservable, EvictProvider evictProvider);

    /**
     * Subscribing to the returned Observable is what starts the record lookup or the loader.
     * Building it without subscribing fetches nothing.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJRegistInfoBean> getZJRegistInfoBeanMethod(Observable<ZJRegistInfoBean> beanObservable, EvictProvider evictProvider);

    /**
     * Returns ZJAllWorkerBean, the same payload type as getZJAllWorkerBeanMethod. The two still
     * keep separate records, because keys come from method names.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJAllWorkerBean> getZJSearchBeanMethod(Observable<ZJAllWorkerBean> beanObservable, EvictProvider evictProvider);

    /**
     * When a stored record is served, the loader is never subscribed. A changed splash payload on
     * the server only arrives after a fetch with true.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJSplashBean> getZJSplashBeanMethod(Observable<ZJSplashBean> beanObservable, EvictProvider evictProvider);

    /**
     * The discover tab is kept apart from the boutique section below, so each can be refreshed on
     * its own.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabDiscoverBean> getZJTabDiscoverBeanMethod(Observable<ZJTabDiscoverBean> beanObservable, EvictProvider evictProvider);

    /**
     * Evicting the boutique section here leaves the discover record above untouched.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabDiscoverBoutiqueBean> getZJTabDiscoverBoutiqueMethod(Observable<ZJTabDiscoverBoutiqueBean> beanObservable, EvictProvider evictProvider);

    /**
     * The home banner, goods and worker sections below each have their own provider. A full
     * refresh of the home tab needs true passed to this provider and to each of those.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabHomeBean> getZJTabHomeBeanMethod(Observable<ZJTabHomeBean> beanObservable, EvictProvider evictProvider);

    /**
     * The banner record is independent of the other home providers, so refreshing it alone does
     * not refetch the home goods or workers.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabHomeBannerBean> getZJTabHomeBannerBeanMethod(Observable<ZJTabHomeBannerBean> beanObservable, EvictProvider evictProvider);

    /**
     * As with every provider here, one record serves all calls for home goods, whatever paging
     * values were given to the loader.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabHomeGoodsBean> getZJTabHomeGoodsBeanMethod(Observable<ZJTabHomeGoodsBean> beanObservable, EvictProvider evictProvider);

    /**
     * The key comes from the method name, which spells Worker, not from the bean class name
     * ZJTabHomeWorkeBean.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabHomeWorkeBean> getZJTabHomeWorkerBeanMethod(Observable<ZJTabHomeWorkeBean> beanObservable, EvictProvider evictProvider);


    /**
     * The material tab keeps its own record, so evicting it does not affect the type-query or
     * all-goods providers below.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabMaterialBean> getZJTabMaterialBeanMethod(Observable<ZJTabMaterialBean> beanObservable, EvictProvider evictProvider);

    /**
     * This record is not keyed by anything the caller passes. Data stored while one account is
     * signed in stays here after another signs in, until a fetch with true replaces it.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabMineBean> getZJTabMineBeanMethod(Observable<ZJTabMineBean> beanObservable, EvictProvider evictProvider);

    /**
     * The plant tab keeps a record apart from the nearby-plant and plant-payment providers above,
     * even though all three concern plants.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabPlantBean> getZJTabPlantBeanMethod(Observable<ZJTabPlantBean> beanObservable, EvictProvider evictProvider);

    /**
     * The quality-life tab payload is cached under its own method-name key, like the other tab
     * providers.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabQualityLifeBean> getZJTabQualityLifeBeanMethod(Observable<ZJTabQualityLifeBean> beanObservable, EvictProvider evictProvider);

    /**
     * Every type's goods list shares this one record. Changing the selected type needs true to
     * load the new type's goods.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabTypeAllGoodsBean> getZJTabTypeAllGoodsBeanMethod(Observable<ZJTabTypeAllGoodsBean> beanObservable, EvictProvider evictProvider);

    /**
     * The type-query options are cached apart from the goods under a type above, so the two can be
     * refreshed separately.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJTabTypeQueryBean> getZJTabTypeQueryBeanMethod(Observable<ZJTabTypeQueryBean> beanObservable, EvictProvider evictProvider);

    /**
     * Passing false can let a stored ZJUpdate answer the version check without contacting the
     * server. Passing true makes every check reach the loader.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJUpdate> getZJUpdateMethod(Observable<ZJUpdate> beanObservable, EvictProvider evictProvider);

    /**
     * ZJAllWorkerFilter is returned by three providers: this one, getZJAllWorkerTypeMethod and
     * getZJAllWorkerAreaMethod. Each keeps its own record because keys come from method names.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJAllWorkerFilter> getZJWorkerReserveServeTypeBeanMethod(Observable<ZJAllWorkerFilter> bean, EvictProvider evictProvider);

    /**
     * With false, a second code request may be answered from the stored ZJGetCodeBean without
     * reaching the server. Passing true makes each call run the loader.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJGetCodeBean> getZJGetCodeBeanMethod(Observable<ZJGetCodeBean> beanObservable, EvictProvider evictProvider);

    //申请成功页面 - 详细介绍页
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<WebViewBean> getWebViewBeanMethod(Observable<WebViewBean> beanObservable, EvictProvider evictProvider);

    //HTTP - 购买商品，底部气泡框上的客服电话
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJCustomPhone> getZJCustomPhoneMethod(Observable<ZJCustomPhone> beanObservable, EvictProvider evictProvider);

    //HTTP - 购买商品，具体商品规格列表
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJSkuBean> getZJGoodsFilerListBeanMethod(Observable<ZJSkuBean> beanObservable, EvictProvider evictProvider);

    //HTTP - 购买商品，生成订单
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Observable<ZJBuyGenerateOrderBean> beanObservable, EvictProvider evictProvider);

    //HTTP - 修改性别
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJNetSexEditBean> getZJNetSexEditBeanMethod(Observable<ZJNetSexEditBean> bean, EvictProvider evictProvider);

    //HTTP - 修改昵称/省市
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJNetSingleEditBean> getZJNetSingleEditBeanMethod(Observable<ZJNetSingleEditBean> beanObservable, EvictProvider evictProvider);

    //HTTP - 修改生日/邮箱/微信/个性签名
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJNetMultiEditBean> getZJNetMultiEditBeanMethod(Observable<ZJNetMultiEditBean> beanObservable, EvictProvider evictProvider);

    //HTTP - 品牌/类型
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJAllWorkerFilter> getZJAllWorkerTypeMethod(Observable<ZJAllWorkerFilter> filterBean, EvictProvider evictProvider);

    /**
     * This is the third ZJAllWorkerFilter provider. It holds the area options apart from the
     * brand/type options above, so loading one set does not overwrite the other.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJAllWorkerFilter> getZJAllWorkerAreaMethod(Observable<ZJAllWorkerFilter> filterBeanObservable, EvictProvider evictProvider);

    //HTTP - 工人列表
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJAllWorkerBean> getZJAllWorkerBeanMethod(Observable<ZJAllWorkerBean> workerBeanObservable, EvictProvider evictProvider);

    //HTTP - 预约维修提交
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJWorkerReserveBean> getZJWorkerReserveBeanMethod(Observable<ZJWorkerReserveBean> workerReserveBeanObservable, EvictProvider evictProvider);

    //HTTP - 订单界面，待付款
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJMineOrderBean> getZJMineOrderBeanMethod(Observable<ZJMineOrderBean> mineOrderBeanObservable, EvictProvider evictProvider);

    //HTTP - 订单界面，所有订单
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJAllHistoryOrderBean> getZJAllHistoryOrderBeanMethod(Observable<ZJAllHistoryOrderBean> bean, EvictProvider evictProvider);

    //HTTP - 订单界面，所有订单
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJAllHistoryOrder2Bean> getZJAllHistoryOrder2BeanMethod(Observable<ZJAllHistoryOrder2Bean> bean, EvictProvider evictProvider);

    //HTTP - 订单详情，线下已匯款/线上付款
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJBuyOrderInfoBean> getZJBuyOrderInfoBeanMethod(Observable<ZJBuyOrderInfoBean> bean, EvictProvider evictProvider);

    //HTTP - 订单详情，申请退货
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJReplaceOrderBean> getZJReplaceOrderBeanMethod(Observable<ZJReplaceOrderBean> bean, EvictProvider evictProvider);

    //HTTP - 订单详情，确认收货
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJConfirmReceiptOrderBean> getZJConfirmReceiptOrderBeanMethod(Observable<ZJConfirmReceiptOrderBean> bean, EvictProvider evictProvider);

    //HTTP - 删除订单
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJCancleOrderBean> getZJCancleOrderBeanMethod(Observable<ZJCancleOrderBean> bean, EvictProvider evictProvider);

    //HTTP - 删除订单取消原因列表
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJCancleResonBean> getZJCancleResonBeanMethod(Observable<ZJCancleResonBean> bean, EvictProvider evictProvider);

    //HTTP - 个性化定制列表
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJOptionalOrderBean> getZJOptionalOrderBeanMethod(Observable<ZJOptionalOrderBean> bean, EvictProvider evictProvider);

    //HTTP - 个性化定制详情
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJOptionalOrderDetailBean> getZJOptionalOrderDetailBeanMethod(Observable<ZJOptionalOrderDetailBean> bean, EvictProvider evictProvider);

    //HTTP - 删除个性化定制
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJCancelOptionalOrderBean> getZJCancelOptionalOrderBeanMethod(Observable<ZJCancelOptionalOrderBean> bean, EvictProvider evictProvider);

    //HTTP - 服务订单列表
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJOtherOrderBean> getZJOtherOrderBeanMethod(Observable<ZJOtherOrderBean> bean, EvictProvider evictProvider);

    //HTTP - 删除服务订单
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJCancelServiceOrderBean> getZJCancelServiceOrderBeanMethod(Observable<ZJCancelServiceOrderBean> bean, EvictProvider evictProvider);

    //HTTP - 工程详情
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJConstructionDetailBean> getZJConstructionDetailBeanMethod(Observable<ZJConstructionDetailBean> bean, EvictProvider evictProvider);

    //HTTP - 工程结束
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJConstructionConfirmOverBean> getZJConstructionConfirmOverBeanMethod(Observable<ZJConstructionConfirmOverBean> bean, EvictProvider evictProvider);

    //HTTP - 优质工程列表
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJExcellentOrderBean> getZJExcellentOrderBeanMethod(Observable<ZJExcellentOrderBean> bean, EvictProvider evictProvider);

    //HTTP - 热门搜索
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJGoodsSearchBean> getZJGoodsSearchBeanMethod(Observable<ZJGoodsSearchBean> bean, EvictProvider evictProvider);

    //HTTP - 订单详情的详情
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJPlantPaymentDetail2Bean> getZJPlantPaymentDetail2BeanMethod(Observable<ZJPlantPaymentDetail2Bean> bean, EvictProvider evictProvider);

    //HTTP - 施工详情的详情
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJConstructionDetail2Bean> getZJConstructionDetail2BeanMethod(Observable<ZJConstructionDetail2Bean> bean, EvictProvider evictProvider);

    //HTTP - 工程详情界面打分
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJCommentWorkerBean> getZJCommentWorkerBeanMethod(Observable<ZJCommentWorkerBean> bean, EvictProvider evictProvider);

    //HTTP - 获取图形验证码
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJImgCodeValidateBean> getZJImgCodeValidateBeanMethod(Observable<ZJImgCodeValidateBean> bean, EvictProvider evictProvider);

    //HTTP - 工程详情界面，工程保修，提交评价
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJCommentWorkerSubmitBean> getZJCommentWorkerSubmitBeanMethod(Observable<ZJCommentWorkerSubmitBean> bean, EvictProvider evictProvider);

    //HTTP - 消息界面，网点消息
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJMinePlantBean> getZJMinePlantBeanMethod(Observable<ZJMinePlantBean> bean, EvictProvider evictProvider);

    //HTTP - 工人详情
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<ZJWorkerDetailBean> getZJWorkerDetailBeanMethod(Observable<ZJWorkerDetailBean> bean, EvictProvider evictProvider);

    /**
     * Worker info is cached in its own record, separate from getZJWorkerDetailBeanMethod. A new
     * provider follows the same shape: a LifeCache annotation, a loader Observable of the payload
     * type, and an EvictProvider.
     */
    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<WorkerInfoBean> getWorkerInfoBeanMethod(Observable<WorkerInfoBean> bean, EvictProvider evictProvider);
}
