/*
 * Exercises the magazine screens after a login before each test: the module list opens the type
 * list, a type opens its issue list, and an issue opens the web view. Search runs from the type
 * screen by its button or by the keyboard's search action and opens the search screen with a
 * keyword. loaded waits until a list has an adapter, and title reads an issue's title from the
 * adapter's Magazine item.
 */
package com.galdador.ehealth.ui.health.magazine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;
import com.galdador.model.Magazine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** Magazines from their health module: a type's issues open in the web view; search by button and keyboard. */
@RunWith(RobolectricTestRunner.class)
public class MagazineTest extends TestSupport {

    @Before
    public void logIn() {
        login("zhangsan", "Abc12345");
    }

    /**
     * Only waits for the adapter; each caller checks the row count itself.
     */
    private static ListView loaded(MagazineListActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.list1);
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static String title(ListView list, int position) {
        return ((Magazine) list.getAdapter().getItem(position)).getMAGA_TITLE();
    }

    @Test
    public void typeIssueOpensInWebView() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        ListView modules = (ListView) main.findViewById(R.id.lvModules);
        int module = 0;
        // The loop has no upper bound, so it relies on the magazine module being in the list.
        while (!"健康杂志".equals(modules.getAdapter().getItem(module))) {
            module++;
        }
        modules.performItemClick(null, module, module);
        // The started intent is read at once rather than awaited.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MagazineTypeActivity.class.getName(), next.getComponent().getClassName());

        MagazineTypeActivity types = start(MagazineTypeActivity.class, next);
        ListView typeList = (ListView) types.findViewById(R.id.list1);
        idleUntil(() -> typeList.getAdapter() != null);
        assertEquals(3, typeList.getAdapter().getCount());
        // Picks the second type, whose name becomes the issue screen's title.
        typeList.performItemClick(null, 1, 1);
        MagazineListActivity issues = start(MagazineListActivity.class, awaitStarted(types));
        assertEquals("疾病预防", ((TextView) issues.findViewById(R.id.tvTitle)).getText().toString());
        ListView list = loaded(issues);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("高血压的日常管理", title(list, 0));

        list.performItemClick(null, 1, 1);
        Intent web = awaitStarted(issues);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web view is handed the issue's title and page address as the Title and URL extras.
        assertEquals("流感季如何预防", web.getStringExtra("Title"));
        // Fetching the address must answer HTTP 200, so the page the web view would load is
        // actually served.
        HttpURLConnection page = (HttpURLConnection) new URL(web.getStringExtra("URL")).openConnection();
        assertEquals(200, page.getResponseCode());
        page.disconnect();
    }

    @Test
    public void searchByButtonAndKeyboardEmptyResult() {
        MagazineTypeActivity types = start(MagazineTypeActivity.class, null);
        // The keyword matches three issues, and the search screen lists them in the order
        // asserted.
        type(types, R.id.txtKeyword, "季");
        click(types, R.id.searchBtn);
        MagazineSearchActivity search = start(MagazineSearchActivity.class, awaitStarted(types));
        ListView list = loaded(search);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("夏季饮食与防暑", title(list, 0));

        type(types, R.id.txtKeyword, "骨折");
        ((TextView) types.findViewById(R.id.txtKeyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = awaitStarted(types);
        assertEquals("骨折", next.getStringExtra("keyword"));
        MagazineSearchActivity none = start(MagazineSearchActivity.class, next);
        assertEquals(0, loaded(none).getAdapter().getCount());
        // When nothing matches, the list is empty and the empty-result text is shown.
        assertEquals(View.VISIBLE, none.findViewById(R.id.txtEmpty).getVisibility());
    }
}
