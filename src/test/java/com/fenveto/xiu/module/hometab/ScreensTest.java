/*
 * Starts the screens with Robolectric against the loopback test server and checks what they show,
 * send and start. texts walks a view tree for the shown TextViews, list and item reach into a
 * pull-to-refresh list, and footer reads its last row. Tests steer the server through TestServer's
 * down, held and answer, which setUp clears before each test, and wait with TestServer.await while
 * the main thread takes the answers in.
 */
package com.fenveto.xiu.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.fenveto.xiu.TestServer.assertSent;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenveto.xiu.R;
import com.fenveto.xiu.TestServer;
import com.fenveto.xiu.module.base.BaseActivity;
import com.fenveto.xiu.module.main.SzzxActivityMainActivity;
import com.fenveto.xiu.module.webview.SzzxActivityWebViewActivity;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens, as the manifest starts them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * An answer with code 0 and no productInfos, which the lists take as the end of the data.
     */
    private static final String NULL_PAGE = "{\"code\":0,\"data\":{}}";

    @Before
    public void setUp() {
        // All three are static, so a value one test set would change what the server does in every
        // later test.
        TestServer.down = false;
        TestServer.held = null;
        TestServer.answer = null;
    }

    /**
     * The texts that view shows, one a line.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // isShown drops a view that is hidden itself or sits under a hidden parent, such as the
        // fragment of the other tab.
        if (view instanceof TextView && view.isShown()) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        // For a view that is not a group the loop ends at once, so leaves are handled by the check
        // above alone.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static RecyclerView list(Activity activity, int id) {
        // The id names the pull-to-refresh wrapper; the RecyclerView is inside it.
        return ((PullToRefreshRecyclerView) activity.findViewById(id)).getRefreshableView();
    }

    /**
     * The item at position (from the end when negative) once it is laid out, null before.
     */
    private static View item(RecyclerView list, int position) {
        // A negative position counts from the end: with 22 rows, -1 gives 21, the footer.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position < 0 ? list.getAdapter().getItemCount() + position : position);
        // No holder means the row is not laid out yet, so callers wait until this is not null.
        return holder == null ? null : holder.itemView;
    }

    private static String footer(RecyclerView list) {
        View footer = item(list, -1);
        // An empty string while the last row is not laid out lets await keep trying instead of
        // failing on a cast.
        return footer == null ? "" : ((TextView) footer).getText().toString();
    }

    private static Intent nextStarted() {
        // Each call takes the next started intent off the queue, so each click is read once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheHomeListAndSwitchesToTheGuide() throws Exception {
        Activity activity = Robolectric.setupActivity(SzzxActivityMainActivity.class);
        View screen = activity.getWindow().getDecorView();
        // The two texts are in the formats of HomeHeaderView and HomeProductItemView: the keyword
        // prefix, and a title with its price on the line below.
        TestServer.await(() -> texts(screen).contains("热搜：连衣裙") && texts(screen).contains("碎花连衣裙\n¥39.9"));
        System.out.print("The home tab shows:\n" + texts(screen));
        // Selecting tab 1 hides the home fragment instead of removing it, so its list stays in the
        // tree but is not shown.
        activity.getActionBar().selectTab(activity.getActionBar().getTabAt(1));
        TestServer.await(() -> activity.findViewById(R.id.image_0).isShown());
        assertFalse(activity.findViewById(R.id.home_recycler_view).isShown());
        System.out.print("The guide tab shows:\n" + texts(screen));
    }

    @Test
    public void homeListPagesRetriesEndsRestartsAndOpensTheDetail() throws Exception {
        Activity activity = Robolectric.setupActivity(SzzxActivityMainActivity.class);
        RecyclerView list = list(activity, R.id.home_recycler_view);
        // The first page's 20 goods plus two rows; page 2's ten goods later make 32.
        TestServer.await(() -> list.getAdapter().getItemCount() == 22 && item(list, 0) != null);
        TestServer.down = true;
        // Scrolling to the last row asks for page 2, which fails while the server is down, so the
        // footer turns to the failure text.
        list.scrollToPosition(21);
        TestServer.await(() -> footer(list).equals("加载失败，点击重试"));
        TestServer.down = false;
        // The footer itself retries; with the server back up, page 2 adds ten rows.
        item(list, -1).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 32);
        assertSent("/api/goods/nine/op-goods-list", "pageId=2");
        list.scrollToPosition(31);
        // Page 3 is past the end, so the footer turns to the end text.
        TestServer.await(() -> footer(list).equals("没有更多了"));
        assertSent("/api/goods/nine/op-goods-list", "pageId=3");

        // Requests before the restart are skipped, so the keyword check below sees only what the
        // restart sent.
        int headers = TestServer.REQUESTS.size();
        ((ViewGroup) activity.findViewById(R.id.home_page_loading_view)).getChildAt(0).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 22);
        assertSent("/api/goods/nine/op-goods-list", "pageId=1");
        // A restart reloads the header's keywords as well.
        assertTrue(TestServer.REQUESTS.stream().skip(headers).anyMatch(uri -> uri.getPath().equals("/api/category/get-top100")));
        // Every answer is now the null page, so page 2 ends the list at once.
        TestServer.answer = NULL_PAGE;
        list.scrollToPosition(21);
        TestServer.await(() -> footer(list).equals("没有更多了"));
        TestServer.answer = null;

        list.scrollToPosition(1);
        TestServer.await(() -> item(list, 1) != null);
        item(list, 1).performClick();
        assertEquals(SzzxActivityHomeItemDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void categoryShowsItsTitleAndGoodsUntilTheEnd() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SzzxActivityCategoryProductListActivity.class);
        // cids and title are the extras the category screen reads.
        Activity activity = Robolectric.buildActivity(SzzxActivityCategoryProductListActivity.class,
                intent.putExtra("cids", "117961").putExtra("title", "鞋子")).setup().get();
        assertEquals("鞋子", ((BaseActivity.Header) activity.getActionBar().getCustomView()).getTitleTextView().getText().toString());
        RecyclerView list = list(activity, R.id.product_recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        TestServer.await(() -> footer(list).equals("没有更多了"));
        // The end page adds no rows, so the count stays at 11.
        assertEquals(11, list.getAdapter().getItemCount());
        assertSent("/api/goods/get-goods-list", "subcid=117961", "pageId=2");

        // Restarted, the list ends on a null page too.
        View retry = ((ViewGroup) activity.findViewById(R.id.product_page_loading_view)).getChildAt(0);
        // Counted before the restart, so sent + 2 means page 1 and the held page 2 have both come
        // in.
        int sent = TestServer.REQUESTS.size();
        TestServer.held = "pageId=2";
        retry.performClick();
        TestServer.await(() -> TestServer.REQUESTS.size() == sent + 2);
        // The null page is set before page 2 is let go, so it is what page 2 gets.
        TestServer.answer = NULL_PAGE;
        TestServer.held = null;
        TestServer.await(() -> footer(list).equals("没有更多了"));

        // Page 2, asked for before a restart and answered after it, is dropped.
        TestServer.answer = null;
        // This restart answers page 1 at once and holds page 2, giving sent + 4.
        TestServer.held = "pageId=2";
        retry.performClick();
        TestServer.await(() -> TestServer.REQUESTS.size() == sent + 4);
        // Every page now waits, so the next restart's page 1 is held too, giving sent + 5.
        TestServer.held = "pageId=";
        retry.performClick();
        TestServer.await(() -> TestServer.REQUESTS.size() == sent + 5);
        // Matching only pageId=1 lets the older page 2 through, and it gets this one-product
        // answer.
        TestServer.answer = "{\"code\":0,\"data\":{\"productInfos\":[{\"title\":\"旧\"}]}}";
        TestServer.held = "pageId=1";
        // Waits until that answer is queued on the main looper, so it lands before the new page 1;
        // gives up after about ten seconds.
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        TestServer.answer = null;
        TestServer.held = null;
        // Had the older page 2 been taken, its product would be in the list; 11 rows with the end
        // footer show it was dropped.
        TestServer.await(() -> list.getAdapter().getItemCount() == 11 && footer(list).equals("没有更多了"));
    }

    @Test
    public void feedBackNeedsTextThenThanksAndCloses() {
        Activity activity = Robolectric.setupActivity(SzzxActivityFeedBackActivity.class);
        // With no text the button only shows a toast and keeps the screen open.
        activity.findViewById(R.id.feed_back_btn).performClick();
        assertEquals("反馈信息不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.feed_back_et)).setText("很好用");
        // Any text gets the thanks toast and finishes the screen.
        activity.findViewById(R.id.feed_back_btn).performClick();
        assertEquals("谢谢你的反馈, 我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachGuideImageOpensItsArticleInTheWebView() throws Exception {
        Activity activity = Robolectric.setupActivity(SzzxActivityMainActivity.class);
        activity.getActionBar().selectTab(activity.getActionBar().getTabAt(1));
        TestServer.await(() -> activity.findViewById(R.id.image_6) != null);
        // The article number each of the seven images opens, image_0 to image_6 in order.
        int[] articles = {13, 16, 12, 3, 5, 33, 25};
        Intent intent = null;
        for (int i = 0; i < articles.length; i++) {
            // Ids are looked up by name, since image_i can't be written as a constant inside a
            // loop.
            activity.findViewById(activity.getResources().getIdentifier("image_" + i, "id", activity.getPackageName())).performClick();
            intent = nextStarted();
            assertEquals("https://mapp.to8to.com/specialTopic/detail/" + articles[i], intent.getStringExtra("url"));
        }
        // The last intent, image_6's, is started by hand, since Robolectric records started
        // intents but does not start them.
        Activity web = Robolectric.buildActivity(SzzxActivityWebViewActivity.class, intent).setup().get();
        assertEquals("必读攻略", ((BaseActivity.Header) web.getActionBar().getCustomView()).getTitleTextView().getText().toString());
        // The web view is the first child of the content root, where setContentView put it.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://mapp.to8to.com/specialTopic/detail/25", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void itemDetailOpens() {
        // Only checks that the detail screen starts without finishing itself.
        assertFalse(Robolectric.setupActivity(SzzxActivityHomeItemDetailActivity.class).isFinishing());
    }
}
