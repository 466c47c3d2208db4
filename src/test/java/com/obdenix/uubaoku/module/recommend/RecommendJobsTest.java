/*
 * Robolectric tests that drive the recommendation screens the way a user does: each test seeds
 * rows into Store tables, launches an activity with launch or takes the one another activity
 * started with follow, taps or types into views, and then waits with waitFor until the screen text
 * or a Store table shows the result. signIn runs before every test, resets Store and signs in user
 * ME with a token that matches its coreUsers row, so every test starts from the same tables;
 * articles 501 and 502 and user 20001 are read without being added. Some tests lock
 * StubServer.ANSWERING to hold replies back while the screen is being used, and always unlock it
 * in a finally block. The private helpers at the end lay views out before reading their text, walk
 * view trees for text, web views and edit fields, and add orders and comments straight to Store.
 */
package com.obdenix.uubaoku.module.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.recommend.activity.ArticleCommendSearchActivity;
import com.obdenix.uubaoku.module.recommend.activity.ChooseGoodShopActivity;
import com.obdenix.uubaoku.module.recommend.activity.CommentListActivity;
import com.obdenix.uubaoku.module.recommend.activity.DapeiListActivity;
import com.obdenix.uubaoku.module.recommend.activity.FabuJianhaoActivity;
import com.obdenix.uubaoku.module.recommend.activity.JianhaoColeteActivity;
import com.obdenix.uubaoku.module.recommend.activity.MyFollowActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.activity.ReportActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoRecommendDetailActivity;
import com.obdenix.uubaoku.module.base.activity.SplashActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.recommend.activity.ChoiceRecommendGoodsActivity;
import com.obdenix.uubaoku.module.recommend.activity.CircleConbineActivity;
import com.obdenix.uubaoku.module.recommend.activity.CircleManageActivity;
import com.obdenix.uubaoku.module.recommend.activity.CircleZhuanRangActivity;
import com.obdenix.uubaoku.module.recommend.activity.JianHaoDashiActivity;
import com.obdenix.uubaoku.module.recommend.activity.MyFanActivity;
import com.obdenix.uubaoku.module.recommend.activity.ZanWaiWebActivity;
import com.obdenix.uubaoku.module.recommend.activity.ZanWaidetailActivity;
import com.obdenix.uubaoku.module.recommend.fragment.ArticleRecommendFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import java.util.List;
import com.obdenix.uubaoku.module.newmain.fragment.AlreadCarFragment;
import com.obdenix.uubaoku.module.recommend.activity.VideoShowGoodsDetailActivity;
import com.obdenix.uubaoku.module.recommend.model.FabuGoodsBean;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** The recommendation (荐好) jobs, started where a user starts them, against the stand-in server. */
public class RecommendJobsTest extends AppTestBase {
    /**
     * The signed-in user's id. Tests compare it through String.valueOf because a stored id may
     * come back as either a string or a number.
     */
    private static final String ME = "10001";

    /**
     * Runs before each test, so every test sees freshly reset tables and the same signed-in user.
     */
    @Before
    public void signIn() {
        // Reset comes first, so rows added by an earlier test (comments, likes, follows) never
        // leak into counts asserted here, such as recComments having size 1.
        Store.reset();
        User u = new User();
        u.userId = ME;
        u.userName = "测试用户";
        u.token = "t-" + ME;
        App.getInstance().setUser(u);
        // The stored user row is given the same token the App user carries, so the session and the
        // row agree.
        Store.find("coreUsers", "UserId", ME).put("token", u.token);
        // the app opens the user's database (on the SD card) at login (MainActivity.initChatLogin)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // This relies on the mounted storage state set on the line above. The draft test later
        // reads DatabaseManager.getCache for this user.
        com.obdenix.uubaoku.db.DatabaseManager.init(App.getInstance(), ME);
    }

    @Test
    public void searchTheFeed() {
        // SearchHotGoodsActivity (type 4) opens the search screen with the keyword as "data";
        // on a slow network the user types on before the feed's classes are in
        com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.lock();
        // The variable is declared outside the try so the waits after the unlock can use it. The
        // launch and the typing both happen while replies are held back, so the keyword changes
        // from the extra's "面" to "面膜" before any answer arrives.
        ArticleCommendSearchActivity search;
        try {
            search = launch(ArticleCommendSearchActivity.class, new Intent().putExtra("data", "面"));
            ((EditText) search.findViewById(R.id.edit_aricle_commend)).setText("面膜");
        } finally {
            // Unlocking in finally keeps a failed launch from leaving replies held for the waits
            // that follow.
            com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.unlock();
        }
        // The article matching the typed keyword must appear, and the next line requires the other
        // seeded article to be absent.
        waitFor("the matching article", () -> screenText(search).contains("夏日面膜推荐"));
        assertFalse(screenText(search).contains("耳机开箱视频"));

        EditText input = search.findViewById(R.id.edit_aricle_commend);
        input.setText("");
        // With an empty field, the search button answers with a toast instead of results.
        search.findViewById(R.id.tet_search).performClick();
        toastShown("请输入搜索内容");
    }

    @Test
    public void readAnArticleCommentAndCollectIt() {
        RecommendDetailActivity detail = launch(RecommendDetailActivity.class, new Intent().putExtra("recommendId", "501"));
        waitFor("the article", () -> screenText(detail).contains("夏日面膜推荐"));

        // Sending with an empty box gives the screen's own toast, which ends with an exclamation
        // mark.
        detail.findViewById(R.id.send_text_pinglun).performClick();
        toastShown("请输入评论内容！");
        // only spaces: the server refuses it and says why
        ((EditText) detail.findViewById(R.id.edit_pinglun)).setText("  ");
        // toastShown matches the exact text, so this check tells this message (no trailing mark)
        // apart from the earlier one.
        detail.findViewById(R.id.send_text_pinglun).performClick();
        toastShown("请输入评论内容");
        ((EditText) detail.findViewById(R.id.edit_pinglun)).setText("看起来不错");
        detail.findViewById(R.id.send_text_pinglun).performClick();
        // The wait is on the Store table because sending is asynchronous. A size of exactly one
        // also shows that the blank attempt was not stored.
        waitFor("the comment", () -> Store.table("recComments").size() == 1);
        assertEquals("看起来不错", Store.table("recComments").get(0).get("Content"));

        detail.findViewById(R.id.img_articlesave).performClick();
        waitFor("the favourite", () -> Store.table("recFavorites").size() == 1);
        // The id may be stored as a number, whose String.valueOf is "501.0". Stripping ".0" lets
        // either form match "501".
        assertEquals("501", String.valueOf(Store.table("recFavorites").get(0).get("Other")).replace(".0", ""));
    }

    /** An article of one tagged picture, shown again after collecting it: one page with one tag. */
    @Test
    public void collectedArticleStillShowsItsOnePicture() {
        RecommendDetailActivity detail = launch(RecommendDetailActivity.class, new Intent().putExtra("recommendId", "501"));
        waitFor("the article", () -> screenText(detail).contains("夏日面膜推荐"));
        // A Supplier reads the banner's first child again on each call, because the pager may be a
        // different view after the article reloads.
        java.util.function.Supplier<android.support.v4.view.ViewPager> pager =
                () -> (android.support.v4.view.ViewPager) ((android.view.ViewGroup) detail.findViewById(R.id.baner)).getChildAt(0);
        // The adapter before collecting is kept; a different adapter later marks that the article
        // was shown again.
        Object first = pager.get().getAdapter();
        detail.findViewById(R.id.img_articlesave).performClick();
        waitFor("the article again", () -> pager.get().getAdapter() != first);
        // screenText is called only to lay the screen out, so the new pager's page views exist
        // before they are counted.
        screenText(detail);
        assertEquals(1, pager.get().getAdapter().getCount());
        // One tag group on the first page means the reload did not add the picture's single tag a
        // second time.
        assertEquals(1, ((com.obdenix.uubaoku.module.recommend.view.TagImageView) pager.get().getChildAt(0)).getTagGroupModels().size());
    }

    /** A video with a tag, edited from 发布荐好 twice: the editor shows its one tag each time. */
    @Test
    public void editAPublishedVideoWithItsTag() {
        // The one tag on the video, naming goods 3001, with its position as a two-number string.
        FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean tag = new FabuGoodsBean.GoodsList.ImgListBean.ImageTagsListBean();
        tag.setTitle("试用面膜礼盒");
        tag.setGoodsId("3001");
        tag.setPossition("[0.3,0.5]");
        FabuGoodsBean.GoodsList.ImgListBean video = new FabuGoodsBean.GoodsList.ImgListBean();
        video.setImgUrl("video/502.mp4");
        video.setFirstFrameUrl("video/502.jpg");
        video.setImgSize("[750,750]");
        // The test treats media type 1 as video, and the launch passes imgORvideo 1 to match.
        video.setMediaType(1);
        video.setImageTags(new ArrayList<>(java.util.Collections.singletonList(tag)));
        ArrayList<FabuGoodsBean.GoodsList.ImgListBean> videos = new ArrayList<>(java.util.Collections.singletonList(video));
        // mainId "0" and the IMGLIST extra hand the publish screen a new article holding this one
        // video.
        FabuJianhaoActivity publish = launch(FabuJianhaoActivity.class, new Intent().putExtra("type_jian", 0)
                .putExtra("mainId", "0").putExtra("Duan", 0).putExtra("imgORvideo", 1).putExtra("IMGLIST", videos));
        // Two rounds: the second checks that opening the editor again still shows one tag, not
        // two.
        for (int i = 0; i < 2; i++) {
            // The grid must be laid out so that getChildAt(0) returns a cell to click.
            screenText(publish);
            android.widget.AdapterView<?> grid = publish.findViewById(R.id.imageListGv);
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            // follow takes the activity that the grid click started from publish, which stays the
            // launching screen in both rounds.
            Activity editor = follow(publish, com.obdenix.uubaoku.module.recommend.activity.VideoAddActivity.class);
            assertEquals(1, editor.<com.obdenix.uubaoku.module.recommend.view.TagImageView>findViewById(R.id.tagImg_video).getTagGroupModels().size());
            // Going back returns to the publish screen for the next round.
            editor.onBackPressed();
        }
    }

    @Test
    public void readAllCommentsOfARecommendation() {
        // Two comments by other users are added directly to Store before the list screen loads
        // them.
        comment("501", "20001", "第一条评论");
        comment("501", "20002", "第二条评论");
        CommentListActivity comments = launch(CommentListActivity.class, new Intent().putExtra("recommendID", "501"));
        waitFor("both comments", () -> screenText(comments).contains("第一条评论") && screenText(comments).contains("第二条评论"));
        RecyclerView list = comments.findViewById(R.id.contentRv);
        // The first row gets the like, and a tap on that same row opens the reply box below.
        View first = list.getChildAt(0);
        first.findViewById(R.id.img_zan).performClick();
        waitFor("the like", () -> Store.table("recLikes").size() == 1);

        // Tapping another user's comment row opens a popup window with a reply box, read through
        // the application's latest popup.
        first.performClick();
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.edit_comment)).setText("同意");
        box.findViewById(R.id.tet_submitcomment).performClick();
        waitFor("the reply", () -> Store.table("recReplies").size() == 1);
        assertEquals("同意", Store.table("recReplies").get(0).get("Content"));

        // A comment by ME, added after the first list was loaded, so a new list screen is launched
        // to fetch it.
        comment("501", ME, "我自己的评论");
        CommentListActivity again = launch(CommentListActivity.class, new Intent().putExtra("recommendID", "501"));
        waitFor("my comment", () -> screenText(again).contains("我自己的评论"));
        RecyclerView rows = again.findViewById(R.id.contentRv);
        // Every row whose laid-out text holds the user's own comment is tapped. The text helper
        // lays each row out before reading it.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains("我自己的评论")) {
                rows.getChildAt(i).performClick();
            }
        }
        // Replying to one's own comment is refused with this toast.
        toastShown("无法对自己评论");
    }

    @Test
    public void reportARecommendationWithTheFirstReason() {
        ReportActivity report = launch(ReportActivity.class,
                new Intent().putExtra("USERNAME", "一个非常非常非常长的用户昵称啊").putExtra("COMMENDID", "501"));
        // The 15-character nickname keeps only its first 12 characters, followed by "..." and
        // preceded by "@".
        assertEquals("@一个非常非常非常长的用户...", ((TextView) report.findViewById(R.id.tet_name)).getText().toString());
        waitFor("the reasons", () -> screenText(report).contains("广告或垃圾信息"));
        // Submitting without touching the list sends the first reason, as the next assertion
        // checks.
        report.findViewById(R.id.logistics_qr).performClick();
        waitFor("the complaint", () -> Store.table("recComplaints").size() == 1);
        // The reason stored with the complaint is the first one listed on the screen.
        assertEquals("广告或垃圾信息", Store.table("recComplaints").get(0).get("Reason"));
        toastShown("举报成功");
    }

    @Test
    public void followAnAuthorFromTheirSpaceAndSeeThemInMyFollows() {
        // The space of user 20001, whose displayed name is "荐好达人".
        RecommendCenterActivity space = launch(RecommendCenterActivity.class, new Intent().putExtra("userId", "20001"));
        waitFor("the space", () -> screenText(space).contains("荐好达人"));
        space.findViewById(R.id.linFollow).performClick();
        // Exactly one follow row shows that the tap stored a single follow.
        waitFor("the follow", () -> Store.table("recFollows").size() == 1);

        // A fresh MyFollowActivity fetches the follows, so it must list the author just followed.
        MyFollowActivity follows = launch(MyFollowActivity.class, new Intent());
        waitFor("the followed author", () -> screenText(follows).contains("荐好达人"));
    }

    @Test
    public void mySpaceRefusesSelfFollowAndNeedsAUser() {
        // On the user's own space the follow button is refused, and no row reaches recFollows.
        RecommendCenterActivity own = launch(RecommendCenterActivity.class, new Intent().putExtra("userId", ME));
        own.findViewById(R.id.linFollow).performClick();
        toastShown("不能对自己进行关注哦！");
        assertTrue(Store.table("recFollows").isEmpty());

        // Without a "userId" extra the space shows "参数错误" and finishes itself.
        RecommendCenterActivity none = launch(RecommendCenterActivity.class, new Intent());
        toastShown("参数错误");
        assertTrue(none.isFinishing());
    }

    @Test
    public void browseMyCollectedRecommendations() {
        // A favourite of article 502 by ME, with the id stored as an integer.
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("UserId", ME);
        f.put("Other", 502);
        // Inserted with "Id" named as the key column, as the other inserts in these tests do.
        Store.insert("recFavorites", "Id", f);
        JianhaoColeteActivity saved = launch(JianhaoColeteActivity.class, new Intent());
        waitFor("the collected article", () -> screenText(saved).contains("耳机开箱视频"));
    }

    @Test
    public void seeTheMatchingGoodsOfARecommendation() {
        // article 501 recommends one goods item: its detail counts it, and the count opens the goods list
        RecommendDetailActivity detail = launch(RecommendDetailActivity.class, new Intent().putExtra("recommendId", "501"));
        // findText needs the exact text, including the trailing ">". It returns null until that
        // view is shown, which is what the wait polls.
        waitFor("the outfit count", () -> findText(detail.getWindow().getDecorView(), "共1个搭配>") != null);
        findText(detail.getWindow().getDecorView(), "共1个搭配>").performClick();
        // The count's click starts the goods list; follow can read it only once it is queued.
        waitFor("the goods list to open", () -> shadowOf(detail).peekNextStartedActivity() != null);
        DapeiListActivity goods = follow(detail, DapeiListActivity.class);
        waitFor("the tagged goods", () -> screenText(goods).contains("试用面膜礼盒"));
    }

    @Test
    public void publishARecommendationWithAPhoto() {
        // the photo editor hands the picked, uploaded picture on as IMGLIST (new article: mainId "0")
        FabuGoodsBean.GoodsList.ImgListBean photo = new FabuGoodsBean.GoodsList.ImgListBean();
        photo.setImgUrl("recommend/photo1.jpg");
        photo.setImgSize("[750,750]");
        photo.setMediaType(0);
        ArrayList<FabuGoodsBean.GoodsList.ImgListBean> photos = new ArrayList<>();
        photos.add(photo);
        FabuJianhaoActivity publish = launch(FabuJianhaoActivity.class, new Intent().putExtra("type_jian", 0)
                .putExtra("mainId", "0").putExtra("Duan", 0).putExtra("imgORvideo", 0).putExtra("IMGLIST", photos));

        // setAll types into every field with this id, because the screen and its section views
        // share ids.
        setAll(publish.getWindow().getDecorView(), R.id.edit_biaoti, "我的好物推荐");
        setAll(publish.getWindow().getDecorView(), R.id.edit_fabu, "太短了");
        publish.findViewById(R.id.lay_submit).performClick();
        // "太短了" is 3 characters against a minimum of 30, so publishing is refused on the client.
        toastShown("推荐想法字数不能少于30个字哦");
        // The two articles present after the reset remain the only ones, so nothing was sent.
        assertTrue(Store.table("recArticles").size() == 2);

        // This text is 39 characters, above the 30-character minimum.
        String idea = "这款保温杯用了一个月，保温效果非常好，早上装的热水到晚上还是温的，推荐给大家。";
        setAll(publish.getWindow().getDecorView(), R.id.edit_fabu, idea);
        publish.findViewById(R.id.lay_submit).performClick();
        waitFor("the new article", () -> Store.table("recArticles").size() == 3);
        // Index 2 is the new article, added after the two existing ones.
        Map<String, Object> article = Store.table("recArticles").get(2);
        assertEquals(ME, String.valueOf(article.get("UserID")));
        assertEquals("我的好物推荐", article.get("RecommendName"));
        assertTrue(String.valueOf(article.get("Content")).contains(idea));
        // The stored content carries both the typed idea and the uploaded picture's path.
        assertTrue(String.valueOf(article.get("Content")).contains("recommend/photo1.jpg"));
    }

    @Test
    public void watchTheVideoFeedLikeFollowAndComment() {
        // a video item of the feed opens the vertical feed at that video
        VideoRecommendDetailActivity feed = launch(VideoRecommendDetailActivity.class, new Intent().putExtra("recommendId", "502"));
        // The feed opens at video 502, whose title is expected on the first page.
        waitFor("the video page", () -> screenText(feed).contains("耳机开箱视频"));
        feed.findViewById(R.id.linLove).performClick();
        waitFor("the like", () -> Store.table("recLikes").size() == 1);
        // The first child of the vertical feed is the page of the video it opened at.
        View page = feed.<android.support.v7.widget.RecyclerView>findViewById(R.id.rec_video_newshowdetail).getChildAt(0);
        page.findViewById(R.id.tet_user_guanzu).performClick();
        waitFor("the follow", () -> Store.table("recFollows").size() == 1);
        // The follow row's Other is 20002, the author of video 502, as opposed to 20001.
        assertEquals("20002", String.valueOf(Store.table("recFollows").get(0).get("Other")));

        page.findViewById(R.id.tet_article_message).performClick();
        waitFor("the comment panel", () -> feed.findViewById(R.id.lay_bottom_message).getVisibility() == View.VISIBLE);
        feed.findViewById(R.id.tet_pinlin).performClick();
        waitFor("the comment box", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Submitting the empty popup box gives the reply toast, and nothing is stored.
        box.findViewById(R.id.tet_submitcomment).performClick();
        toastShown("请输入回复内容");
        ((EditText) box.findViewById(R.id.edit_comment)).setText("音质怎么样？");
        box.findViewById(R.id.tet_submitcomment).performClick();
        // The popup's text becomes the first stored comment.
        waitFor("the comment", () -> Store.table("recComments").size() == 1);
        assertEquals("音质怎么样？", Store.table("recComments").get(0).get("Content"));

        // the bottom bar's comment input sends its text too
        feed.findViewById(R.id.linPinLun).performClick();
        // The bottom bar's input appears only after linPinLun is tapped, so the wait comes before
        // typing.
        waitFor("the comment input", () -> feed.findViewById(R.id.lay_pignlun).getVisibility() == View.VISIBLE);
        ((EditText) feed.findViewById(R.id.edit_pinglun)).setText("续航多久？");
        feed.findViewById(R.id.send_text_pinglun).performClick();
        waitFor("the second comment", () -> Store.table("recComments").size() == 2);
        // Index 1 shows that the second comment was appended after the popup's comment.
        assertEquals("续航多久？", Store.table("recComments").get(1).get("Content"));
    }

    @Test
    public void favouriteTheShownVideoAfterLoadingMore() {
        // A copy of video 502's row under a new title is inserted as a second video. Copying keeps
        // the original row unchanged.
        Map<String, Object> video = new LinkedHashMap<>(Store.find("recArticles", "RecommendId", 502));
        video.put("RecommendName", "音箱开箱视频");
        Store.insert("recArticles", "RecommendId", video);
        VideoRecommendDetailActivity feed = launch(VideoRecommendDetailActivity.class, new Intent().putExtra("recommendId", "502"));
        RecyclerView pages = feed.findViewById(R.id.rec_video_newshowdetail);
        // Two videos are expected: the original and the copy.
        waitFor("both videos", () -> pages.getAdapter().getItemCount() == 2);
        // a pull-up loads the videos after the last one; then the first video's favourite counter
        feed.<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.smartrefesh).autoLoadMore();
        // The load-more must bring more than the two rows before the favourite tap is tried.
        waitFor("the next page", () -> pages.getAdapter().getItemCount() > 2);
        // The first child is still video 502's page, so the favourite must name 502 even after the
        // list has grown.
        pages.getChildAt(0).findViewById(R.id.tet_article_love).performClick();
        waitFor("the favourite", () -> Store.table("recFavorites").size() == 1);
        // The same ".0" stripping as above, in case the stored id is numeric.
        assertEquals("502", String.valueOf(Store.table("recFavorites").get(0).get("Other")).replace(".0", ""));
    }

    @Test
    public void watchOneVideoFromChatAndComment() {
        VideoShowGoodsDetailActivity video = launch(VideoShowGoodsDetailActivity.class, new Intent().putExtra("recommendId", "502"));
        // This screen shows a single video, without the feed's vertical list.
        waitFor("the video", () -> screenText(video).contains("耳机开箱视频"));
        video.findViewById(R.id.linPinLun).performClick();
        // The comment input is opened first, then sent empty to get the client toast.
        video.findViewById(R.id.send_text_pinglun).performClick();
        toastShown("请输入评论内容！");
        ((EditText) video.findViewById(R.id.edit_pinglun)).setText("求链接");
        video.findViewById(R.id.send_text_pinglun).performClick();
        waitFor("the comment", () -> Store.table("recComments").size() == 1);
        // The comment is tied to video 502, compared as a string because of how it may be stored.
        assertEquals("502", String.valueOf(Store.table("recComments").get(0).get("RecommendID")));
        video.findViewById(R.id.linLove).performClick();
        waitFor("the like", () -> Store.table("recLikes").size() == 1);
    }

    @Test
    public void browseTheFeedByCategoryFromTheMainTab() {
        launch(SplashActivity.class, new Intent());
        // The splash screen starts the main screen; that started intent is used to launch
        // MainActivity as the app would.
        MainActivity main = launch(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The second tab holds ArticleRecommendFragment.
        main.findViewById(R.id.tabTwoLL).performClick();
        // one page per class; the pages are kept alive: the "数码" class holds only the video
        waitFor("the feed's class pages", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ArticleRecommendFragment && f.getChildFragmentManager().getFragments().size() == 3));
        Fragment feed = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ArticleRecommendFragment).findFirst().get();
        List<Fragment> pages = feed.getChildFragmentManager().getFragments();
        // The first class page lists both seeded articles.
        waitFor("the first class", () -> text(pages.get(0).getView()).contains("夏日面膜推荐")
                && text(pages.get(0).getView()).contains("耳机开箱视频"));
        // The third page, the "数码" class, lists the video, and the next line checks that the
        // article is absent.
        waitFor("the 数码 class", () -> text(pages.get(2).getView()).contains("耳机开箱视频"));
        assertFalse(text(pages.get(2).getView()).contains("夏日面膜推荐"));
    }

    @Test
    public void followBackAFanFromMySpace() {
        // UserId 20001 following ME makes 20001 one of ME's fans.
        Map<String, Object> fan = new LinkedHashMap<>();
        fan.put("UserId", "20001");
        fan.put("Other", ME);
        Store.insert("recFollows", "Id", fan);
        RecommendCenterActivity space = launch(RecommendCenterActivity.class, new Intent().putExtra("userId", ME));
        // lay_fan opens the fans screen, taken with follow once it is queued.
        space.findViewById(R.id.lay_fan).performClick();
        waitFor("the fans screen", () -> shadowOf(space).peekNextStartedActivity() != null);
        MyFanActivity fans = follow(space, MyFanActivity.class);
        waitFor("the fan", () -> screenText(fans).contains("荐好达人"));
        View row = fans.<RecyclerView>findViewById(R.id.rec_myfan).getChildAt(0);
        row.findViewById(R.id.tet_follow).performClick();
        // The follow back is a new row with ME as follower and 20001 as followed; both sides are
        // compared as strings.
        waitFor("the follow back", () -> Store.table("recFollows").stream()
                .anyMatch(f -> ME.equals(String.valueOf(f.get("UserId"))) && "20001".equals(String.valueOf(f.get("Other")))));
        // After following back, the row's label changes to "已关注".
        waitFor("the followed label", () -> screenText(fans).contains("已关注"));
    }

    /** Fans who leave while the list pages leave an empty page, and paging ends there. */
    @Test
    public void fansListStopsAtAnEmptyPage() {
        // Twelve fans, with ids 30001 to 30012.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> fan = new LinkedHashMap<>();
            fan.put("UserId", String.valueOf(30001 + i));
            fan.put("Other", ME);
            Store.insert("recFollows", "Id", fan);
        }
        MyFanActivity fans = launch(MyFanActivity.class, new Intent());
        RecyclerView list = fans.findViewById(R.id.rec_myfan);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = fans.findViewById(R.id.smartrefresh);
        // The first page holds 10 rows, so 2 fans are left for page two.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // all but 9 fans leave: the server's total drops below the 10 rows shown, page 2 is empty
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> f : Store.table("recFollows")) {
            if (ME.equals(String.valueOf(f.get("Other")))) {
                mine.add(f);
            }
        }
        // Removing the fans at index 9 onward leaves 9 of the 12, so the server's total (9) is
        // below the 10 rows shown.
        Store.table("recFollows").removeAll(mine.subList(9, mine.size()));
        // autoLoadMore returns true only when it actually starts a load.
        assertTrue(more.autoLoadMore());
        // None is the layout's idle state once the empty page has been handled.
        waitFor("the empty second page", () -> more.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        // The empty page adds nothing and keeps the rows already shown.
        assertEquals(10, list.getAdapter().getItemCount());
        // A false return shows that paging was marked finished after the empty page.
        assertFalse("no further page is asked for", more.autoLoadMore());
    }

    @Test
    public void collectedMastersAndRecommendations() {
        // JianHaoDashiActivity is started by nothing in the app: launched as its intent allows
        Map<String, Object> follow = new LinkedHashMap<>();
        // ME follows 20001, which makes 20001 a master on this screen.
        follow.put("UserId", ME);
        follow.put("Other", "20001");
        Store.insert("recFollows", "Id", follow);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("UserId", ME);
        // A favourite of video 502, so the recommendations part lists it.
        f.put("Other", 502);
        Store.insert("recFavorites", "Id", f);
        JianHaoDashiActivity saved = launch(JianHaoDashiActivity.class, new Intent());
        waitFor("the master and the recommendation", () -> screenText(saved).contains("荐好达人")
                && screenText(saved).contains("耳机开箱视频"));
        // the master's one article (501) and one fan (me); a tap opens that master's space
        RecyclerView masters = saved.findViewById(R.id.rec_dashi);
        // One article (501) by 20001 and one fan (ME, added above) give this text, with three
        // spaces between the two parts.
        assertEquals("1篇推荐   1个粉丝", ((TextView) masters.getChildAt(0).findViewById(R.id.tet_tui_fen_num)).getText().toString());
        masters.getChildAt(0).performClick();
        // The tap opens the space of 20001, passed under "userId".
        assertEquals("20001", shadowOf(saved).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void openAnOutsideGoodsLinkOfATag() {
        // article 501's photo carries a tag of an outside shop's goods
        RecommendDetailActivity detail = launch(RecommendDetailActivity.class, new Intent().putExtra("recommendId", "501"));
        waitFor("the photo tag", () -> screenText(detail).contains("外站补水面膜"));
        // tap sends a touch to the tag's parent, unlike performClick on the tag view itself, as
        // the comment on tap says.
        tap(findText(detail.getWindow().getDecorView(), "外站补水面膜"));
        ZanWaidetailActivity web = follow(detail, ZanWaidetailActivity.class);
        // The outside goods page loads the tag's link in the screen's web view.
        assertEquals("https://shop.example/item/1", shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void tagAPhotoWithAnOutsideGoodsLink() {
        // the photo tag screen's outside-shop choice opens the shop's site; the user goes on to a goods page
        ZanWaiWebActivity web = launch(ZanWaiWebActivity.class, new Intent().putExtra("ZANWAIURL", "https://www.taobao.com/"));
        // The web view is found by walking the tree because the test looks it up by type, not by
        // id.
        android.webkit.WebView page = findWebView(web.getWindow().getDecorView());
        // A goods page that the link check does not recognise is loaded first.
        page.loadUrl("https://shop.example/item/404");
        web.findViewById(R.id.tet_copy).performClick();
        // "复制成功是否继续？": the dialog goes on through tet_quxiao (CustomOKORquxiaoDialog confirms with it)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tet_quxiao).performClick();
        // An unrecognised link gets this toast, and the screen stays open.
        toastShown("未能识别该商品链接");
        assertFalse(web.isFinishing());

        // A link that does match goods is loaded next.
        page.loadUrl("https://shop.example/item/1");
        web.findViewById(R.id.tet_copy).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tet_quxiao).performClick();
        // Recognising the link finishes the screen with a result.
        waitFor("the goods of the link", web::isFinishing);
        assertEquals("外站补水面膜", shadowOf(web).getResultIntent().getStringExtra("goodsName"));
        // The result carries the goods name and the link under "URLLINK".
        assertEquals("https://shop.example/item/1", shadowOf(web).getResultIntent().getStringExtra("URLLINK"));
    }

    /** A tag's goods or shop: a search that finds some after one that found none shows them, not the no-data view. */
    @Test
    public void searchGoodsAndShopsToTagAfterAFruitlessOne() {
        // Tab 0 lists goods and tab 1 lists shops; both fragments' views are kept for the loop.
        ChooseGoodShopActivity choose = launch(ChooseGoodShopActivity.class, new Intent().putExtra("position", "0"));
        List<Fragment> tabs = choose.getSupportFragmentManager().getFragments();
        View goods = tabs.get(0).getView();
        View shops = tabs.get(1).getView();
        // Before any search, the goods tab lists all 3 goods.
        waitFor("all goods", () -> rows(goods) == 3);
        // The keys give goods 0/shops 1, then goods 1/shops 0, then goods 0/shops 1 again. Each
        // list therefore gets a search with results right after one with none.
        for (String key : new String[] {"小店", "保温杯", "小店"}) {
            ((EditText) choose.findViewById(R.id.edit_search)).setText(key);
            choose.findViewById(R.id.btn_search).performClick();
            int found = key.equals("小店") ? 0 : 1;
            // found is final within each iteration, so the lambda can use it. The shop count is
            // its complement.
            waitFor("the goods and shops of " + key, () -> rows(goods) == found && rows(shops) == 1 - found);
            // Whichever list found nothing must show its no-data view, and the other must hide it.
            assertEquals(found == 0, goods.findViewById(R.id.lay_no_data).getVisibility() == View.VISIBLE);
            assertEquals(found == 1, shops.findViewById(R.id.lay_no_data).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void pickOneGoodsFromTheCartToRecommend() {
        // A cart line of goods 5101 (sku 71011) for ME, which the picker's cart tab lists.
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("UserId", ME);
        line.put("GoodsID", "5101");
        line.put("SKUID", 71011);
        line.put("CartNum", 1);
        Store.insert("orderCart", "CartId", line);
        // someone else bought three of them (paid), and one more is still unpaid
        sold("5101", 3, 1);
        sold("5101", 1, 0);
        // the chat screens' "recommend goods" opens it without a shop id: bought, followed, cart
        ChoiceRecommendGoodsActivity pick = launch(ChoiceRecommendGoodsActivity.class, new Intent());
        // Confirming with nothing picked shows a toast and keeps the picker open.
        pick.findViewById(R.id.tv_confirm1).performClick();
        toastShown("请选择一件商品");
        assertFalse(pick.isFinishing());

        // Page 2 of the pager is the cart tab.
        pick.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).setCurrentItem(2);
        waitFor("the cart goods", () -> screenText(pick).contains("不锈钢保温杯"));
        RecyclerView cart = pick.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlreadCarFragment).findFirst().get().getView().findViewById(R.id.contentRv);
        // The sales count is 3: the paid order counts, and the unpaid one (1) does not.
        assertTrue(text(cart.getChildAt(0)).contains("销量: 3"));
        cart.getChildAt(0).performClick();
        // Picking a row finishes the picker with the goods id as its result.
        assertTrue(pick.isFinishing());
        assertEquals("5101", shadowOf(pick).getResultIntent().getStringExtra("goodsId"));
    }

    /** The picker's bought goods: a pull to refresh takes the old rows off until the fresh ones come in. */
    @Test
    public void refreshTheBoughtGoodsToRecommend() throws Exception {
        // One order of ME holding goods 5101, so the bought tab lists one row.
        Map<String, Object> cup = new LinkedHashMap<>();
        cup.put("GoodsId", 5101);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("UserId", ME);
        order.put("OrderGoods", new ArrayList<>(java.util.Collections.singletonList(cup)));
        Store.table("orderOrders").add(order);
        ChoiceRecommendGoodsActivity pick = launch(ChoiceRecommendGoodsActivity.class, new Intent());
        Fragment bought = pick.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obdenix.uubaoku.module.newmain.fragment.AlreadyBuyFragment).findFirst().get();
        RecyclerView list = bought.getView().findViewById(R.id.contentRv);
        waitFor("the bought cup", () -> list.getChildCount() == 1);
        // The refresh listener is read from the private mListener field, so onRefresh can be
        // called without a pull gesture.
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // With replies held back, the state between clearing the old list and receiving the new
        // one can be observed.
        com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.lock(); // a slow network: the fresh list is not in yet
        try {
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(bought.getView().findViewById(R.id.refreshLayout))).onRefresh();
            // letTimePass lets the queued work after onRefresh run before the count is checked.
            letTimePass(20);
            // Zero rows here shows the old rows were taken off before the fresh list arrived.
            assertEquals(0, list.getChildCount());
        } finally {
            com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.unlock();
        }
        // Once unlocked, the held reply brings the one row back.
        waitFor("the cup again", () -> list.getChildCount() == 1);
    }

    @Test
    public void circleManagementChecksTheTransfereeAndThePhone() {
        // CircleManageActivity is started by nothing in the app; its screens open from it
        App.getInstance().user.QuanId = 11;
        CircleManageActivity manage = launch(CircleManageActivity.class, new Intent());
        android.widget.ExpandableListView circle = manage.findViewById(R.id.expandablelistview);
        waitFor("the 我的圈友 group", () -> screenText(manage).contains("我的圈友"));
        // Clicking the first group expands "我的圈友" and loads its members.
        circle.performItemClick(circle.getChildAt(0), 0, 0);
        waitFor("my circle's members", () -> screenText(manage).contains("荐好达人") && screenText(manage).contains("数码控"));
        manage.findViewById(R.id.text_zhuan_circle).performClick();
        CircleZhuanRangActivity transfer = follow(manage, CircleZhuanRangActivity.class);
        transfer.findViewById(R.id.rightTextTv2_zhuanrang).performClick();
        // Transferring with no member ticked shows this toast and applies nothing.
        toastShown("请选择一个转让人");
        RecyclerView members = transfer.findViewById(R.id.rec_quanyou);
        // The circle's two other members are the choices for the transfer.
        waitFor("the members to pick", () -> members.getChildCount() == 2);
        members.getChildAt(0).findViewById(R.id.goods_check_circle).performClick();
        transfer.findViewById(R.id.rightTextTv2_zhuanrang).performClick();
        waitFor("the transfer applied", transfer::isFinishing);
        // The transfer request names the first listed member, 20001, as the target.
        assertEquals("20001", String.valueOf(Store.find("recCircleApplies", "Type", "transfer").get("TargetUserId")));

        manage.findViewById(R.id.text_hebing_circle).performClick();
        CircleConbineActivity merge = follow(manage, CircleConbineActivity.class);
        // An empty number, a 10-digit number and an 11-digit number starting with 2 are all
        // refused with the same toast.
        for (String bad : new String[] {"", "1380000000", "23800000000"}) {
            // The toasts are cleared so that each round's check sees a toast from that round, not
            // the previous one.
            ShadowToast.reset();
            ((EditText) merge.findViewById(R.id.phoneEdt)).setText(bad);
            merge.findViewById(R.id.btn_cha_circlecombine).performClick();
            toastShown("请填写正确的手机号");
        }
        ((EditText) merge.findViewById(R.id.phoneEdt)).setText("13900000003");
        merge.findViewById(R.id.btn_cha_circlecombine).performClick();
        // A circle owner's number fills in the owner's name before the merge can be confirmed.
        waitFor("the other circle's owner", () -> "好物圈主".equals(((TextView) merge.findViewById(R.id.nameTv)).getText().toString()));
        merge.findViewById(R.id.btn_ok_circlecombine).performClick();
        toastShown("已提交合并申请");
        // The merge request targets the owner 20003.
        assertEquals("20003", Store.find("recCircleApplies", "Type", "merge").get("TargetUserId"));
        // merging again: the owner found first, then a number that owns no circle; 确定 asks for no merge with the first
        manage.findViewById(R.id.text_hebing_circle).performClick();
        CircleConbineActivity again = follow(manage, CircleConbineActivity.class);
        ((EditText) again.findViewById(R.id.phoneEdt)).setText("13900000003");
        again.findViewById(R.id.btn_cha_circlecombine).performClick();
        waitFor("the owner again", () -> "好物圈主".equals(((TextView) again.findViewById(R.id.nameTv)).getText().toString()));
        ((EditText) again.findViewById(R.id.phoneEdt)).setText("13900000099");
        again.findViewById(R.id.btn_cha_circlecombine).performClick();
        // A number that owns no circle gets this toast; confirming afterwards must not merge with
        // the owner found earlier.
        toastShown("该用户不是圈主");
        again.findViewById(R.id.btn_ok_circlecombine).performClick();
        waitFor("the answer", again::isFinishing);
        // Still exactly one merge request: the second confirm added none.
        assertEquals(1, Store.table("recCircleApplies").stream().filter(x -> "merge".equals(x.get("Type"))).count());

        // dissolving asks first, then opens a vote that the members answer on the vote screen
        manage.findViewById(R.id.text_jiesan_circle).performClick();
        // The dialog's submit confirms the dissolve, which opens a vote.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        toastShown("已经发起解散分享圈投票");
        // the vote began a day ago and has two days left: the countdown shows those
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Map<String, Object> open = Store.find("recCircleVotes", "QuanID", 11);
        // CreateTime is set 24 hours back and EndTime 48 hours ahead, in the format the vote rows
        // use.
        open.put("CreateTime", at.format(new java.util.Date(System.currentTimeMillis() - 24 * 3600_000L)));
        open.put("EndTime", at.format(new java.util.Date(System.currentTimeMillis() + 48 * 3600_000L)));
        manage.findViewById(R.id.text_shake_circle).performClick();
        com.obdenix.uubaoku.module.recommend.activity.CircleToupiaoActivity vote =
                follow(manage, com.obdenix.uubaoku.module.recommend.activity.CircleToupiaoActivity.class);
        waitFor("the open vote", () -> "0票".equals(((TextView) vote.findViewById(R.id.tet_zancheng_piaonum)).getText().toString()));
        String left = ((TextView) vote.findViewById(R.id.countdownTime_toupiao)).getText().toString();
        // About 48 hours are left; seconds passing during the test can show 47, so either leading
        // number is accepted.
        assertTrue(left, left.matches("4[78]:.*"));
        ((android.widget.CheckBox) vote.findViewById(R.id.check_zancheng)).setChecked(true);
        vote.findViewById(R.id.tet_submit_toupiao).performClick();
        toastShown("投票成功！");
        // One vote in favour out of one cast gives "1票" and 100%.
        assertEquals("1票", ((TextView) vote.findViewById(R.id.tet_zancheng_piaonum)).getText().toString());
        assertEquals("100%", ((TextView) vote.findViewById(R.id.tet_zancheng_piaobaifenshu)).getText().toString());
    }

    /** A member of circle 12, whose owner opened a dissolve vote: 投票 shows that circle's vote. */
    @Test
    public void theVoteScreenShowsMyCirclesVote() {
        // The user belongs to circle 12, so the vote screen reads circle 12's vote.
        App.getInstance().user.QuanId = 12;
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("QuanID", 12);
        v.put("QuanTotalNum", 2);
        v.put("CreateTime", "2024-06-01T10:00:00");
        v.put("EndTime", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 3600_000L)));
        // The one ballot, from 20003 with value "2", is expected under the tet_fandui count.
        v.put("Ballots", new LinkedHashMap<>(java.util.Collections.singletonMap("20003", "2")));
        Store.insert("recCircleVotes", "SubjectID", v);
        CircleManageActivity manage = launch(CircleManageActivity.class, new Intent());
        manage.findViewById(R.id.text_shake_circle).performClick();
        Activity vote = follow(manage, com.obdenix.uubaoku.module.recommend.activity.CircleToupiaoActivity.class);
        // The wait ends when that ballot shows as "1票" in that count.
        waitFor("circle 12's vote", () -> "1票".equals(((TextView) vote.findViewById(R.id.tet_fandui_piaonum)).getText().toString()));
    }

    /** The circle's members past the first 10: stopping at the list's end twice before the next page is in lists it once. */
    @Test
    public void circleMembersNextPageListedOnce() throws Exception {
        App.getInstance().user.QuanId = 11;
        // The circle's live member list is changed in place, so the screen's request sees the
        // added ids.
        java.util.List<Object> members = (java.util.List<Object>) Store.find("recCircles", "QuanId", 11).get("Members");
        for (int i = 1; i <= 10; i++) {
            members.add("" + (30000 + i)); // 12 members besides me
        }
        CircleManageActivity manage = launch(CircleManageActivity.class, new Intent());
        android.widget.ExpandableListView circle = manage.findViewById(R.id.expandablelistview);
        waitFor("the 我的圈友 group", () -> screenText(manage).contains("我的圈友"));
        circle.performItemClick(circle.getChildAt(0), 0, 0);
        // The first page holds 10 members; "用户30008" is one of the added members, and seeing it
        // confirms that the page was drawn.
        waitFor("the first 10", () -> circle.getExpandableListAdapter().getChildrenCount(0) == 10 && screenText(manage).contains("用户30008"));
        // The list's scroll listener is read from the private AbsListView field, so idle events
        // can be sent without scrolling.
        java.lang.reflect.Field listener = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        android.widget.AbsListView.OnScrollListener scroll = (android.widget.AbsListView.OnScrollListener) listener.get(circle);
        // Two idle events in a row stand for stopping at the end twice before the next page
        // arrives.
        scroll.onScrollStateChanged(circle, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        scroll.onScrollStateChanged(circle, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor("the last 2", () -> circle.getExpandableListAdapter().getChildrenCount(0) >= 12);
        // Exactly 12: the second idle event must not add the last 2 members a second time.
        assertEquals(12, circle.getExpandableListAdapter().getChildrenCount(0));
    }

    /** A circle of more than a page of friends: scrolling at the bottom while the next page is coming fetches it once. */
    @Test
    public void transferListShowsEachFriendOnce() {
        App.getInstance().user.QuanId = 11;
        List<Object> ids = (List<Object>) Store.find("recCircles", "QuanId", 11).get("Members");
        for (int i = 0; i < 12; i++) {
            // Twelve more members, with ids 30010 to 30021.
            ids.add("300" + (10 + i));
        }
        CircleManageActivity manage = launch(CircleManageActivity.class, new Intent());
        manage.findViewById(R.id.text_zhuan_circle).performClick();
        CircleZhuanRangActivity transfer = follow(manage, CircleZhuanRangActivity.class);
        RecyclerView members = transfer.findViewById(R.id.rec_quanyou);
        // The first page must be in before scrolling.
        waitFor("the first page", () -> members.getAdapter().getItemCount() >= 10);
        com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.lock(); // the next page is still on its way
        try {
            // Scrolling to the bottom, back a little and down again, while replies are held, gives
            // two chances to ask for the next page.
            members.scrollBy(0, 20000);
            members.scrollBy(0, -10);
            members.scrollBy(0, 10);
        } finally {
            com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.unlock();
        }
        // At least 14 rows show that the next page has arrived after the unlock.
        waitFor("the second page", () -> members.getAdapter().getItemCount() >= 14);
        members.getChildAt(0).findViewById(R.id.goods_check_circle).performClick();
        transfer.findViewById(R.id.rightTextTv2_zhuanrang).performClick();
        waitFor("the transfer applied", transfer::isFinishing);
        // Exactly 14 (2 members already there plus the 12 added) shows that each friend is listed
        // once.
        assertEquals(14, members.getAdapter().getItemCount());
    }

    /**
     * Depth-first search for the first WebView under v, or null if there is none.
     */
    private static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * The row count of the contentRv list inside a tab's view.
     */
    private static int rows(View list) {
        return list.<RecyclerView>findViewById(R.id.contentRv).getAdapter().getItemCount();
    }

    /**
     * For a null view (such as a page without a view) this gives "", so callers' contains checks
     * simply fail.
     */
    private static String text(View v) {
        if (v == null) {
            return "";
        }
        // The width is set to exactly 1080 and the height may grow to 20000, so list rows get
        // created before the text is read.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return visibleText(v);
    }

    @Test
    public void saveADraftOnBackAndReopenIt() {
        FabuGoodsBean.GoodsList.ImgListBean photo = new FabuGoodsBean.GoodsList.ImgListBean();
        photo.setImgUrl("recommend/photo1.jpg");
        photo.setImgSize("[750,750]");
        photo.setMediaType(0);
        ArrayList<FabuGoodsBean.GoodsList.ImgListBean> photos = new ArrayList<>();
        photos.add(photo);
        FabuJianhaoActivity publish = launch(FabuJianhaoActivity.class, new Intent().putExtra("type_jian", 0)
                .putExtra("mainId", "0").putExtra("Duan", 0).putExtra("imgORvideo", 0).putExtra("IMGLIST", photos));
        setAll(publish.getWindow().getDecorView(), R.id.edit_biaoti, "草稿里的推荐");
        // Adds a second section, so the saved draft holds more than one.
        publish.findViewById(R.id.lay_add_jixu).performClick(); // a second section
        publish.onBackPressed();
        // Confirming the dialog on back saves the draft and closes the screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tet_ok).performClick();
        assertTrue(publish.isFinishing());

        // the drafts entry of the publish popup (and of my space) lists it; a tap reopens it
        com.obdenix.uubaoku.module.recommend.activity.DraftListActivity drafts =
                launch(com.obdenix.uubaoku.module.recommend.activity.DraftListActivity.class, new Intent());
        waitFor("the draft", () -> screenText(drafts).contains("草稿里的推荐"));
        // The draft's row reopens it in a new publish screen.
        drafts.<RecyclerView>findViewById(R.id.rec_draft).getChildAt(0).performClick();
        FabuJianhaoActivity reopened = follow(drafts, FabuJianhaoActivity.class);
        waitFor("the draft's title", () -> screenText(reopened).contains("草稿里的推荐"));
        // a third section, then saved again: still one draft, now of three sections
        android.view.ViewGroup sections = reopened.findViewById(R.id.lay_fabu_add);
        // The add button inside the second section (child 1) appends a third.
        sections.getChildAt(1).findViewById(R.id.lay_add_jixu).performClick();
        assertEquals(3, sections.getChildCount());
        reopened.onBackPressed();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tet_ok).performClick();
        // Read straight from the user's database that signIn opened.
        List<com.obdenix.uubaoku.module.recommend.model.NewDraftBean> saved = com.obdenix.uubaoku.db.DatabaseManager.getCache().getNewDraftBeanDao().loadAll();
        // Saving the reopened draft updates the one draft instead of adding another.
        assertEquals(1, saved.size());
        // RecommendDetail is a JSON array with one entry per section, so 3 entries here.
        assertEquals(3, new com.google.gson.JsonParser().parse(saved.get(0).getRecommendDetail()).getAsJsonArray().size());
    }

    /** An order of another user for n of these goods, paid (1) or not (0). */
    private static void sold(String goodsId, int n, int payStatus) {
        // The goods line of the order, with its quantity n.
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("GoodsId", goodsId);
        goods.put("GoodsNum", n);
        Map<String, Object> order = new LinkedHashMap<>();
        // The buyer is 20001, not ME, so the order counts as another user's.
        order.put("UserId", "20001");
        order.put("OrderStatus", 0);
        order.put("PayStatus", payStatus);
        order.put("OrderGoods", new ArrayList<>(java.util.Collections.singletonList(goods)));
        Store.insert("orderOrders", "OrderId", order);
    }

    /**
     * Adds a comment row straight to recComments, with "MessageId" named as the key column.
     */
    private static void comment(String recommendId, String userId, String text) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("RecommendID", recommendId);
        c.put("UserID", userId);
        c.put("Content", text);
        c.put("CreateTime", "2024-06-03T10:00:00");
        Store.insert("recComments", "MessageId", c);
    }

    /** Types text into every field with this id (the screen and its item views share ids). */
    private static void setAll(View v, int id, String text) {
        // Only an EditText with a matching id receives the text; other views are passed over.
        if (v.getId() == id && v instanceof EditText) {
            ((EditText) v).setText(text);
        }
        // The method recurses into every child, so nested section views are covered as well.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                setAll(((android.view.ViewGroup) v).getChildAt(i), id, text);
            }
        }
    }

    /** The shown TextView with exactly this text, or null. */
    private static TextView findText(View v, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly, so a longer text that merely contains it is not found.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        // Reached when neither this view nor any visible descendant has the text.
        return null;
    }

    /** A finger's tap on the middle of a view, as its parent receives it. */
    private static void tap(View v) {
        // The touch goes to the parent, which is left to route it to the child under the point.
        View parent = (View) v.getParent();
        // The centre of v in the parent's coordinates, computed from v's left and top edges.
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger lifts 50 ms after going down at the same point, which reads as a tap and not
        // a long press.
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lays the screen out (so list rows exist) and returns its visible text. */
    private static String screenText(Activity a) {
        View root = a.getWindow().getDecorView();
        // The decor view is measured 1080 pixels wide and up to 20000 tall, so the whole screen is
        // laid out before the text is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return visibleText(root);
    }

    /** Waits until a toast with this text has been shown (the app's toasts are posted). */
    private static void toastShown(String text) {
        // Polls until any toast with exactly this text has been shown, not only the latest one.
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }
}
