/*
 * Searches the questions from the search tab and checks the results against the store. The
 * expected count is the number of root questions (ParentId 0) whose content contains the typed
 * word, and typing into the box searches with no submit. The first list row is a header whose text
 * must fit, and a result row opens its question's detail. A word that matches nothing empties the
 * list and hides the header, and the clear button empties both the box and the list.
 */
package com.lorlavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.activity.ActivityQestionDetail;
import com.lorlavik.app.ui.fragment.search.SearchResultAdapter;
import com.lorlavik.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The search tab: typing searches the questions, a result opens its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest extends HomeTestBase {

    private static SearchResultAdapter results(ListView list) {
        // The list has a header row, so the results adapter sits inside a HeaderViewListAdapter,
        // and its count here leaves the header out.
        return (SearchResultAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void typingSearchesAndAResultOpensItsQuestion() throws Exception {
        ActivityHomeStudent home = openHome("student01");
        tap(home.findViewById(R.id.search_tab));
        waitFor("the search tab", () -> home.findViewById(R.id.et_search) != null);
        EditText box = home.findViewById(R.id.et_search);
        ListView list = home.findViewById(R.id.lv_search_result);
        int expected = 0;
        // Counted from the store, so the test follows whatever the seed holds.
        for (Store.Post p : server.store().posts) if (p.ParentId == 0 && p.Content.contains("函数")) expected++;
        assertTrue(expected > 0);
        // expected is reassigned above, so it is copied to the effectively final n for the
        // lambdas.
        int n = expected;
        box.setText("函数");
        waitFor("the results", () -> results(list).getCount() == n);
        assertTrue(shows(list, "搜索结果"));
        TextView header = list.getChildAt(0).findViewById(R.id.tv_item_search);
        // the header's line fits inside it (real text metrics: native graphics)
        assertTrue(header.getLayout().getHeight() <= header.getHeight() - header.getTotalPaddingTop() - header.getTotalPaddingBottom());
        long first = results(list).getResult(0).getId();
        // Position 1 of the outer adapter is the first result, since position 0 is the header, so
        // it must open result 0's id.
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_item_search));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityQestionDetail.class.getName(), started(detail));
        assertEquals(first, detail.getIntExtra("PARAM_POSTID", 0));
        // A word no question holds clears the list and its header.
        box.setText("函数没有");
        waitFor("no results", () -> results(list).getCount() == 0);
        // With no results, the header row at position 0 is built as GONE.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).getVisibility());
        box.setText("函数");
        waitFor("the results again", () -> results(list).getCount() == n);
        tap(home.findViewById(R.id.tv_clean));
        // The clear button empties the box at once, while the list's emptying is waited for.
        assertEquals("", box.getText().toString());
        waitFor("the cleared list", () -> results(list).getCount() == 0);
    }
}
