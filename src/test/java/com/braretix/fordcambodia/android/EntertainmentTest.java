/*
 * Drives the entertainment screens against the in-process server. The video test opens the list
 * with a map of two entries whose keys come from AppConstants.strings. It pages the list by
 * scrolling, then opens a row in the player and checks that its title and text show. The failure
 * test points the app at a closed address and waits for the loading dialog to close. The games
 * test walks from the categories to a game page and checks the page's URL. It also checks that a
 * pause and resume of the page does not reload it.
 */
package com.braretix.fordcambodia.android;

import static com.braretix.fordcambodia.android.ProductTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import com.braretix.fordcambodia.android.activity.ActivityEntertainment;
import com.braretix.fordcambodia.android.activity.ActivityEntertainmentList;
import com.braretix.fordcambodia.android.activity.ActivityGameList;
import com.braretix.fordcambodia.android.activity.ActivityPlayGame;
import com.braretix.fordcambodia.android.activity.ActivityPlayVideo;

import java.util.HashMap;

import org.junit.Test;

import app.util2.AppConstants;

// Videos and games: the categories open the game list, whose rows open the game page;
// videos: the paged list loads its next page when scrolled to the end; a row opens the player.
public class EntertainmentTest extends AppTest {
    @Test
    public void videoListLoadsTheNextPageAtItsEnd() throws Exception {
        HashMap<String, String> group = new HashMap<>();
        group.put(AppConstants.strings[18], "Videos");
        group.put(AppConstants.strings[7], "1");
        ActivityEntertainmentList list = open(ActivityEntertainmentList.class, new Intent().putExtra("map", group));
        RecyclerView rows = list.findViewById(R.id.recycle_entertainment_list);
        // The first page holds ten rows; the adapter is null until the first reply arrives, so
        // that is checked first.
        await(() -> list.adapter != null && list.adapter.getItemCount() == 10);
        // Scrolls while the count is still ten, so the loop ends as soon as the next page arrives;
        // the cap of 20 scrolls keeps a list that never pages from looping forever, and the await
        // below then fails.
        for (int i = 0; i < 20 && list.adapter.getItemCount() == 10; i++) {
            rows.scrollBy(0, 2000);
            ProductTest.await(() -> true);
        }
        // Thirteen rows means the three rows of the next page were appended to the first ten
        // rather than replacing them.
        await(() -> list.adapter.getItemCount() == 13);
        rows.getChildAt(0).findViewById(R.id.relative).performClick();
        Intent next = nextStarted(list);
        assertEquals(ActivityPlayVideo.class.getName(), next.getComponent().getClassName());
        ActivityPlayVideo video = open(ActivityPlayVideo.class, next);
        // The title is taken from the map the list passed to the player, so the check follows
        // whichever row sits first.
        String title = (String) ((HashMap<?, ?>) next.getSerializableExtra("map")).get(AppConstants.strings[18]);
        // texts joins shown texts with " | ", so this needs a shown text starting with 2026-
        // directly after the title.
        await(() -> texts(video.getWindow().getDecorView()).contains(title + " | 2026-"));
        assertTrue(texts(video.getWindow().getDecorView()).contains("A day on the road to"));
    }

    // With the server out of reach, the categories' request fails and the loading ends.
    @Test
    public void anUnreachableServerEndsTheLoading() throws Exception {
        // The first shared string is overwritten so that the screen's request goes to the closed
        // address.
        AppConstants.strings[0] = LoyaltyTest.closedServer() + "/";
        ActivityEntertainment home = open(ActivityEntertainment.class, new Intent());
        // The test passes only if the failure path hides the dialog.
        await(() -> !home.loadingDialog.isShowing());
    }

    @Test
    public void gamesCategoryOpensTheGameListAndAGamePage() throws Exception {
        ActivityEntertainment home = open(ActivityEntertainment.class, new Intent());
        RecyclerView categories = home.findViewById(R.id.recycle_entertainment);
        await(() -> categories.getChildCount() > 0 && texts(categories).contains("Games"));
        // Every row whose text holds "Games" is clicked; the loop does not stop at the first
        // match.
        for (int i = 0; i < categories.getChildCount(); i++) {
            if (texts(categories.getChildAt(i)).contains("Games")) categories.getChildAt(i).findViewById(R.id.iv_service).performClick();
        }
        Intent next = nextStarted(home);
        assertEquals(ActivityGameList.class.getName(), next.getComponent().getClassName());
        ActivityGameList games = open(ActivityGameList.class, next);
        RecyclerView rows = games.findViewById(R.id.recycle_game_list);
        await(() -> games.adapter != null && texts(rows).contains("Road quiz"));
        assertTrue(texts(games.getWindow().getDecorView()).contains("Games"));
        rows.getChildAt(1).findViewById(R.id.constrain).performClick();
        next = nextStarted(games);
        assertEquals(ActivityPlayGame.class.getName(), next.getComponent().getClassName());
        // The controller is kept, unlike with open, so that the activity can be paused and resumed
        // below.
        ActivityController<ActivityPlayGame> play = Robolectric.buildActivity(ActivityPlayGame.class, next).setup();
        ActivityPlayGame game = play.get();
        WebView web = game.findViewById(R.id.webview);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // The page address ends in the English path, the language no test here has changed.
        assertTrue(url, url.endsWith("/en/game-quiz"));
        assertTrue(texts(game.getWindow().getDecorView()).contains("Road quiz"));
        // Leaving the game for a moment keeps the page and the player's progress in it.
        int loads = Shadows.shadowOf(web).getReloadInvocations();
        play.pause().resume();
        assertEquals(loads, Shadows.shadowOf(web).getReloadInvocations());
    }
}
