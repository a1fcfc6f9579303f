/*
 * Runs every public API call against the loopback test server through one helper, call, which
 * hands the call a delegate, records each callback in order and runs the main thread until two
 * events have arrived. Each test then checks the decoded answer and, through assertSent, the query
 * parameters of the last request to that path. The error test also feeds HttpCallback hand-made
 * Response objects, so the JSON-body and non-JSON-body branches run without the server.
 */
package com.fenveto.xiu.api;

import static com.fenveto.xiu.TestServer.assertSent;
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
import java.util.function.Consumer;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Each public call against the stand-in server: what it sends and what reaches its delegate.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Before
    public void setUp() {
        // down is static, so a test that set it would make every later test's requests fail unless
        // it is cleared here.
        TestServer.down = false;
    }

    /**
     * Makes a call and gives what reached its delegate after onRequestFinish: the answer, the error
     * or the exception.
     */
    @SuppressWarnings("unchecked")
    private static <T> T call(Consumer<HttpDelegate<T>> api) throws InterruptedException {
        // Filled by the callbacks on the main thread, and read there by await's condition between
        // runs of the looper.
        List<Object> events = new ArrayList<>();
        api.accept(new HttpDelegate<T>() {
            public void onRequestFinish() {
                events.add("finish");
            }

            public void onRequestSuccess(T response) {
                events.add(response);
            }

            public void onRequestError(SzzxDTOBaseDTO error) {
                events.add(error);
            }

            public void onNetworkFailure(Exception ex) {
                events.add(ex);
            }
        });
        // Two events means onRequestFinish plus one outcome; nothing after the second is waited
        // for.
        TestServer.await(() -> events.size() == 2);
        assertEquals("finish", events.get(0));
        // The cast is unchecked: an error or an exception comes back typed as T, so callers that
        // expect one store it as SzzxDTOBaseDTO or Object.
        return (T) events.get(1);
    }

    private static String titles(SzzxDTOHomeProductListDTO answer) {
        StringBuilder titles = new StringBuilder();
        // Each title is followed by a comma, so two goods give "a,b,".
        answer.data.productInfos.forEach(info -> titles.append(info.title).append(','));
        return titles.toString();
    }

    @Test
    public void product99ListGivesTheAskedPage() throws Exception {
        SzzxDTOHomeProductListDTO answer = call(delegate -> Product99ListApi.getProduct99List(2, delegate));
        assertEquals("豆豆鞋,雪地靴,保温杯,收纳盒,香薰蜡烛,抱枕,桌面台灯,陶瓷马克杯,晾衣架,四件套,", titles(answer));
        // platform=android is one of the parameters BaseApi.getHashMap puts in.
        assertSent("/api/goods/nine/op-goods-list", "pageId=2", "pageSize=20", "platform=android");
    }

    @Test
    public void appUpgradeGivesThePackagesVersion() throws Exception {
        AppUpGradeDto answer = call(delegate -> ProductListApi.appUpgrade("com.fenveto.xiu", delegate));
        assertEquals("1.1", answer.data.versionName);
        assertSent("/app/version", "pkg=com.fenveto.xiu");
    }

    @Test
    public void productListGivesTheTopicsGoods() throws Exception {
        SzzxDTOHomeProductListDTO answer = call(delegate -> ProductListApi.getProductList("2", 1, delegate));
        // This call asks for pages of 50, and topic 2 has 15 goods, all on page 1.
        assertEquals(15, answer.data.productInfos.size());
        assertSent("/api/goods/topic/goods-list", "topicId=2", "pageId=1", "pageSize=50");
    }

    @Test
    public void productList2GivesTheTopicsGoods() throws Exception {
        SzzxDTOHomeProductListDTO answer = call(delegate -> ProductListApi.getProductList2("1", 1, delegate));
        assertTrue(titles(answer).startsWith("碎花连衣裙,牛仔短裤,"));
        assertSent("/api/goods/get-goods-list", "topicId=1", "pageSize=20");
    }

    @Test
    public void categoryProductListGivesTheCategorysGoods() throws Exception {
        SzzxDTOHomeProductListDTO answer = call(delegate -> ProductListApi.getCategoryProductList("117962", 1, delegate));
        assertEquals("保温杯,收纳盒,香薰蜡烛,抱枕,桌面台灯,陶瓷马克杯,晾衣架,四件套,", titles(answer));
        // The same path as getProductList2, but the category goes as subcid rather than topicId.
        assertSent("/api/goods/get-goods-list", "subcid=117962", "pageSize=50");
    }

    @Test
    public void homeListGivesTheAskedPage() throws Exception {
        SzzxDTOZHomeListDTO answer = call(delegate -> ProductListApi.getHomeList("0", 1, delegate));
        assertEquals(7, answer.data.size());
        // This list pages with page and perPage rather than pageId and pageSize.
        assertSent("/api/prettyImage/mini/recommend", "page=1", "perPage=20");
    }

    @Test
    public void tabHomeListGivesTheZonesPictures() throws Exception {
        SzzxDTOZHomeList2DTO answer = call(delegate -> ProductListApi.getTabHomeList("2", 1, delegate));
        assertEquals("日式餐厅", answer.data.get(0).title);
        assertSent("/api/prettyImage/newList", "zoneId=2", "page=1");
    }

    @Test
    public void searchListFindsTheKeywordOnTheAskedPage() throws Exception {
        SzzxDTOHomeListDTO answer = call(delegate -> ProductListApi.getSearchList(1, "客厅", delegate));
        assertEquals("奶油风客厅", answer.data.get(1).title);
        // The type argument is given because the result is stored as the base type: page 2 is past
        // the end, code 10006 is not 0, so HttpCallback hands the parsed body to onRequestError.
        SzzxDTOBaseDTO past = ApiTest.<SzzxDTOHomeListDTO>call(delegate -> ProductListApi.getSearchList(2, "客厅", delegate));
        assertEquals(10006, past.code);
    }

    @Test
    public void newsListGivesTenAPage() throws Exception {
        SzzxDTOHomeNewsListDTO answer = call(delegate -> ProductListApi.getNewsList(1, delegate));
        assertEquals(7, answer.data.size());
        // num is this host's page size.
        assertSent("/house/index", "num=10", "page=1");
    }

    @Test
    public void hotLabelsAreGiven() throws Exception {
        // A method reference fits because getKeyWordList takes only the delegate.
        SzzxDTOKeyWordInfoDTO answer = call(ProductListApi::getKeyWordList);
        assertEquals("连衣裙", answer.data.get(0));
    }

    @Test
    public void hotKeywordsAreGiven() throws Exception {
        SzzxDTOKeyWordListDTO answer = call(SearchKeyWordListApi::getKeyWordList);
        assertEquals(5, answer.data.size());
        assertSent("/api/category/get-top100", "version=v1.0");
    }

    @Test
    public void searchFindsTheGoodsByKeyword() throws Exception {
        SzzxDTOHomeProductListDTO answer = call(delegate -> SearchListApi.getSearchList("运动鞋", 1, delegate));
        assertEquals("跑步运动鞋,网面运动鞋,", titles(answer));
        // getQuery gives the query decoded, so the keyword is compared as typed.
        assertSent("/api/goods/get-dtk-search-goods", "keyWords=运动鞋", "pageSize=50");
    }

    @Test
    public void loginWithAVerifyCodeSignsInAndUserInfoGivesTheUser() throws Exception {
        // Login is built straight on RETROFIT and its delegate wrapped in HttpCallback here, as
        // the API classes do for their calls.
        LoginService login = BaseApi.RETROFIT.create(LoginService.class);
        SzzxDTOUserInfoDTO user = call(delegate -> login.getLogin("13800000000", "1234").enqueue(new HttpCallback<>(delegate)));
        assertEquals("小秀", user.data.nickName);
        // Asked after the sign-in, so the user given is the one just signed in.
        SzzxDTOUserInfoAdDTO info = call(UserInfoApi::getUserInfo);
        assertEquals("13800000000", info.data.phoneNo);
    }

    @Test
    public void errorsReachOnRequestErrorAndNoAnswerOnNetworkFailure() throws Exception {
        LoginService login = BaseApi.RETROFIT.create(LoginService.class);
        // An empty verify code is answered with a non-zero code and a message, which HttpCallback
        // passes on as the parsed body.
        SzzxDTOBaseDTO error = ApiTest.<SzzxDTOUserInfoDTO>call(delegate -> login.getLogin("13800000000", "").enqueue(new HttpCallback<>(delegate)));
        assertEquals("验证码不能为空", error.msg);
        // onResponse runs at once on the test thread, so both events are there before await
        // checks; a null call is enough because onResponse never reads it. The body is null for a
        // 500, so the code comes from the error body's JSON.
        error = call(delegate -> new HttpCallback<>(delegate).onResponse(null, Response.error(500, ResponseBody.create(null, "{\"code\":500}"))));
        assertEquals(500, error.code);
        // The error body is not JSON, so Gson throws and the HTTP status 502 becomes the code.
        error = call(delegate -> new HttpCallback<>(delegate).onResponse(null, Response.error(502, ResponseBody.create(null, "<html>"))));
        assertEquals(502, error.code);
        // While down is set the server closes each exchange without an answer, so the call fails
        // and onNetworkFailure gets an Exception.
        TestServer.down = true;
        Object failure = call(UserInfoApi::getUserInfo);
        assertTrue(failure instanceof Exception);
    }
}
