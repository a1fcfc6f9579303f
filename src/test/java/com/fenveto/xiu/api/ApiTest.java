package com.fenveto.xiu.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenveto.xiu.TestServer;
import com.fenveto.xiu.dto.SzzxDTOBaseDTO;
import com.fenveto.xiu.dto.SzzxDTOHomeListDTO;
import com.fenveto.xiu.dto.SzzxDTOHomeNewsListDTO;
import com.fenveto.xiu.dto.SzzxDTOHomeProductListDTO;
import com.fenveto.xiu.dto.SzzxDTOKeyWordInfoDTO;
import com.fenveto.xiu.dto.SzzxDTOKeyWordListDTO;
import com.fenveto.xiu.dto.SzzxDTOUserInfoAdDTO;
import com.fenveto.xiu.dto.SzzxDTOUserInfoDTO;
import com.fenveto.xiu.dto.SzzxDTOZHomeList2DTO;
import com.fenveto.xiu.dto.SzzxDTOZHomeListDTO;
import com.fenveto.xiu.induce.AppUpGradeDto;
import com.fenveto.xiu.network.HttpCallback;
import com.fenveto.xiu.network.HttpDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Each public call against the stand-in server: what it sends and what reaches its delegate.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /**
     * Keeps what reaches it, in order.
     */
    static class Outcome<T> extends HttpDelegate<T> {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onRequestFinish() {
            events.add("finish");
        }

        @Override
        public void onRequestSuccess(T response) {
            events.add(response);
        }

        @Override
        public void onRequestError(SzzxDTOBaseDTO error) {
            events.add(error);
        }

        @Override
        public void onNetworkFailure(Exception ex) {
            events.add(ex);
        }

        @SuppressWarnings("unchecked")
        <R> R await() throws InterruptedException {
            TestServer.await(() -> events.size() == 2);
            assertEquals("finish", events.get(0));
            return (R) events.get(1);
        }
    }

    @Before
    public void setUp() {
        TestServer.down = false;
    }

    private static String titles(SzzxDTOHomeProductListDTO answer) {
        StringBuilder titles = new StringBuilder();
        answer.data.productInfos.forEach(info -> titles.append(info.title).append(','));
        return titles.toString();
    }

    private static void assertSent(String path, String... parameters) {
        for (String parameter : parameters) {
            assertTrue(parameter, TestServer.lastQuery(path).contains("&" + parameter + "&"));
        }
    }

    @Test
    public void product99ListGivesTheAskedPage() throws Exception {
        Outcome<SzzxDTOHomeProductListDTO> outcome = new Outcome<>();
        Product99ListApi.getProduct99List(2, outcome);
        SzzxDTOHomeProductListDTO answer = outcome.await();
        assertSent("/api/goods/nine/op-goods-list", "pageId=2", "pageSize=20", "platform=android");
        assertEquals(10, answer.data.productInfos.size());
        assertEquals("豆豆鞋", answer.data.productInfos.get(0).title);
    }

    @Test
    public void appUpgradeGivesThePackagesVersion() throws Exception {
        Outcome<AppUpGradeDto> outcome = new Outcome<>();
        ProductListApi.appUpgrade("com.fenveto.xiu", outcome);
        assertEquals("1.1", outcome.<AppUpGradeDto>await().data.versionName);
        assertSent("/app/version", "pkg=com.fenveto.xiu");
    }

    @Test
    public void productListGivesTheTopicsGoods() throws Exception {
        Outcome<SzzxDTOHomeProductListDTO> outcome = new Outcome<>();
        ProductListApi.getProductList("2", 1, outcome);
        assertEquals(15, outcome.<SzzxDTOHomeProductListDTO>await().data.productInfos.size());
        assertSent("/api/goods/topic/goods-list", "topicId=2", "pageId=1", "pageSize=50");
    }

    @Test
    public void productList2GivesTheTopicsGoods() throws Exception {
        Outcome<SzzxDTOHomeProductListDTO> outcome = new Outcome<>();
        ProductListApi.getProductList2("1", 1, outcome);
        assertTrue(titles(outcome.await()).startsWith("碎花连衣裙,牛仔短裤,"));
        assertSent("/api/goods/get-goods-list", "topicId=1", "pageSize=20");
    }

    @Test
    public void categoryProductListGivesTheCategorysGoods() throws Exception {
        Outcome<SzzxDTOHomeProductListDTO> outcome = new Outcome<>();
        ProductListApi.getCategoryProductList("117962", 1, outcome);
        assertEquals("保温杯,收纳盒,香薰蜡烛,抱枕,桌面台灯,陶瓷马克杯,晾衣架,四件套,", titles(outcome.await()));
        assertSent("/api/goods/get-goods-list", "subcid=117962", "pageId=1", "pageSize=50");
    }

    @Test
    public void homeListGivesTheAskedPage() throws Exception {
        Outcome<SzzxDTOZHomeListDTO> outcome = new Outcome<>();
        ProductListApi.getHomeList("0", 1, outcome);
        assertEquals(7, outcome.<SzzxDTOZHomeListDTO>await().data.size());
        assertSent("/api/prettyImage/mini/recommend", "page=1", "perPage=20");
    }

    @Test
    public void tabHomeListGivesTheZonesPictures() throws Exception {
        Outcome<SzzxDTOZHomeList2DTO> outcome = new Outcome<>();
        ProductListApi.getTabHomeList("2", 1, outcome);
        assertEquals("日式餐厅", outcome.<SzzxDTOZHomeListDTO>await().data.get(0).title);
        assertSent("/api/prettyImage/newList", "zoneId=2", "page=1");
    }

    @Test
    public void searchListFindsTheKeywordOnTheAskedPage() throws Exception {
        Outcome<SzzxDTOHomeListDTO> outcome = new Outcome<>();
        ProductListApi.getSearchList(1, "客厅", outcome);
        SzzxDTOZHomeListDTO answer = outcome.await();
        assertEquals(2, answer.data.size());
        assertEquals("奶油风客厅", answer.data.get(1).title);
        Outcome<SzzxDTOHomeListDTO> past = new Outcome<>();
        ProductListApi.getSearchList(2, "客厅", past);
        assertEquals(10006, past.<SzzxDTOBaseDTO>await().code);
    }

    @Test
    public void newsListGivesTenAPage() throws Exception {
        Outcome<SzzxDTOHomeNewsListDTO> outcome = new Outcome<>();
        ProductListApi.getNewsList(1, outcome);
        assertEquals(7, outcome.<SzzxDTOZHomeListDTO>await().data.size());
        assertSent("/house/index", "num=10", "page=1");
    }

    @Test
    public void hotLabelsAreGiven() throws Exception {
        Outcome<SzzxDTOKeyWordInfoDTO> outcome = new Outcome<>();
        ProductListApi.getKeyWordList(outcome);
        assertEquals("连衣裙", outcome.<SzzxDTOKeyWordInfoDTO>await().data.get(0));
        assertTrue(TestServer.lastQuery("/interface/v1/app/label/get_hot_list").contains("&params="));
    }

    @Test
    public void hotKeywordsAreGiven() throws Exception {
        Outcome<SzzxDTOKeyWordListDTO> outcome = new Outcome<>();
        SearchKeyWordListApi.getKeyWordList(outcome);
        assertEquals(5, outcome.<SzzxDTOKeyWordListDTO>await().data.size());
        assertSent("/api/category/get-top100", "version=v1.0");
    }

    @Test
    public void searchFindsTheGoodsByKeyword() throws Exception {
        Outcome<SzzxDTOHomeProductListDTO> outcome = new Outcome<>();
        SearchListApi.getSearchList("运动鞋", 1, outcome);
        assertEquals("跑步运动鞋,网面运动鞋,", titles(outcome.await()));
        assertSent("/api/goods/get-dtk-search-goods", "keyWords=运动鞋", "pageSize=50");
    }

    @Test
    public void loginWithAVerifyCodeSignsInAndUserInfoGivesTheUser() throws Exception {
        Outcome<SzzxDTOUserInfoDTO> login = new Outcome<>();
        BaseApi.RETROFIT.create(LoginService.class).getLogin("13800000000", "1234").enqueue(new HttpCallback<>(login));
        assertEquals("小秀", login.<SzzxDTOUserInfoDTO>await().data.nickName);
        Outcome<SzzxDTOUserInfoAdDTO> info = new Outcome<>();
        UserInfoApi.getUserInfo(info);
        assertEquals("13800000000", info.<SzzxDTOUserInfoAdDTO>await().data.phoneNo);
    }

    @Test
    public void anErrorCodeReachesOnRequestError() throws Exception {
        Outcome<SzzxDTOUserInfoDTO> login = new Outcome<>();
        BaseApi.RETROFIT.create(LoginService.class).getLogin("13800000000", "").enqueue(new HttpCallback<>(login));
        SzzxDTOBaseDTO error = login.await();
        assertEquals(10001, error.code);
        assertEquals("验证码不能为空", error.msg);
    }

    @Test
    public void aNon2xxAnswerReachesOnRequestErrorWithItsBodyOrStatus() throws Exception {
        Outcome<SzzxDTOBaseDTO> json = new Outcome<>();
        new HttpCallback<>(json).onResponse(null, Response.error(500, ResponseBody.create(null, "{\"code\":500,\"msg\":\"忙\"}")));
        assertEquals("忙", json.<SzzxDTOBaseDTO>await().msg);
        Outcome<SzzxDTOBaseDTO> page = new Outcome<>();
        new HttpCallback<>(page).onResponse(null, Response.error(502, ResponseBody.create(null, "<html>")));
        assertEquals(502, page.<SzzxDTOBaseDTO>await().code);
    }

    @Test
    public void noAnswerReachesOnNetworkFailure() throws Exception {
        TestServer.down = true;
        Outcome<SzzxDTOUserInfoAdDTO> outcome = new Outcome<>();
        UserInfoApi.getUserInfo(outcome);
        assertTrue(outcome.await() instanceof Exception);
    }
}
